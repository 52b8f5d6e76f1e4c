package app.chat;

/**
 * An entry of a list offered in a menu (OptionsMenu): the labels that make up its text and the
 * list row it stands for.
 */
public class MenuEntry {
    public String[] labels;
    public static int itemHeight;

    private TreeNode child;

    static {
        // Registration comes before cinitclone, so Static knows the class before its hook runs.
        Static.regClass(11);
        cinitclone();
    }

    public MenuEntry(String[] labels, TreeNode child) {
        this.labels = labels;
        this.child = child;
    }

    public TreeNode getChild() {
        return child;
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
