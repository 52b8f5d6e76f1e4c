package app.chat;

/**
 * Repaints the screen when the user's own status (0 offline/invisible, 1 available, 3 busy) changes.
 */
public class StatusBar {
    /**
     * The code is not read: every change repaints the whole screen through Game.refresh().
     */
    public void update(short code) {
        Game.refresh();
    }
}
