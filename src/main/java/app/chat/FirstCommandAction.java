package app.chat;

/**
 * "First": the focus goes to the list's first row.
 */
public class FirstCommandAction implements Command {
    private final MessageBaseScreen screen;

    public FirstCommandAction(MessageBaseScreen messageBaseScreen) {
        screen = messageBaseScreen;
    }

    public void execute() {
        Game.closeMenus();
        screen.view.setFocus(0);
        // Invalidated so the new focus shows on the next frame.
        screen.invalidate();
    }
}
