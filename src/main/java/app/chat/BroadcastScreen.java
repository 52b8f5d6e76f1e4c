package app.chat;

/**
 * Asks for the text of a broadcast from the buddy list: to the buddies marked with '#' when there
 * are any (they become the screen's recipients), else to every buddy. BroadcastAction sends it.
 */
public class BroadcastScreen implements Command {
    public ContactScreen screen;

    BroadcastScreen(ContactScreen screen) {
        this.screen = screen;
    }

    public void execute() {
        Strings strings = Strings.getInstance();
        // Null when nobody is marked, so the broadcast goes to every buddy.
        screen.recipients = screen.markedNicks();
        String text = (screen.recipients != null) ? strings.sendPrompt : strings.sendToAll;
        Game.showDialog(text, new String[] { strings.send, strings.cancel }, new Command[] { new BroadcastAction(this), Game.cancelCommand }, 4);
        // Set after showDialog so the limit of 256 characters applies to the dialog's field.
        Game.fieldInput.setMaxLength(256);
    }
}
