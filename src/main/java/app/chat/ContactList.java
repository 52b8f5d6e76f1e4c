package app.chat;

/**
 * The top-level nodes of a contact list (groups with their buddies as children) and the selection
 * in them. With a tree view attached the selection is the view's focused row; without one it is
 * items[selectedIndex].
 */
public class ContactList {
    public TreeNode[] items;
    // index in items of the selected node, or of the group holding the selected buddy
    public int selectedIndex;
    public static Object contacts;

    // the view that shows the nodes, or null
    private TreeView view;

    static {
        Static.regClass(7);
        cinitclone();
    }

    /**
     * view may be null; the selection then comes from items and selectedIndex.
     */
    public ContactList(TreeView view) {
        this.view = view;
    }

    /**
     * The selected group: the selected node when it is a group, else the group the selected buddy
     * is in; null when neither.
     */
    public GroupItem getSelectedGroup() {
        TreeNode item = getSelectedItem();
        if (item instanceof GroupItem) {
            return (GroupItem) item;
        }
        // A buddy's owner is its group; a node without a group owner gives null.
        if ((item != null) && (item.getOwnerItem() instanceof GroupItem)) {
            return (GroupItem) item.getOwnerItem();
        }
        return null;
    }

    public TreeNode getSelectedItem() {
        if (view != null) {
            return view.getFocusedItem();
        }
        // With no items or an index out of range there is no selection, and nothing throws.
        if ((items != null) && (selectedIndex >= 0) && (selectedIndex < items.length)) {
            return items[selectedIndex];
        }
        return null;
    }

    // Sorts each group's buddies again (online first) and shows the nodes as they are now.
    public void relayout() {
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                if (items[i] instanceof GroupItem) {
                    ((GroupItem) items[i]).sortChildren();
                }
            }
        }
        if (view != null) {
            view.refresh();
        }
        // Sorting and refresh can move rows, so the index is worked out again from the focus.
        syncSelection();
    }

    // Selects items[value]; in the view the focus goes to its row.
    public void setSelectedIndex(int value) {
        // Stored even when out of range or with no view; getSelectedItem then returns null.
        selectedIndex = value;
        if ((view == null) || (items == null) || (value < 0) || (value >= items.length)) {
            return;
        }
        TreeNode[] rows = view.rows;
        // A node with no row in the view leaves the focus where it was.
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] == items[value]) {
                view.setFocus(i);
                return;
            }
        }
    }

    // Shows these nodes as the list.
    void setItems(TreeNode[] nodes) {
        items = nodes;
        if (view != null) {
            view.setItems(nodes);
        }
        // The old index may not fit the new nodes.
        syncSelection();
    }

    // Points selectedIndex at the top-level node that is or holds the view's focused row.
    void syncSelection() {
        TreeNode item = getSelectedItem();
        // With no view, selectedIndex already is the selection.
        if ((view == null) || (item == null) || (items == null)) {
            return;
        }
        // Climbs to the top-level node, so a buddy focused in the group items[2] gives
        // selectedIndex 2.
        while (item.getOwnerItem() != null) {
            item = item.getOwnerItem();
        }
        for (int i = 0; i < items.length; i++) {
            if (items[i] == item) {
                selectedIndex = i;
                return;
            }
        }
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
