/*
 * Copies the vibrate preference into Config.vibrateOn: value 0 turns vibration on and value 1
 * turns it off.
 */
package app.chat;

final public class ToggleVibrateAction implements Command {
    private Preferences preferences;

    ToggleVibrateAction(Preferences preferences) {
        super();
        this.preferences = preferences;
    }

    public void execute() {
        // Any other value leaves Config.vibrateOn as it was; return and break have the same effect
        // here.
        switch(Preferences.vibrateSetting(this.preferences).getValue()) {
            case 0: {
                Config.vibrateOn = true;
                return;
            }
            case 1: {
                Config.vibrateOn = false;
                break;
            }
        }
    }
}
