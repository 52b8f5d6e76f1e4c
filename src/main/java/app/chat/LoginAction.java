package app.chat;

/**
 * "Login": the login form of the main network, as a new screen that Back leaves.
 */
public class LoginAction implements Command {
    public LoginAction() {
    }

    public void execute() {
        Game.closeMenus();
        for (int i = 0; (Config.commandList != null) && (i < Config.commandList.length); i++) {
            if (Config.commandList[i].screen instanceof LoginForm) {
                Game.openOption(Config.commandList[i], Game.canvas(), true);
                return;
            }
        }
        Game.showScreen(new LoginForm((byte) 0), true);
    }
}
