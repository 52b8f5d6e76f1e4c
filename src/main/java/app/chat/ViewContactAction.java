package app.chat;

public class ViewContactAction implements Command {
    public ViewContactAction(BuddyListScreen buddyListScreen, Contact contact) {
    }

    public void execute() {
    }
}
