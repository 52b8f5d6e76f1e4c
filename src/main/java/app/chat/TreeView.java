package app.chat;

public class TreeView extends ListView {
    public GroupItem findGroup(String text) {
        return null;
    }

    public TreeNode getFocusedItem() {
        return null;
    }

    public TreeNode getSelectedItem() {
        return null;
    }

    public TreeNode[] getSelection() {
        return null;
    }

    public boolean isGroupSelected() {
        return false;
    }

    public void refresh() {
    }

    public void toggleGroup() {
    }
}
