package app.chat;

import java.util.Vector;

/**
 * The inbox: the threads of messages the chat server keeps for the user, a group each (its name
 * the buddy's nick, its id the thread id). Fire on a thread loads its newest ten messages; the
 * counter row under a full batch loads the next ten. On a message the menu replies or deletes it;
 * on any row it reloads the threads, locks the thread (a locked one takes no new messages) or goes
 * back.
 */
public class InboxScreen extends MessageBaseScreen {
    /**
     * The inbox built last; the constructor sets it.
     */
    static InboxScreen instance;

    // the threads of the last load, and the messages of a batch still coming in
    private Vector threads = new Vector();
    private Vector batch = new Vector();
    private MenuItem lockEntry;

    public InboxScreen() {
        instance = this;
        Strings strings = Strings.getInstance();
        title = strings.inbox;
        mainItems = new CommandList();
        mainItems.add(new MenuItem(strings.replyTo, new Command() {
            public void execute() {
                Game.closeMenus();
                ChatController.getInstance().showChat(view.getItem().getId());
            }
        }));
        mainItems.add(new MenuItem(strings.delete, new Command() {
            public void execute() {
                Game.closeMenus();
                // the counter row is no message
                if (Strings.getInstance().counterName.equals(view.getItem().getName())) {
                    return;
                }
                Game.showProgress();
                // The value of a message row is its server message id, set from MAIL.
                ChatController.getInstance().deleteMessage(threadOf(view.getItem()).id, view.getItem().getValue());
            }
        }));
        extraItems = new CommandList();
        extraItems.add(new MenuItem(strings.refresh, new Command() {
            public void execute() {
                Game.closeMenus();
                // Refresh is a resume, so the threads are asked for again.
                resume();
            }
        }));
        lockEntry = new MenuItem(strings.lock, new Command() {
            public void execute() {
                Game.closeMenus();
                GroupItem thread = threadOf(view.getItem());
                // Locking only sets or clears the state text and repaints; nothing is sent from
                // here.
                thread.state = (thread.state == null) ? Strings.getInstance().lockedState : null;
                invalidate();
            }
        });
        extraItems.add(lockEntry);
        extraItems.add(new MenuItem(strings.back, new BackAction()));
    }

    // Shown: the threads load again.
    public void resume() {
        super.resume();
        ChatController controller = ChatController.instance;
        // While signed out, the old threads stay on screen and nothing is requested.
        if ((controller != null) && controller.signedIn) {
            Game.showProgress();
            // Emptied before the request so the BOX lines build the list afresh; the screen keeps
            // the old rows until BOXEND.
            threads.removeAllElements();
            controller.requestInbox();
        }
    }

    // The lock entry names what it will do to the focused row's thread.
    protected void openLeftMenu(int x, int y) {
        GroupItem thread = threadOf(view.getItem());
        // With no thread for the focused row the entry is disabled; a locked thread offers unlock
        // instead.
        lockEntry.enabled = thread != null;
        lockEntry.label = (thread != null && thread.state != null) ? Strings.getInstance().unlock : Strings.getInstance().lock;
        super.openLeftMenu(x, y);
    }

