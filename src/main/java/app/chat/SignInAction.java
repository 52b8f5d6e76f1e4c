package app.chat;

public class SignInAction implements Command {
    public SignInAction(LoginForm loginForm, byte kind) {
    }

    public void execute() {
    }
}
