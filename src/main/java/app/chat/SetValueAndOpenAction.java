/*
 * Applies the language setting's value through Strings.setLanguage, then shows the settings-saved
 * alert, whose text is read after the change.
 */
package app.chat;

public final class SetValueAndOpenAction implements Command {

    private Preferences master;

    SetValueAndOpenAction(Preferences preferences) {
        this.master = preferences;
    }

    public void execute() {
        Strings.getInstance().setLanguage(Preferences.languageSetting(this.master).getValue());
        Game.showAlert(Strings.getInstance().settingsSaved);
    }
}
