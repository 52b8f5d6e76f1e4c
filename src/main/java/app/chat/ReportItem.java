package app.chat;

/**
 * A buddy or message row: name (account), alias (kept as the node value), status (setState, 2 is
 * online), a headline text, a date or status label, an optional link and the contact it came from.
 */
public class ReportItem extends TreeNode {
    public Contact contact;
    // shows the date text where statusLabel is shown otherwise
    public boolean showDate;
    // icon drawn at the right end of the second line
    public int softKey;
    public String statusLabel;
    public String url;

    private String headline;
    private String dateText;

    public ReportItem() {
        // Starts with no icon until a caller sets softKey.
        softKey = NO_ICON;
    }

    /**
     * The alias is the node value itself, so setValue changes it.
     */
    public String getAlias() {
        return getValue();
    }

    // The alias when there is one, else the name.
    public String getNick() {
        String alias = getAlias();
        if ((alias != null) && (alias.length() > 0)) {
            return alias;
        }
        return name;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the headline, which setHeadline sets.
     */
    public String getText() {
        return headline;
    }

    public void setDateText(String text) {
        dateText = text;
    }

    public void setHeadline(String text) {
        headline = text;
    }

    /**
     * Package-private, unlike setDateText.
     */
    String getDateText() {
        return dateText;
    }
}
