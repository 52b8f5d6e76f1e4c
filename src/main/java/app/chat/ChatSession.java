package app.chat;

/**
 * The session on the second network, made when it signs in: its buddy groups in a tree whose
 * marked buddies are the selection (ListSelectAction).
 */
public class ChatSession {
    /**
     * One tree per session; its marked buddies are the selection.
     */
    public TreeView contactTree;
    // sessions made since the start
    public static int count;

    static {
        Static.regClass(0);
        cinitclone();
    }

    ChatSession() {
        contactTree = new TreeView();
        // Every new session adds one to count, and nothing in this class ever lowers it.
        count++;
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
