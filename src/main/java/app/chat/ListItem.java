package app.chat;

public class ListItem extends TreeNode {
    public boolean active;
    public boolean highlighted;
    public int iconId;
    public String itemId;
    public int kindIcon;
    public int sublineColor;
    public int textColor;
    public int textOffset;
    public String timeText;

    public ListItem() {
    }

    public String getAddress() {
        return null;
    }

    public String getCode() {
        return null;
    }

    public String getLink() {
        return null;
    }

    public int getSourceType() {
        return 0;
    }

    public String getTitle() {
        return null;
    }

    public void reset() {
    }

    public void setStyle(short code) {
    }

    public void setText(String text) {
    }

    public void setType(short code) {
    }
}
