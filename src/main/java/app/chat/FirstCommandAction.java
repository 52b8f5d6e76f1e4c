package app.chat;

public class FirstCommandAction implements Command {
    public FirstCommandAction(MessageBaseScreen messageBaseScreen) {
    }

    public void execute() {
    }
}
