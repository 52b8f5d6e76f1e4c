package app.chat;

/**
 * "Login": the login form of the main network, as a new screen that Back leaves.
 */
public class LoginAction implements Command {
    public LoginAction() {
    }

    public void execute() {
        Game.closeMenus();
        // A new form opens only when no LoginForm could be brought up from the open options.
        if (!Game.openOptionOf(LoginForm.class)) {
            Game.showScreen(new LoginForm((byte) 0), true);
        }
    }
}
