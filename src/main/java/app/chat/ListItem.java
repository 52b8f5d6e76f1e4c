package app.chat;

/**
 * A row of a list: the node's name and value plus the row's own text, code (itemId), type, style
 * and display fields (icons, colours, time). Style 2 draws the time on a second line.
 */
public class ListItem extends TreeNode {
    // an inactive row is drawn greyed
    public boolean active;
    // a highlighted row is drawn in bold
    public boolean highlighted;
    // badge icon drawn at the right end of the row
    public int iconId;
    // code of the item the row stands for
    public String itemId;
    // icon drawn before the text
    public int kindIcon;
    // colours are RGB values
    public int sublineColor;
    public int textColor;
    // extra horizontal shift of the text, in pixels
    public int textOffset;
    public String timeText;

    private String text;
    private short style;

    /**
     * A new row is active and draws no icon or badge; the second line keeps a default colour until
     * it is set.
     */
    public ListItem() {
        active = true;
        iconId = NO_ICON;
        kindIcon = NO_ICON;
        sublineColor = 8947848;
    }

    // Address to chat with: the name the row is known by.
    public String getAddress() {
        return name;
    }

    public String getCode() {
        return itemId;
    }

    // The row's link (a URL) is kept as its value.
    public String getLink() {
        return getValue();
    }

    // Type set with setType: 3 is a source, 2 a feed, other values a contact.
    public int getSourceType() {
        return kind;
    }

    // The text the row shows, or its name when no text was set.
    public String getTitle() {
        if (text != null) {
            return text;
        }
        return name;
    }

    // Clears what the row showed in its last list, before it is put into another.
    public void reset() {
        owner = null;
        highlighted = false;
        active = true;
    }

    public void setStyle(short style) {
        this.style = style;
    }

    public void setText(String text) {
        this.text = text;
    }

    // The type is the node's kind.
    public void setType(short type) {
        // getSourceType reads the same field back, so the short comes back as an int.
        kind = type;
    }

    /**
     * ListView draws the time on a second line when this is 2 and timeText is set.
     */
    int getStyle() {
        return style;
    }
}
