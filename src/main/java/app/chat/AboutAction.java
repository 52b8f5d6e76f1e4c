package app.chat;

public class AboutAction implements Command {
    public AboutAction(ItemScreen itemScreen) {
    }

    public void execute() {
    }
}
