package app.chat;

public class HelpAction implements Command {
    public HelpAction() {
    }

    public HelpAction(LoginForm loginForm) {
    }

    public void execute() {
    }
}
