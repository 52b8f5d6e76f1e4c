/*
 * Base list screen for message threads. On each layout it rebuilds the command list from mainItems
 * and extraItems, it asks ChatController for a thread's messages, and it edits group nodes in the
 * tree as messages and attachments arrive. addMessageToThread and removeMessage leave a group
 * alone while its state equals the locked state string, and addAttachments clears that state.
 * Subclasses supply layoutContent, which onBack calls with half the width.
 */
package app.chat;

import javax.microedition.lcdui.Graphics;

public abstract class MessageBaseScreen extends ListScreen
{
  protected CommandList mainItems;
  protected CommandList extraItems;
  /**
   * Attachment count at or above which addAttachments appends the counter node, provided autoSend
   * is set.
   */
  private int attachmentLimit = 10;
  /**
   * 0 copies every main item into the commands; any other value uses only the first and last main
   * items, with first/last navigation entries between them.
   */
  protected int mode = 0;
  private MenuItem firstCommand;
  private MenuItem lastCommand;
  protected int lineHeight = (Fonts.defaultFont.getHeight() + 5);
  public boolean showOverlay = false;
  public boolean autoSend = true;


  public MessageBaseScreen()
  {
    view.addListener(new ScreenListener(this));
  }

  public final void onSelect(int itemIndex)
  {
    super.onSelect(itemIndex);
  }

  /**
   * The command list is rebuilt on every call, so changes to mainItems, extraItems or mode take
   * effect at the next layout. Main items are added only when a contact rather than a group is
   * selected; extra items are always added.
   */
  protected void layoutItems(int width, int height)
  {
    this.commands = null;
    this.commands = new CommandList();

    if(!list.isGroupSelected() && mainItems != null)
    {
      if(this.mode == 0)
      {
        for(int i = 0; i < mainItems.size(); i++)
        {
          this.commands.add(mainItems.get(i));
        }
      } else {
        // The order is the first main item, then the disabled first and last entries registered
        // through addCommand, then the last main item. With a single main item, get(0) and
        // get(size - 1) are the same item.
        this.commands.add(mainItems.get(0));
        firstCommand = new MenuItem(Strings.getInstance().firstCommandText, new FirstCommandAction(this));
        firstCommand.enabled = false;
        this.addCommand(firstCommand);
        lastCommand = new MenuItem(Strings.getInstance().lastCommandText, new LastCommandAction(this));
        lastCommand.enabled = false;
        this.addCommand(lastCommand);
        this.commands.add(mainItems.get(mainItems.size() - 1));
      }
    }
    if(this.extraItems != null)
    {
      for(int i = 0; i < extraItems.size(); i++)
      {
        this.commands.add(extraItems.get(i));
      }
    }

    super.layoutItems(width,height);
  }

  protected void onBack()
  {
    layoutContent(width / 2, view.height);
  }

  protected abstract void layoutContent(int width, int height);

  /**
   * The group id is parsed as a long, and offset 0 loads from the start of the thread.
   */
  protected void loadThread(GroupItem group)
  {
    Game.showProgress();
    ChatController.getInstance().loadMessages(Long.parseLong(group.id), 0);
  }

  /**
   * The node's value holds the offset to continue from; for example, id "7" with value "20"
   * requests thread 7 from offset 20.
   */
  protected void loadMoreMessages(TreeNode node)
  {
    Game.showProgress();
    ChatController.getInstance().loadMessages(Long.parseLong(node.id), Integer.parseInt(node.getValue()));
  }

