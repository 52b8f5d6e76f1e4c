/*
 * Shows the main view, then screen 13; the owner argument is ignored.
 */
package app.chat;

public final class OpenChatWindowAction
        implements Command {
    OpenChatWindowAction(MenuScreen owner) {
    }

    public final void execute() {
        Game.showMain();
        Game.showScreen((short) 13);
    }
}
