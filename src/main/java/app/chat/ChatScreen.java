package app.chat;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The chat window tab: the shown conversation (Conversation.instance) under a header with its
 * name, its messages in a list (up and down move through them) and an input field at the bottom.
 * Fire with text in the field, or the Send entry of the menu, sends the text (smiley tokens turned
 * into their codes) to the buddy, or to each member of a group; fire on an empty field opens the
 * phone's input box.
 *
 * The views setView shows: 0 every message of the conversation, 1 the newest message (the list
 * focused and scrolled to it), 11 the input field ready for typing.
 */
public class ChatScreen extends Screen {
    // height of one row of the screen's menus, which ListLayoutAction places the options menu by
    public int itemHeight;
    public ListView list;

    private ChatItem input;
    private int headerHeight;
    private MenuItem sendEntry;
    private MenuItem selectEntry;
    private MenuItem clearEntry;
    // true while a drag that began on the messages scrolls them
    private boolean draggingList;

    public ChatScreen() {
        Strings strings = Strings.getInstance();
        title = strings.chatWindow;
        itemHeight = Fonts.normal.getHeight() + 6;
        headerHeight = Fonts.header.getHeight() + 4;
        // The field has an empty label, so its height is only the box; it must exist before y is
        // set because y is worked out from that height.
        input = new ChatItem("", "", 2, 0, width - 4, 0);
        // This pins the field above the soft-key bar with a 3 pixel gap, whatever the font size.
        input.y = height - barHeight - input.height - 3;
        input.setTitle(strings.yourMessage);
        input.setHint(strings.yourMessage);
        addItem(input);
        input.setActive(true);
        list = new ListView();
        list.host = this;
        // The list fills the space between the header and the field, less a 2 pixel gap. If the
        // field were moved later, the list would overlap it.
        list.setBounds(0, headerHeight, width, input.y - headerHeight - 2);

        sendEntry = new MenuItem(strings.send, new Command() {
            public void execute() {
                send();
            }
        });
        selectEntry = new MenuItem(strings.select, new SelectItemAction(this));
        clearEntry = new MenuItem(strings.clear, new DialogAction(this));
        addLeftCommand(sendEntry);
        addLeftCommand(new MenuItem(strings.smiley, new Command() {
            public void execute() {
                Game.showScreen(EmoticonPicker.getInstance(), true);
            }
        }));
        addLeftCommand(selectEntry);
        addLeftCommand(clearEntry);
        addLeftCommand(new MenuItem(strings.normalMode, new ResetAction(this)));
        addLeftCommand(new MenuItem(strings.more, new ListLayoutAction(this)));
        // the Ola list is the buddy list of the main network
        addLeftCommand(new MenuItem(strings.ola, new Command() {
            public void execute() {
                new LoadOlaListAction(ChatScreen.this).execute();
                Game.navigator.selectByName("buddyList");
            }
        }));
    }

    /**
     * Refreshes what shows the conversations: the chat window's rows, the "curtChats" list with one
     * row per conversation that has messages (its nick; the row opens that chat), Game.chatCount,
     * and the last lines in the buddy list. One thread at a time: a send and the connection's lines
     * both refresh it.
     */
    public static synchronized void refreshList(ChatScreen chatScreen) {
        String[] nicks = chattingNicks();
        Game.chatCount = nicks.length;
        ListScreen chats = chatList();
        if (chats != null) {
            chats.removeAll();
            for (int i = 0; i < nicks.length; i++) {
                // A fresh final copy for each pass, so each row opens its own nick and not the
                // last one.
                final String nick = nicks[i];
                chats.append(new MenuItem(nick, new Command() {
                    public void execute() {
                        ChatController.getInstance().startChat(nick);
                    }
                }));
            }
        }
        if (chatScreen != null) {
            chatScreen.showRows();
        }
        Game.refreshList();
    }

