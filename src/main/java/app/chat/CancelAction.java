package app.chat;

public class CancelAction implements Command {
    public CancelAction(ItemScreen itemScreen) {
    }

    public void execute() {
    }
}
