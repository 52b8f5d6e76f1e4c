package app.chat;

final public class TogglePAction implements Command {
    private Preferences preferences;

    TogglePAction(Preferences preferences) {
        super();
        this.preferences = preferences;
    }

    public void execute() {
        // Value 0 turns vibration on and 1 off; other values leave it unchanged.
        switch(Preferences.findToggleP(this.preferences).getValue()) {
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
