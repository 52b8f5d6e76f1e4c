package app.chat;

public class OpenLinkAction implements Command {
    public OpenLinkAction(BuddyListScreen buddyListScreen, int value, String text) {
    }

    public void execute() {
    }
}
