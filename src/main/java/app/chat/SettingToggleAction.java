package app.chat;

public final class SettingToggleAction implements Command {

    private Preferences master;

    SettingToggleAction(Preferences preferences) {
        this.master = preferences;
    }

    public void run() {
        // Setting value 0 means sound is on; any other value turns it off.
        Game.soundOn = Preferences.soundSetting(this.master).getValue() == 0;
    }
}
