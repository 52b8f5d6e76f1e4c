/*
 * Shows the settings-saved alert when run; the constructor argument is ignored.
 */
package app.chat;

public final class OpenScreenAction implements Command {

    OpenScreenAction(Preferences preferences) {
    }

    public void execute() {
        Game.showAlert(Strings.getInstance().settingsSaved);
    }
}