  /**
   * Finds the counter child (named counterName) in the contact's group or creates one, and adds
   * the attachment count to it. It appends the attachments and re-adds the counter at the end only
   * when at least attachmentLimit arrived and autoSend is set. For example, counter "3" plus 10
   * attachments gives "13" and sortMode 1, while 4 attachments give sortMode 0 and leave the
   * counter out of the group.
   */
  public void addAttachments(String contactId, ReportItem[] attachments)
  {
    Contact contact = null;
    GroupItem group = list.findGroup(contactId);

    if(group == null) {
      contact = null;
    } else {
      contact = null;
      if((group.getChildren() == null)) {
      } else {
        // The labelled block lets a match break out past the trailing null assignment; if the loop
        // ends without a match, contact is null.
        cl: {
          for(int i = 0; i < group.getChildren().length; i++)
          {
            if(group.getChildren()[i].getName().equals(Strings.getInstance().counterName))
            {
              contact = (Contact)group.getChildren()[i];
              break cl;
            }
          }
          contact = null;
        }
      }
    }

    if(contact == null)
    {
      contact = new Contact();
      contact.setName(Strings.getInstance().counterName);
      contact.setValue("0");
      contact.setType((short)2);
      contact.setIcon(-8);
      contact.id = group.id;
      contact.active = false;
    }
    // The counter is kept as a decimal string, so it is parsed, increased and written back.
    contact.setValue(String.valueOf(Integer.parseInt(contact.getValue()) + attachments.length));
    if(group.getChildren() != null && group.getChildren().length > 0)
    {
      // Removing the counter first keeps it from appearing twice when it is appended again below.
      group.removeChild(contact);
    }
    for(int i = 0; i < attachments.length; i++)
    {
      group.addChild(attachments[i]);
    }
    if(attachments.length >= attachmentLimit && autoSend)
    {
      group.addChild(contact);
      group.sortMode = 1;
    } else {
      group.sortMode = 0;
    }
    // Opening the group and clearing its state means later addMessageToThread and removeMessage
    // calls no longer see a locked state.
    group.setClosed(false);
    group.setIcon(-6);
    group.state = null;
    list.refresh();
    Game.hideDialog();
  }

  public final void addMessageToThread(TreeNode message, String groupId)
  {
    Contact messageContact;
    (messageContact = (Contact)message).reset();
    GroupItem group;
    if((group = list.findGroup(groupId)).state == null || !group.state
            .equals(Strings.getInstance().lockedState))
    {
      // New messages go to the front: an array one longer holds the message at index 0, followed
      // by the old children. An empty group just gets addChild, with no explicit refresh.
      if(group.getChildren() != null && group.getChildren().length != 0)
      {
        TreeNode[] children;
        (children = new TreeNode[group.getChildren().length + 1])[0] = messageContact;
        for(int i = 0; i < group.getChildren().length; i++)
        {
          children[i + 1] = group.getChildren()[i];
        }

        group.setChildren(children);
        list.refresh();
      } else {
        group.addChild(messageContact);
      }
    }

  }

  /**
   * Rebuilds the children without the one whose value equals messageId. The counter node is kept
   * even if its value matches, and null children are dropped.
   */
  public final void removeMessage(String messageId, String groupId)
  {
    TreeNode group;

    if((group = list.findGroup(groupId)) == null) {
      return;
    }

    TreeNode[] children = group.getChildren();
    if(group.state == null || !group.state.equals(Strings.getInstance().lockedState)) {
      if((children != null) && (children.length != 0)) {
        TreeNode[] remaining = new TreeNode[children.length - 1];
        int count = 0;
        for (int i = 0; i < children.length; ++i) {
          if((children[i] != null) && (!children[i].getValue().equals(messageId) || children[i].getName().equals(Strings.getInstance().counterName))) {
            // If every child passes the filter, the array one shorter would overflow, so the
            // method returns and leaves the group untouched.
            if(count >= remaining.length) {
              return;
            }
            remaining[count] = children[i];
            count++;
          }
        }
        // Only applied when exactly one child was taken out
        if(count < remaining.length) {
          return;
        }

        group.setChildren(remaining);
        list.refresh();
      }
    }

  }

  /**
   * The overlay is painted after the base, so it sits on top when showOverlay is set.
   */
  protected final void paintBase(Graphics g)
  {
    super.paintBase(g);
    if(showOverlay) {
      Game.paintOverlay(g);
    }
  }
}
