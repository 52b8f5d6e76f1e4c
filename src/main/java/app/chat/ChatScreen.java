package app.chat;

/**
 * The chat window tab.
 */
public class ChatScreen extends Screen {
    public int itemHeight;
    public ListView list;

    public ChatScreen() {
        title = Strings.getInstance().chatWindow;
    }

    public static void refreshList(ChatScreen chatScreen) {
    }

    public void addMessage(ReportItem reportItem) {
    }

    public void setView(short code) {
    }

    public void show(TreeNode treeNode, boolean flag) {
    }
}
