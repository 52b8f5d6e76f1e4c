package app.chat;

public class LoginAction implements Command {
    public LoginAction() {
    }

    public void execute() {
    }
}
