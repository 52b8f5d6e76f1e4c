package app.chat;

/**
 * DialogForm's update button and its soft-key entry: opens the application's download address.
 */
public class UpdateAction implements Command {
    /**
     * Nothing is kept, so the action acts the same whichever form built it.
     */
    public UpdateAction(DialogForm dialogForm) {
        // the form is the current screen; nothing to keep
    }

    public void execute() {
        Game.closeMenus();
        UpdateHandler.openDownload();
    }
}
