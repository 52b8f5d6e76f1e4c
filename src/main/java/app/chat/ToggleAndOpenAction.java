/*
 * Sets Game.notifyOn true only when the notify setting is 0, then shows the toggle message alert.
 */
package app.chat;

public final class ToggleAndOpenAction implements Command {

    private Preferences master;

    ToggleAndOpenAction(Preferences preferences) {
        this.master = preferences;
    }

    public void execute() {
        Game.notifyOn = Preferences.notifySetting(this.master).getValue() == 0;
        Game.showAlert(Strings.getInstance().toggleMessage);
    }
}
