package app.chat;

public class MenuEntry {
    public String[] labels;
    public static int itemHeight;

    static {
        Static.regClass(11);
        cinitclone();
    }

    public TreeNode getChild() {
        return null;
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
