package app.chat;

/**
 * "Main menu": the main tabs with the menu tab shown.
 */
public class MainAction implements Command {
    /**
     * The item screen is not kept; the action needs no state.
     */
    public MainAction(ItemScreen itemScreen) {
    }

    public void execute() {
        Game.closeMenus();
        Game.showMain();
    }
}
