package app.chat;

public class ContactList {
    public TreeNode[] items;
    public int selectedIndex;
    public static Object contacts;

    static {
        Static.regClass(7);
        cinitclone();
    }

    public GroupItem getSelectedGroup() {
        return null;
    }

    public TreeNode getSelectedItem() {
        return null;
    }

    public void relayout() {
    }

    public void setSelectedIndex(int value) {
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
