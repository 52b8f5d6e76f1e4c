/*
 * Adds the item under the list's current entry to the chat screen as a message and refreshes its
 * list; an item that is not a ReportItem throws ClassCastException.
 */
package app.chat;

final public class SelectItemAction implements Command {
    private ChatScreen screen;

    SelectItemAction(ChatScreen screen) {
        super();
        this.screen = screen;
    }

    public void execute() {
        this.screen.addMessage((ReportItem) screen.list.getCurrent().getItem());
        ChatScreen.refreshList(this.screen);
    }
}
