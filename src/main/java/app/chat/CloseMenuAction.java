package app.chat;

public class CloseMenuAction implements Command {
    public CloseMenuAction(ItemScreen itemScreen) {
    }

    public void execute() {
    }
}
