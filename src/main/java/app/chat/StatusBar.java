package app.chat;

/**
 * The user's own status as last set (0 offline/invisible, 1 available, 3 busy); the screen is
 * repainted when it changes.
 */
public class StatusBar {
    short status;

    public void update(short code) {
        status = code;
        Game.refresh();
    }
}