    // The nicks of the conversations with messages, in alphabetical order.
    private static String[] chattingNicks() {
        Hashtable table = ChatController.conversations;
        Vector nicks = new Vector();
        if (table != null) {
            Enumeration keys = table.keys();
            while (keys.hasMoreElements()) {
                String nick = (String) keys.nextElement();
                Vector messages = (Vector) table.get(nick);
                if ((messages == null) || (messages.size() == 0)) {
                    continue;
                }
                // This is an insertion sort that keeps the Vector ordered as keys arrive.
                // compareTo orders by character code, so "Bob" comes before "amy". Hashtable keys
                // are unique, so there are no ties.
                int at = nicks.size();
                while ((at > 0) && (((String) nicks.elementAt(at - 1)).compareTo(nick) > 0)) {
                    at--;
                }
                nicks.insertElementAt(nick, at);
            }
        }
        String[] result = new String[nicks.size()];
        nicks.copyInto(result);
        return result;
    }

    // The "curtChats" tab: Game.showMain makes the chat list the second option.
    private static ListScreen chatList() {
        Option[] options = Config.commandList;
        // With fewer than two options, or a second option that is not a list, this returns null
        // and refreshList skips the list.
        if ((options != null) && (options.length > 1) && (options[1].screen instanceof ListScreen)) {
            return (ListScreen) options[1].screen;
        }
        return null;
    }

    /**
     * Adds a message to the window. A message the window already shows is selected: the list goes
     * to it and its text is put in the input field (to answer or send on); any other message joins
     * the conversation of its buddy.
     */
    public void addMessage(ReportItem reportItem) {
        Conversation conversation = Conversation.instance;
        if ((reportItem == null) || (conversation == null)) {
            return;
        }
        TreeNode[] rows = list.rows;
        for (int i = 0; i < rows.length; i++) {
            // This compares identity, not equal text, so a copy of a shown message counts as new.
            if (rows[i] == reportItem) {
                list.setFocus(i);
                // The field holds smileys as tokens. send turns them back into codes with
                // Emoticons.replaceSmileys.
                String text = (reportItem instanceof MessageEntry) ? ListView.messageText((MessageEntry) reportItem) : reportItem.getText();
                input.setValue(ListView.smileyTokens(text));
                input.setActive(true);
                invalidate();
                return;
            }
        }
        if (reportItem instanceof MessageEntry) {
            // A conversation without a nick files the message under the message's own id.
            String nick = (conversation.nick != null) ? conversation.nick : reportItem.getId();
            Hashtable table = ChatController.conversations;
            Vector messages = Conversation.messagesOf(nick);
            // With no table or no nick the message is dropped and not shown.
            if ((messages == null) && (table != null) && (nick != null)) {
                messages = new Vector();
                table.put(nick, messages);
            }
            if (messages != null) {
                messages.addElement(reportItem);
            }
        }
    }

    // Shows one of the views in the class comment.
    public void setView(short code) {
        if (code == 0) {
            list.setItems(messages());
        } else if (code == 1) {
            list.setFocus(list.rows.length - 1);
        } else if (code == 11) {
            // Setting the same text again moves the caret to its end and drops any selection or
            // pending letter.
            input.setValue(input.getText());
            input.setActive(true);
        }
        invalidate();
    }

    /**
     * Opens the conversation with the node: a buddy (its id is the nick), a message (the buddy it
     * belongs to) or a group (the newest message of each member). The text typed for the one shown
     * before is kept with it. With sending set the input field is made ready for typing. The chat
     * window tab is then shown.
     */
    public void show(TreeNode treeNode, boolean sending) {
        if (treeNode == null) {
            return;
        }
        Conversation current = Conversation.instance;
        if ((current == null) || !current.isOf(treeNode)) {
            if (current != null) {
                // This must run before Conversation.instance changes, or the draft would be saved
                // on the new conversation.
                current.inputText = input.getText();
            }
            Conversation next = new Conversation(treeNode);
            Conversation.instance = next;
            input.setValue(next.inputText);
            // Rows are loaded first because view 1 focuses the last row of the current rows.
            setView((short) 0);
            setView((short) 1);
        } else {
            // For the same conversation the rows reload and the focus stays where it was.
            setView((short) 0);
        }
        if (sending) {
            setView((short) 11);
        }
        Game.showChat();
    }

