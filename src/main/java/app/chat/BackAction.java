package app.chat;

public class BackAction implements Command {
    public BackAction(ItemScreen itemScreen) {
    }

    public BackAction(LoginForm loginForm) {
    }

    public void execute() {
    }
}
