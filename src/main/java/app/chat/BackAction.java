package app.chat;

/**
 * "Back": returns to the screen shown before.
 */
public class BackAction implements Command {
    public BackAction() {
    }

    /**
     * The screen passed is not kept, and Back always goes through Game.onBackKey.
     */
    public BackAction(ItemScreen itemScreen) {
    }

    public BackAction(LoginForm loginForm) {
    }

    public void execute() {
        Game.closeMenus();
        Game.onBackKey();
    }
}
