/*
 * Copies the sound preference into Config.soundOn: value 0 turns sound on and value 1 turns it
 * off.
 */
package app.chat;

final public class ToggleSoundAction implements Command {
    private Preferences preferences;


    ToggleSoundAction(Preferences preferences) {
        super();
        this.preferences = preferences;
    }

    public void execute() {
        // Any other value leaves Config.soundOn unchanged; return and break end the method the
        // same way.
        switch(Preferences.soundSetting(this.preferences).getValue()) {
            case 0: {
                Config.soundOn = true;
                return;
            }
            case 1: {
                Config.soundOn = false;
                break;
            }
        }
    }
}
