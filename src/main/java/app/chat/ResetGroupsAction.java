/*
 * Collapses every group in the contact list, selects the first row and refreshes the tree.
 */
package app.chat;

public final class ResetGroupsAction
        implements Command {
    private ContactScreen screen;

    ResetGroupsAction(ContactScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        ContactList list;
        // A null or empty item list skips the loop and relayout, but selection is still reset and
        // the tree refreshed.
        if ((list = this.screen.list).items != null && list.items.length != 0) {
            for (int i = 0; i < list.items.length; i++) {
                if (list.items[i].getKind() == 2) {
                    ((GroupItem) list.items[i]).setClosed(true);
                    list.items[i].setState(-7);
                }
            }
            list.relayout();
        }
        this.screen.list.setSelectedIndex(0);
        this.screen.tree.refresh();
    }
}
