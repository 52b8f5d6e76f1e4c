/*
 * Passes the focused tree item's owner to BuddyListScreen.showMessage with the flag set to true.
 */
package app.chat;

public final class LockAction
        implements Command {
    private ContactScreen screen;

    LockAction(ContactScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        BuddyListScreen.showMessage(this.screen.tree.getFocusedItem().getOwnerItem(), true);
    }
}
