/*
 * Turns Config.soundOn on when the sound setting's value is 0, and off for any other value.
 */
package app.chat;

public final class SettingToggleAction implements Command {

    private Preferences master;

    SettingToggleAction(Preferences preferences) {
        this.master = preferences;
    }

    public void execute() {
        Config.soundOn = Preferences.soundSetting(this.master).getValue() == 0;
    }
}
