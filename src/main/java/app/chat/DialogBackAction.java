package app.chat;

public class DialogBackAction implements Command {
    public DialogBackAction(DialogForm dialogForm) {
    }

    public void execute() {
    }
}