    // The shown conversation's messages again, the focus staying on the newest when it was there.
    private void showRows() {
        // Read before view 0 replaces the rows, since the old row count decides whether the user
        // was at the newest message.
        boolean atNewest = list.getFocusIndex() >= list.rows.length - 1;
        setView((short) 0);
        if (atNewest) {
            setView((short) 1);
        }
    }

    private TreeNode[] messages() {
        Conversation conversation = Conversation.instance;
        if (conversation == null) {
            return new TreeNode[0];
        }
        return (MessageEntry[]) conversation.getMessages();
    }

    // Sends the input text to the shown conversation and empties the field.
    void send() {
        // Whitespace-only input is not sent.
        String text = Fonts.trim(input.getText());
        if ((text == null) || (text.length() == 0)) {
            return;
        }
        Conversation conversation = Conversation.instance;
        if (conversation == null) {
            Game.showAlert(Strings.getInstance().nothingSelected);
            return;
        }
        // Converted once, so every group member gets the same text.
        text = Emoticons.replaceSmileys(text);
        String[] nicks = conversation.getRecipients();
        for (int i = 0; i < nicks.length; i++) {
            ChatController.getInstance().sendMessage(nicks[i], text);
        }
        input.setValue("");
        // The field is emptied before the refresh, then the focus goes to the newest message,
        // which is the one just sent.
        refreshList(this);
        setView((short) 1);
    }

    // Text picked to send to chat (Game.selectionText) joins the input once a conversation shows.
    public void resume() {
        super.resume();
        // The picked text waits until a conversation is shown, and is cleared only once it has
        // been appended.
        if ((Game.selectionText != null) && (Conversation.instance != null)) {
            input.setValue(input.getText() + Game.selectionText);
            input.setActive(true);
            Game.selectionText = null;
        }
    }

    // The menu offers Send with a conversation shown, Select and Clear when it has messages.
    protected void openLeftMenu(int x, int y) {
        sendEntry.enabled = Conversation.instance != null;
        selectEntry.enabled = list.getItem() != null;
        clearEntry.enabled = list.getItem() != null;
        super.openLeftMenu(x, y);
    }

    protected void onPaint(Graphics g) {
        Game.fillShade(g, 0, 0, width, headerHeight, 60, 35);
        Conversation conversation = Conversation.instance;
        String header = Strings.getInstance().chatWindow;
        if (conversation != null) {
            header = Strings.getInstance().chatTo + " " + conversation.getName();
        }
        Fonts.header.setColor(16777215);
        Fonts.header.drawString(g, header, 4, 2, Graphics.LEFT | Graphics.TOP);
        list.paint(g);
    }

    /**
     * Fire with text in the field sends it; up and down move through the messages. Other keys go
     * to the field and the screen as usual.
     */
    public void handleKey(int keyCode) {
        // While a dialog is up or the screen is waiting, every key goes to the default handling.
        if ((screenState == 0) && !isWaiting()) {
            if (keyCode == -5) {
                String text = Fonts.trim(input.getText());
                // Fire on an empty field falls through, so the field gets it and opens the input
                // box.
                if ((text != null) && (text.length() > 0)) {
                    send();
                    return;
                }
            } else if ((keyCode == -1) || (keyCode == -2)) {
                list.rowKey(keyCode);
                invalidate();
                return;
            }
        }
        super.handleKey(keyCode);
    }

    // A tap on a message focuses it; taps elsewhere go to the field and the soft keys.
    public void handlePointer(int px, int py) {
        // This is reset on every press, so a drag scrolls the list only when its press landed on a
        // row.
        draggingList = false;
        if ((screenState == 0) && !isWaiting()) {
            int row = list.rowAt(px, py);
            if (row >= 0) {
                draggingList = true;
                list.setFocus(row);
                invalidate();
                return;
            }
        }
        super.handlePointer(px, py);
    }

    protected void handleDragY(int d) {
        if (draggingList && (screenState == 0) && !isWaiting()) {
            // The scroll amount has the opposite sign to the drag.
            list.scrollBy(-d);
            invalidate();
            return;
        }
        super.handleDragY(d);
    }
}
