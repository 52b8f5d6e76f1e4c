package app.chat;

public class ReportItem extends TreeNode {
    public Contact contact;
    public boolean showDate;
    public int softKey;
    public String statusLabel;
    public String url;

    public ReportItem() {
    }

    public String getAlias() {
        return null;
    }

    public String getNick() {
        return null;
    }

    public int getStatus() {
        return 0;
    }

    public String getText() {
        return null;
    }

    public void setDateText(String text) {
    }

    public void setHeadline(String text) {
    }
}
