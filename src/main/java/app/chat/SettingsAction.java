package app.chat;

/**
 * "Settings": the options list (the "meScreen" tab).
 */
public class SettingsAction implements Command {
    public SettingsAction() {
    }

    /**
     * The form is not used; both constructors make the same action.
     */
    public SettingsAction(LoginForm loginForm) {
    }

    public void execute() {
        Game.closeMenus();
        ChatController.getInstance().showHome();
    }
}
