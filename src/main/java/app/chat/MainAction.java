package app.chat;

public class MainAction implements Command {
    public MainAction(ItemScreen itemScreen) {
    }

    public void execute() {
    }
}
