package app.chat;

import java.util.Vector;

/**
 * The user's own items: the groups holding them, one row per item owned, as the chat server sends
 * them (the shop's section "mine"). Fire on an item opens it; the menu shows its page, gives it to
 * a buddy (ShowOptionsAction asks first, then a buddy is chosen), drops it, loads its group again
 * and offers it to the chat or opens it. An entry for an item shows the error on a group.
 */
public class InventoryScreen extends Stats {
    // the buddies to choose from when an item is given, made on first use
    ListScreen picker;

    public InventoryScreen() {
        super("mine");
        title = Strings.getInstance().viewMyGifts;
        inventory = this;
    }

    void addCommands(Strings strings, TreeNode row, boolean item) {
        // Every entry is always listed; where it does not apply (not an item, or no row for
        // refresh) it shows the error instead.
        Command error = new ErrorAction(this);
        entry(strings.detail, item ? new ShowDetailAction(this) : error, true);
        entry(strings.give, item ? new ShowOptionsAction(this) : error, true);
        entry(strings.delete, item ? new DropItemAction(this) : error, true);
        entry(strings.refresh, (row != null) ? new ClearItemsAction(this) : error, true);
    }

    /**
     * Shows the buddies of the main network to choose who gets the item waiting to be given
     * (CurrentItem); '#' marks one, Send asks and gives it (ListSelectAction).
     */
    void chooseFriend() {
        Strings strings = Strings.getInstance();
        // Built once, and its commands are added only then, so repeated calls do not double them.
        if (picker == null) {
            picker = new ListScreen();
            picker.title = strings.give + " " + strings.toNick;
            picker.addCommand(new MenuItem(strings.send, new ListSelectAction(picker.list)));
            picker.addCommand(new MenuItem(strings.back, new BackAction()));
        }
        Vector groups = new Vector();
        TreeNode[] contacts = ChatController.contacts;
        for (int i = 0; (contacts != null) && (i < contacts.length); i++) {
            // Only groups of type 0 are offered; every contact is cast to GroupItem.
            if (((GroupItem) contacts[i]).getType() == 0) {
                groups.addElement(contacts[i]);
            }
        }
        TreeNode[] nodes = new TreeNode[groups.size()];
        groups.copyInto(nodes);
        // Refilled on each call from the current contacts.
        picker.list.setItems(nodes);
        Game.showScreen(picker, true);
    }
}
