/*
 * Resets every setting held by the given Preferences and refreshes the game to show the result.
 */
package app.chat;

final public class ResetViewAction implements Command {
    private Preferences preference;

    ResetViewAction(Preferences preference) {
        super();
        this.preference = preference;
    }

    public void execute() {
        Preferences.resetAll(this.preference);
    	Game.refresh();
    }
}
