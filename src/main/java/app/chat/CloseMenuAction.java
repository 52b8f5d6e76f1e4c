package app.chat;

/**
 * "Close": the item waiting to be given no longer waits, and the item screen closes.
 */
public class CloseMenuAction implements Command {
    /**
     * The screen is not kept; only global state changes.
     */
    public CloseMenuAction(ItemScreen itemScreen) {
    }

    public void execute() {
        Config.pending = false;
        Game.closeMenus();
        Game.onBackKey();
    }
}
