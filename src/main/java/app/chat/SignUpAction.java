package app.chat;

public class SignUpAction implements Command {
    public SignUpAction(LoginForm loginForm) {
    }

    public void execute() {
    }
}
