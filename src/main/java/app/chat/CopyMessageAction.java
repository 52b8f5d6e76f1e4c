/*
 * Copies the selected report item as nick, colon and quoted text, such as x: "hi"; an item with
 * null or empty text copies nothing.
 */
package app.chat;

public final class CopyMessageAction
        implements Command {
    private ContactScreen screen;

    CopyMessageAction(ContactScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        ReportItem item;
        if (((item = (ReportItem) this.screen.list.getSelectedItem()).getText() != null) && (item.getText().length() > 0)) {
            Game.copy(new StringBuffer(String.valueOf(item.getNick())).append(": \"").append(item.getText()).append("\"").toString());
        }
    }
}
