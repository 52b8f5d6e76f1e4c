package app.chat;

public class RememberAction implements Command {
    public RememberAction(LoginForm loginForm) {
    }

    public void execute() {
    }
}
