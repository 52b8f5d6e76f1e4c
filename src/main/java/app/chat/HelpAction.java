package app.chat;

/**
 * "Help": an alert saying what the program is for.
 */
public class HelpAction implements Command {
    public HelpAction() {
    }

    public HelpAction(LoginForm loginForm) {
    }

    public void execute() {
        Game.closeMenus();
        Game.showAlert(Strings.getInstance().infoText);
    }
}
