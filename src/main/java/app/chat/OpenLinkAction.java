package app.chat;

/**
 * Opens the link of a buddy-list entry: type 1 is a feed (rss://) the client opens, type 2 an
 * http link and any other type a bare address, which both go to the phone's browser; a tel:
 * number among the others is dialled (DialAction), and the canvas shows again after.
 */
public class OpenLinkAction implements Command {
    private int type;
    private String url;

    public OpenLinkAction(BuddyListScreen buddyListScreen, int value, String text) {
        this.type = value;
        this.url = text;
    }

    public void execute() {
        if (type == 1) {
            ChatController.getInstance().openUrl(url);
        } else if (type == 2) {
            Game.openUrl(url);
        } else if (url.toLowerCase().startsWith("tel:")) {
            new DialAction(url.substring(4), true, Game.canvas()).execute();
        } else {
            Game.openUrl("http://" + url);
        }
    }
}
