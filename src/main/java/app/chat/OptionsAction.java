package app.chat;

/**
 * "Options": the preferences screen of the main menu, as a new screen that Back leaves.
 */
public class OptionsAction implements Command {
    public OptionsAction() {
    }

    public void execute() {
        Game.closeMenus();
        // A new Preferences screen is pushed only when openOptionOf returns false.
        if (!Game.openOptionOf(Preferences.class)) {
            Game.showScreen(new Preferences(), true);
        }
    }
}
