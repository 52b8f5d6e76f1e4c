/*
 * Copies the level setting into Config.themeLevel. Values 0, 1 and 2 pass through unchanged, and
 * any other value, such as 5 or -1, becomes 3.
 */
package app.chat;

public final class SetLevelAction implements Command {

    private Preferences master;

    SetLevelAction(Preferences preferences) {
        this.master = preferences;
    }

    public void execute() {
        switch (Preferences.levelSetting(this.master).getValue()) {
            case 0: {
                Config.themeLevel = 0;
                return;
            }
            case 1: {
                Config.themeLevel = 1;
                return;
            }
            case 2: {
                Config.themeLevel = 2;
                return;
            }
        }
        Config.themeLevel = 3;
    }
}
