package app.chat;

public class ChatSession {
    public TreeView contactTree;
    public static int count;

    static {
        Static.regClass(0);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
