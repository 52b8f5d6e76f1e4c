package app.chat;

public final class SetSwitchAction implements Command {

    private Preferences master;

    SetSwitchAction(Preferences preferences) {
        this.master = preferences;
    }

    public void execute() {
        // Value 0 turns the graphic effect on and 1 turns it off. Any other value leaves
        // Config.graphicEffectOn unchanged.
        switch (Preferences.switchSetting(this.master).getValue()) {
            case 0: {
                Config.graphicEffectOn = true;
                return;
            }
            case 1: {
                Config.graphicEffectOn = false;
                return;
            }
        }
    }
}
