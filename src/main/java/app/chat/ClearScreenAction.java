/*
 * Clears the game's screens; the owner passed in is ignored.
 */
package app.chat;

public final class ClearScreenAction
        implements Command {
    ClearScreenAction(ContactScreen owner) {
    }

    public final void execute() {
        Game.clearScreens();
    }
}
