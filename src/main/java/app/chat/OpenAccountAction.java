package app.chat;

public class OpenAccountAction implements Command {
    public OpenAccountAction(LoginForm loginForm) {
    }

    public void execute() {
    }
}
