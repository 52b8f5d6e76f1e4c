package app.chat;

public class LastCommandAction implements Command {
    public LastCommandAction(MessageBaseScreen messageBaseScreen) {
    }

    public void execute() {
    }
}
