package app.chat;

/**
 * Holds the text of one offline message with a start and end index.
 */
public final class OfflineMessage {
    public String text = null;
    public int startIndex = 0;
    public int endIndex = 0;

    // Both indexes always start at zero; the passed values are not used.
    public OfflineMessage(MessageView view, String text, int startIndex, int endIndex) {
        this.text = text;
        this.startIndex = 0;
        this.endIndex = 0;
    }
}
