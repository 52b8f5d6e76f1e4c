/*
 * Closes menus, then records with Stats the name of the focused tree item's owner.
 */
package app.chat;

public final class ShowProfileAction
        implements Command {
    private ContactScreen screen;

    ShowProfileAction(ContactScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        Game.closeMenus();
        Stats.record(this.screen.tree.getFocusedItem().getOwnerItem().getName());
    }
}
