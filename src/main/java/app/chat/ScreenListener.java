package app.chat;

/**
 * Listener a MessageBaseScreen registers on its view: the row the view's fire key picks is run
 * by the screen.
 */
public class ScreenListener {
    private MessageBaseScreen screen;

    public ScreenListener(MessageBaseScreen screen) {
        this.screen = screen;
    }

    /**
     * The index goes to the screen unchecked.
     */
    void selected(int index) {
        screen.onSelect(index);
    }
}
