package app.chat;

/**
 * "Cancel": asks, then the item waiting to be given no longer waits (ClearPendingAction).
 */
public class CancelAction implements Command {
    private final ItemScreen screen;

    public CancelAction(ItemScreen itemScreen) {
        screen = itemScreen;
    }

    public void execute() {
        Strings strings = Strings.getInstance();
        Game.closeMenus();
        // Yes clears the pending item; No runs the shared cancel command.
        Game.showDialog(strings.confirmMessage, new String[] { strings.yes, strings.no }, new Command[] {
                new ClearPendingAction(screen), Game.cancelCommand }, 1);
    }
}
