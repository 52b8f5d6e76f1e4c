package app.chat;

/**
 * DialogForm's "Back": returns to the screen shown before the form.
 */
public class DialogBackAction implements Command {
    public DialogBackAction(DialogForm dialogForm) {
        // the form is the current screen; nothing to keep
    }

    public void execute() {
        // Menus close first, so Back leaves the form and not an open menu.
        Game.closeMenus();
        // Goes to the remembered screen, or to the previous tab.
        Game.onBackKey();
    }
}
