package app.chat;

public class SubmitAction implements Command {
    public SubmitAction(LoginForm loginForm, byte kind) {
    }

    public void execute() {
    }
}