    /**
     * The server's inbox lines (listed in the chat server stand-in's Inbox): a thread, the end of
     * the threads, a message of a batch, the end of a batch, a message deleted.
     */
    void answer(String[] f, boolean error) {
        String command = f[0];
        if (error) {
            // On an error only the wait box closes; f[2] is the text shown.
            Game.hideWaitBox();
            Game.showAlert(f[2]);
        } else if (command.equals("BOX")) {
            GroupItem thread = new GroupItem(f[2]);
            // Both the id and the value hold the thread id.
            thread.setId(f[1]);
            thread.setValue(f[1]);
            // The count the row shows until its messages are loaded.
            thread.total = Integer.parseInt(f[3]);
            thread.sortOnlineFirst = false;
            // Closed with no children, so fire on it loads its messages (handleKey).
            thread.setClosed(true);
            threads.addElement(thread);
        } else if (command.equals("BOXEND")) {
            // The list changes only here, so a half-received inbox is never shown.
            TreeNode[] groups = new TreeNode[threads.size()];
            threads.copyInto(groups);
            list.setItems(groups);
            Game.hideWaitBox();
            invalidate();
        } else if (command.equals("MAIL")) {
            // MAIL <thread> <message id> <sender> <time> <text>; the user's own show as sent
            MessageEntry entry = new MessageEntry();
            // The id is the thread's name, the buddy's nick; the row shows it after an arrow when
            // the sender is someone else.
            entry.setId(list.findGroup(f[1]).getName());
            entry.setValue(f[2]);
            entry.setName(f[3]);
            entry.setTitle(f[3]);
            entry.setBody(f[5]);
            entry.setHeadline(f[5]);
            entry.setSentTime(Long.parseLong(f[4]));
            // The user's own messages are marked sent; the others carry their formatted time as
            // date text.
            if (f[3].equals(ChatController.getInstance().nick)) {
                entry.send();
            } else {
                entry.setDateText(StringUtils.formatTime(Long.parseLong(f[4])));
                entry.showDate = true;
            }
            batch.addElement(entry);
        } else if (command.equals("MAILEND")) {
            ReportItem[] messages = new ReportItem[batch.size()];
            batch.copyInto(messages);
            // Emptied before the messages are handed on, so the next batch starts empty.
            batch.removeAllElements();
            // f[1] names the thread this batch belongs to.
            addAttachments(f[1], messages);
            Game.hideWaitBox();
        } else if (command.equals("MAILDEL")) {
            removeMessage(f[3], f[2]);
            Game.hideWaitBox();
        }
    }

    // MSG <from> <time> <text> <message id> <thread id>: first in its thread when that is open.
    void received(String[] f) {
        // A MSG with fewer than six fields, for an unknown thread, or for a thread whose messages
        // are not loaded is dropped.
        GroupItem thread = (f.length > 5) ? list.findGroup(f[5]) : null;
        if ((thread == null) || (thread.getChildren() == null)) {
            return;
        }
        Contact message = new Contact();
        // The sender is both id and name; the value is the message id.
        message.setId(f[1]);
        message.setName(f[1]);
        message.setText(f[1] + ": " + f[3]);
        message.setValue(f[4]);
        message.timeText = StringUtils.formatTime(Long.parseLong(f[2]));
        addMessageToThread(message, f[5]);
        invalidate();
    }

    // The thread of a row: the row itself, or the thread holding it.
    GroupItem threadOf(TreeNode row) {
        // Only threads of the last load are searched; any other row gives null.
        for (int i = 0; i < threads.size(); i++) {
            GroupItem thread = (GroupItem) threads.elementAt(i);
            if (row == thread) {
                return thread;
            }
            TreeNode[] messages = thread.getChildren();
            // A thread not yet loaded has no children to search.
            for (int j = 0; (row != null) && (messages != null) && (j < messages.length); j++) {
                if (messages[j] == row) {
                    return thread;
                }
            }
        }
        return null;
    }

    /**
     * Fire on a thread whose messages are not loaded loads them; on the counter row it loads the
     * next ten. Anything else goes the list's way.
     */
    public void handleKey(int keyCode) {
        TreeNode row = view.getItem();
        // Fire is handled here only with no menu open, nothing waiting and a focused row.
        if ((keyCode == -5) && (screenState == 0) && !isWaiting() && (row != null)) {
            if ((row instanceof GroupItem) && (row.getChildren() == null)) {
                loadThread((GroupItem) row);
                return;
            }
            // The counter row is recognised only by its name.
            if (Strings.getInstance().counterName.equals(row.getName())) {
                loadMoreMessages(row);
                return;
            }
        }
        super.handleKey(keyCode);
    }

    // The list fills the given area under the screen's top.
    protected void layoutContent(int width, int height) {
        // The list takes the whole area; no bar height is taken off here.
        view.setBounds(offsetX, offsetY, width, height);
        invalidate();
    }
}
