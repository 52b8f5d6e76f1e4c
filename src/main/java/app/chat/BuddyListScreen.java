/*
 * Turns the select command on a contact tree into an action: toggling a group, running a pending
 * command, showing a menu built from menuItems plus link and contact entries, or opening the chat
 * screen. setParent has to run before handleCommand, because it supplies the TreeView that the
 * selection checks read. showMessage is the static path into Game.chatScreen.
 */
package app.chat;

public final class BuddyListScreen  extends ListPanel
{
  private TreeView content;
  // Array of custom menu items
  public MenuItem[] menuItems = null;

  /**
   * left and top are not used; the panel always starts at the origin with the given width and
   * height.
   */
  public BuddyListScreen(int left, int top, int width, int height)
  {
    super(0,0,width, height);
  }

  public final String getTitle()
  {
    return "buddyList";
  }

  /**
   * In non-default mode a pending command wins over the selection. In default mode a selected
   * group toggles only when no command is pending, and every other case falls through to
   * ListPanel's handling.
   */
  protected final void handleCommand()
  {
    if (!defaultMode) {
      if (pendingCommand != null) {
        pendingCommand.execute();
      } else {
        if (content.isGroupSelected()) {
          content.toggleGroup();
        } else {
          // Check if we have menu items to process
          if (menuItems != null && menuItems.length > 0 && menu != null) {
            // With two or more items the menu is cleared and rebuilt; with exactly one, its action
            // runs and no menu is shown.
            if (menuItems.length > 1) {
              // Multiple items - show submenu
              menu.items = null;
              for (int i = 0; i < menuItems.length; i++) {
                menu.addItem(menuItems[i]);
              }
              // Add open entry for the item's link and a view entry for its contact
              String url = ((ReportItem) content.getSelectedItem()).url;
              if (url != null) {
                int type = 0;
                String title = Strings.getInstance().openLinkText;
                if (url.toLowerCase().startsWith("rss://")) {
                  title = Strings.getInstance().openFeedText;
                  type = 1;
                } else if (url.toLowerCase().startsWith("http://")) {
                  type = 2;
                }
                menu.addItem(new MenuItem(title, new UrlAction(this, type, url)));
              }
              Contact contact = ((ReportItem) content.getSelectedItem()).contact;
              if (contact != null) {
                String title = Strings.getInstance().viewContactText;
                // Source type 3 labels the entry as a source, 2 as a feed, and anything else as a
                // contact.
                if (contact.getSourceType() == 3) {
                  title = Strings.getInstance().viewSourceText;
                } else if (contact.getSourceType() == 2) {
                  title = Strings.getInstance().viewFeedText;
                }
                menu.addItem(new MenuItem(title, new ViewContactAction(this, contact)));
              }
              // The menu is anchored horizontally at half the panel width.
              menu.show(width / 2, getMenuTop());
            } else {
              // Single item - execute directly
              if (menuItems[0].action != null) {
                menuItems[0].action.execute();
              }
            }
          } else {
            showMessage(content.getSelectedItem(), true);
          }
        }
      }
    } else {
      if (content.isGroupSelected() && pendingCommand == null) {
        content.toggleGroup();
      } else {
        super.handleCommand();
      }
    }
  }

  /**
   * With checkSendButton false, the chat opens directly when no screen is current, and otherwise
   * the current screen is closed first. With true, Game.prepareChat runs before the chat opens.
   */
  public static void showMessage(TreeNode treeNode, boolean checkSendButton)
  {
    if(!checkSendButton) {
      if(Game.currentScreen == null) {
        Game.chatScreen.show(treeNode, false);
      } else {
        Game.closeCurrent();
        Game.chatScreen.show(treeNode, checkSendButton);
      }
    } else {
      Game.prepareChat();
      Game.chatScreen.show(treeNode, true);
    }
  }

  /**
   * The view is cast to TreeView, so this panel must be parented to a tree view.
   */
  public final void setParent(ListView view)
  {
    super.setParent(view);

    this.content = (TreeView)view;
  }
}
