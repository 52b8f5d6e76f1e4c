/*
 * Command that applies the held Preferences and then refreshes the game so the new settings are
 * used.
 */
package app.chat;

final public class CloseAction implements Command {
    private Preferences preferences;

    CloseAction(Preferences preferences) {
        super();
        this.preferences = preferences;
    }

    public void execute() {
        Preferences.applyPrefs(preferences);
        Game.refresh();
    }
}
