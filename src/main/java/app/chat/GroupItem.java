/*
 * Represents a group node in the contact tree, holding its group name, display name, type and
 * closed flag, and reporting kind 2. Adding a child re-sorts the children so those with status 2
 * come first, unless sortOnlineFirst is off.
 */
package app.chat;

public class GroupItem
        extends TreeNode {
    private String groupName;
    private String displayName;
    private short type;
    private boolean closed = false;

    /**
     * When false, sortChildren returns at once and children stay in insertion order.
     */
    public boolean sortOnlineFirst = true;
    public int sortMode = 0;

    public GroupItem() {
    }

    public GroupItem(String groupName) {
        this.groupName = groupName;
        // name is the inherited field; all three names start equal, and setGroupName later changes
        // only groupName.
        this.name = groupName;
        this.displayName = groupName;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final boolean isClosed() {
        return this.closed;
    }

    public final void setClosed(boolean closed) {
        this.closed = closed;
    }

    // Moves children with status 2 to the front, keeping the order within each part.
    public final void sortChildren() {
        if ((!this.sortOnlineFirst) || (this.children == null) || (this.children.length == 0)) {
            return;
        }
        // A copy is needed because children is overwritten in place while being read; every child
        // must be a ReportItem or the casts throw.
        TreeNode[] exchangePlace = new TreeNode[this.children.length];
        for (int i = 0; i < exchangePlace.length; i++) {
            exchangePlace[i] = this.children[i];
        }
        // j is the last filled slot; starting at -1 makes the first write land in slot 0, and the
        // two passes fill each slot exactly once.
        int j = -1;
        for (int i = 0; i < exchangePlace.length; i++) {
            // Example: statuses 1,2,0,2 become 2,2,1,0, with the second child ahead of the fourth.
            if (((ReportItem) exchangePlace[i]).getStatus() == 2) {
                j++;
                this.children[j] = exchangePlace[i];
            }
        }
        for (int i = 0; i < exchangePlace.length; i++) {
            if (((ReportItem) exchangePlace[i]).getStatus() != 2) {
                j++;
                this.children[j] = exchangePlace[i];
            }
        }
    }

    public final void addChild(TreeNode node) {
        super.addChild(node);
        // Sorting after each add keeps status-2 children in front without a separate call.
        sortChildren();
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final short getType() {
        return this.type;
    }

    public final void setType(short type) {
        this.type = type;
    }

    public String toString() {
        return new StringBuffer("[Group Name]: ").append(this.groupName).append(" [Type]: ").append(this.type).append(" [Closed]: ").append(this.closed).append(" [Sort Online First]: ").append(this.sortOnlineFirst).toString();
    }

    public int getKind() {
        return 2;
    }
}
