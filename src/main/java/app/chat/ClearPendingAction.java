/*
 * Clears Config.pending and hides the dialog; the ItemScreen argument is not stored.
 */
package app.chat;

public final class ClearPendingAction implements Command {

    ClearPendingAction(ItemScreen itemScreen) {
    }

    public final void execute() {
        Config.pending = false;
        Game.hideDialog();
    }
}
