package app.chat;

public class ForgotPasswordAction implements Command {
    public ForgotPasswordAction(LoginForm loginForm) {
    }

    public void execute() {
    }
}
