package app.chat;

public class SettingsAction implements Command {
    public SettingsAction() {
    }

    public SettingsAction(LoginForm loginForm) {
    }

    public void execute() {
    }
}
