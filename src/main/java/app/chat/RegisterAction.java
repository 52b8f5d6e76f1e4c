package app.chat;

public class RegisterAction implements Command {
    public RegisterAction(LoginForm loginForm) {
    }

    public void execute() {
    }
}
