/*
 * Sets Config.fontMode from the mode setting: 0 stays 0, and every other value, such as 2, becomes
 * 1.
 */
package app.chat;

public final class SetModeAction implements Command {

    private Preferences master;

    SetModeAction(Preferences preferences) {
        this.master = preferences;
    }

    public void execute() {
        switch (Preferences.modeSetting(this.master).getValue()) {
            case 0: {
                Config.fontMode = 0;
                return;
            }
        }
        Config.fontMode = 1;
    }
}
