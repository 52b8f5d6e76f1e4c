/*
 * Sets Config.chatContentsOn from the enabled setting: value 0 turns it on, and any other value
 * turns it off.
 */
package app.chat;

public final class SetEnabledAction implements Command {

    private Preferences master;

    SetEnabledAction(Preferences preferences) {
        this.master = preferences;
    }

    public void execute() {
        if (Preferences.enabledSetting(this.master).getValue() == 0) {
            Config.chatContentsOn = true;
            return;
        }
        Config.chatContentsOn = false;
    }
}
