/*
 * Report item of kind 3 holding a message's title, body, read time and sent time; send copies them
 * into the fields a list row shows.
 */
package app.chat;

final public class MessageEntry extends ReportItem {
    private String body;
    private long readTime;
    private String title;
    private long sentTime;

    public final String getBody() {
        return this.body;
    }

    public final int getKind() {
        return 3;
    }

    public final long getReadTime() {
        return this.readTime;
    }

    public final void send() {
        // String.valueOf writes the raw long, so 1000 becomes "1000" rather than a formatted date;
        // the date is then hidden anyway.
        this.setDateText(String.valueOf(this.sentTime));
        this.showDate = false;
        this.statusLabel = Strings.getInstance().sentLabel;
        this.setHeadline(this.title);
        this.setIcon(2);
        this.softKey = -13;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public final void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

}
