package app.chat;

/**
 * "Yes" to "use this item?": the inventory's selected item waits to be given (Config.pending,
 * CurrentItem) and the buddy who gets it is chosen next.
 */
public class ConfirmOptionAction implements Command {
    private final ShowOptionsAction options;

    public ConfirmOptionAction(ShowOptionsAction showOptionsAction) {
        options = showOptionsAction;
    }

    public void execute() {
        // The dialog closes first, so an error is shown without it behind.
        Game.hideDialog();
        InventoryScreen owner = options.owner;
        TreeNode row = owner.list.getSelectedItem();
        // Only a Contact row has a code and title; any other row, or none, leaves nothing pending.
        if (!(row instanceof Contact)) {
            Game.showError();
            return;
        }
        CurrentItem.code = ((Contact) row).getCode();
        CurrentItem.title = ((Contact) row).getTitle();
        // Set after CurrentItem is filled, so the buddy choice sees a complete item.
        Config.pending = true;
        owner.chooseFriend();
    }
}
