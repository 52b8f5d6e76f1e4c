package app.chat;

public class TreeNode {
    public TreeNode[] children;
    public String id;
    public String name;
    public String state;

    public TreeNode() {
    }

    public void addChild(TreeNode treeNode) {
    }

    public TreeNode[] getChildren() {
        return null;
    }

    public String getId() {
        return null;
    }

    public int getKind() {
        return 0;
    }

    public String getName() {
        return null;
    }

    public TreeNode getOwnerItem() {
        return null;
    }

    public String getValue() {
        return null;
    }

    public void removeChild(TreeNode treeNode) {
    }

    public void setChildren(TreeNode[] treeNodes) {
    }

    public void setIcon(int value) {
    }

    public void setId(String text) {
    }

    public void setName(String text) {
    }

    public void setState(int value) {
    }

    public void setValue(String text) {
    }
}
