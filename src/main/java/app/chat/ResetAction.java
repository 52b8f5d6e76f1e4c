/*
 * Sets the chat screen's view to 0, then 1, then 11 in that order, and puts Game.mode back to 0.
 */
package app.chat;

final public class ResetAction implements Command {
    private ChatScreen screen;

    ResetAction(ChatScreen screen) {
        super();
        this.screen = screen;
    }

    public void execute() {
        this.screen.setView(((short) 0));
        this.screen.setView(((short) 1));
        this.screen.setView(((short) 11));
        Game.mode = 0;
    }
}
