package app.chat;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A list of top-level nodes in which each open GroupItem shows its children below it, one level
 * in. Fire on a group opens or closes it; '#' marks or unmarks the focused group member for
 * getSelection.
 */
public class TreeView extends ListView {
    private TreeNode[] roots;
    // group members marked with '#'
    private Vector marked;

    public TreeView() {
        marked = new Vector();
    }

    // The open or closed group with this id, searched through the whole tree.
    public GroupItem findGroup(String id) {
        return findGroup(roots, id);
    }

    /**
     * Depth first. It only descends below GroupItems, so a group nested under a plain node is not
     * found. Closed groups are searched too.
     */
    private static GroupItem findGroup(TreeNode[] nodes, String id) {
        if ((nodes == null) || (id == null)) {
            return null;
        }
        for (int i = 0; i < nodes.length; i++) {
            if (nodes[i] instanceof GroupItem) {
                if (id.equals(nodes[i].id)) {
                    return (GroupItem) nodes[i];
                }
                GroupItem inner = findGroup(nodes[i].getChildren(), id);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    public TreeNode getFocusedItem() {
        return getItem();
    }

    public TreeNode getSelectedItem() {
        return getItem();
    }

    /**
     * The marked nodes in tree order; with none marked, the focused row unless it is a group;
     * null when that leaves nothing.
     */
    public TreeNode[] getSelection() {
        Vector picked = new Vector();
        // The result follows tree order, not the order in which rows were marked.
        collectMarked(roots, picked);
        if (picked.size() == 0) {
            TreeNode item = getItem();
            if ((item == null) || (item instanceof GroupItem)) {
                return null;
            }
            return new TreeNode[] { item };
        }
        TreeNode[] selection = new TreeNode[picked.size()];
        picked.copyInto(selection);
        return selection;
    }

    private void collectMarked(TreeNode[] nodes, Vector picked) {
        if (nodes == null) {
            return;
        }
        for (int i = 0; i < nodes.length; i++) {
            if (nodes[i] == null) {
                continue;
            }
            if (marked.contains(nodes[i])) {
                picked.addElement(nodes[i]);
            }
            // Descends into every node's children, closed groups included, so marked members of a
            // closed group are still selected.
            collectMarked(nodes[i].getChildren(), picked);
        }
    }

    boolean isMarked(TreeNode node) {
        return marked.contains(node);
    }

    public boolean isGroupSelected() {
        return getItem() instanceof GroupItem;
    }

    /**
     * Rebuilds the rows from the top-level nodes and the open groups' children, keeping the focus
     * on the same node when it is still shown.
     */
    public void refresh() {
        TreeNode focused = getItem();
        // Two passes: the first, with no arrays, only counts the rows, so the second fills arrays
        // of exactly that size. Example: an open group with two members, then one plain node,
        // gives 4 rows at levels 0, 1, 1, 0.
        int count = flatten(roots, 0, null, null, 0);
        TreeNode[] newRows = new TreeNode[count];
        int[] levels = new int[count];
        flatten(roots, 0, newRows, levels, 0);
        if (focused != null) {
            for (int i = 0; i < count; i++) {
                if (newRows[i] == focused) {
                    // If the focused node is no longer shown, focus keeps its previous index.
                    focus = i;
                    break;
                }
            }
        }
        setRows(newRows, levels);
        repaint();
    }

    // Counts the visible rows from index at, and stores them with their levels when out is given.
    private static int flatten(TreeNode[] nodes, int depth, TreeNode[] out, int[] levels, int at) {
        if (nodes == null) {
            return at;
        }
        for (int i = 0; i < nodes.length; i++) {
            TreeNode node = nodes[i];
            if (node == null) {
                continue;
            }
            if (out != null) {
                out[at] = node;
                levels[at] = depth;
            }
            at++;
            // A closed group adds only its own row; its children are not counted.
            if ((node instanceof GroupItem) && !((GroupItem) node).isClosed()) {
                at = flatten(node.getChildren(), depth + 1, out, levels, at);
            }
        }
        return at;
    }

    // Opens the focused group when closed, closes it when open.
    public void toggleGroup() {
        TreeNode item = getItem();
        if (item instanceof GroupItem) {
            GroupItem group = (GroupItem) item;
            // Closing a group leaves its members marked, and they stay in getSelection.
            group.setClosed(!group.isClosed());
            refresh();
        }
    }

    // The nodes become the top level of the tree.
    void setItems(TreeNode[] nodes) {
        // Kept as given; marks made on the previous nodes are not cleared.
        roots = nodes;
        refresh();
    }

    boolean rowKey(int keyCode) {
        // 35 is the '#' key code. On a group or a top-level node it returns false without passing
        // the key to the base view.
        if (keyCode == 35) {
            TreeNode item = getItem();
            // only members of a group (buddies) can be marked
            if ((item == null) || (item instanceof GroupItem) || (item.owner == null)) {
                return false;
            }
            if (marked.contains(item)) {
                marked.removeElement(item);
            } else {
                marked.addElement(item);
            }
            repaint();
            return true;
        }
        return super.rowKey(keyCode);
    }

    // Fire on a group toggles it; on other rows the listeners hear of it.
    boolean notifySelection() {
        // Fire on a group only opens or closes it; the listeners do not hear of it.
        if (isGroupSelected()) {
            toggleGroup();
            return true;
        }
        return super.notifySelection();
    }

    // A marked row has a strip along its left edge.
    void paintRow(Graphics g, TreeNode node, int depth, int rx, int ry, int rw, int rh, boolean focused) {
        super.paintRow(g, node, depth, rx, ry, rw, rh, focused);
        if ((node != null) && marked.contains(node)) {
            // 16777215 is white, used on the focused row; other rows take the palette colour.
            g.setColor(focused ? 16777215 : Game.palette[40]);
            // The strip is 3 pixels wide and inset 1 pixel top and bottom: a row 20 high gets an
            // 18-pixel strip.
            g.fillRect(rx, ry + 1, 3, rh - 2);
        }
    }
}
