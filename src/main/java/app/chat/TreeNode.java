package app.chat;

/**
 * A node of a list or tree: id, name, a value string, a state label, an icon, a kind, and the
 * child nodes it owns. A node added as a child knows its owner.
 */
public class TreeNode {
    // icon id that draws nothing (Emoticons.drawIcon skips it too)
    static final int NO_ICON = -99;

    public TreeNode[] children;
    public String id;
    public String name;
    public String state;
    // children the server counts for a node whose own have not come yet (an inbox thread's BOX count)
    public int total;

    /**
     * Only reached through getValue and setValue; null until set.
     */
    private String value;
    int icon;
    int kind;
    // status code set through setState, e.g. 2 for a buddy who is online
    int status;
    TreeNode owner;

    public TreeNode() {
        icon = NO_ICON;
    }

    // Appends a child at the end and makes this node its owner.
    public void addChild(TreeNode treeNode) {
        if (treeNode == null) {
            return;
        }
        int count = (children == null) ? 0 : children.length;
        // Each add copies into an array one slot larger; the same node added twice appears twice.
        TreeNode[] grown = new TreeNode[count + 1];
        if (count > 0) {
            System.arraycopy(children, 0, grown, 0, count);
        }
        grown[count] = treeNode;
        children = grown;
        // A node already owned elsewhere stays in that owner's children; only its owner link moves
        // here.
        treeNode.owner = this;
    }

    public TreeNode[] getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public int getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    // The node this one was added to, or null for a top-level node.
    public TreeNode getOwnerItem() {
        return owner;
    }

    public String getValue() {
        return value;
    }

    // Takes out the first child that is this very node; the last one out leaves no children (null).
    public void removeChild(TreeNode treeNode) {
        if ((children == null) || (treeNode == null)) {
            return;
        }
        for (int i = 0; i < children.length; i++) {
            // Matched by identity, so an equal but distinct node is not removed.
            if (children[i] == treeNode) {
                if (children.length == 1) {
                    children = null;
                } else {
                    // Removing b from [a, b, c] copies a, then c into slot 1, giving [a, c].
                    TreeNode[] rest = new TreeNode[children.length - 1];
                    System.arraycopy(children, 0, rest, 0, i);
                    System.arraycopy(children, i + 1, rest, i, children.length - 1 - i);
                    children = rest;
                }
                // The owner link is cleared only if it still points here, because the node may
                // have been added to another owner since.
                if (treeNode.owner == this) {
                    treeNode.owner = null;
                }
                return;
            }
        }
    }

    // Replaces the children (null clears them); each new child gets this node as owner.
    public void setChildren(TreeNode[] treeNodes) {
        // The array is kept as given, not copied. Children that were there before keep their owner
        // link to this node.
        children = treeNodes;
        if (treeNodes != null) {
            for (int i = 0; i < treeNodes.length; i++) {
                if (treeNodes[i] != null) {
                    treeNodes[i].owner = this;
                }
            }
        }
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the status code, not the state label field.
     */
    public void setState(int status) {
        this.status = status;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
