/*
 * Shows a wait message, then asks ChatController to switch to the server whose id is on the
 * focused tree item.
 */
package app.chat;

public final class ChangeServerAction
        implements Command {
    private ContactScreen screen;

    ChangeServerAction(ContactScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        Game.showProgress(Strings.getInstance().pleaseWait);
        ChatController.getInstance().changeServer(this.screen.tree.getFocusedItem().getId());
    }
}
