/*
 * Opens a confirm/cancel dialog, confirm running a Callback built on this action and cancel the
 * shared cancel command, then locks the canvas and changes its state.
 */
package app.chat;

public final class DialogAction implements Command {
    DialogAction(ChatScreen screen) {
    }

    public final void execute() {
        Game.showDialog(
            Strings.getInstance().confirmMessage,
            new String[] { Strings.getInstance().confirm, Strings.getInstance().cancel },
            new Command[] { new Callback(this), Game.cancelCommand },
            4);
        Game.canvas().locked = true;
        Game.canvas().setState(140);
    }
}
