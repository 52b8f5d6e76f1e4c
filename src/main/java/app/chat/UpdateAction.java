package app.chat;

public class UpdateAction implements Command {
    public UpdateAction(DialogForm dialogForm) {
    }

    public void execute() {
    }
}
