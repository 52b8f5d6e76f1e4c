package app.chat;

public class ListView {
    public int height;

    public void addListener(ScreenListener screenListener) {
    }

    public Conversation getChat() {
        return null;
    }

    public ListView getCurrent() {
        return null;
    }

    public TreeNode getItem() {
        return null;
    }
}
