package app.chat;

/**
 * "Last": the focus goes to the list's last row.
 */
public class LastCommandAction implements Command {
    private final MessageBaseScreen screen;

    public LastCommandAction(MessageBaseScreen messageBaseScreen) {
        screen = messageBaseScreen;
    }

    public void execute() {
        Game.closeMenus();
        // On an empty list this passes -1, which setFocus ignores.
        screen.view.setFocus(screen.view.rows.length - 1);
        screen.invalidate();
    }
}
