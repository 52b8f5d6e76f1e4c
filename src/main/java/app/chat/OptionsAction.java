package app.chat;

/**
 * "Options": the preferences screen of the main menu, as a new screen that Back leaves.
 */
public class OptionsAction implements Command {
    public OptionsAction() {
    }

    public void execute() {
        Game.closeMenus();
        for (int i = 0; (Config.commandList != null) && (i < Config.commandList.length); i++) {
            if (Config.commandList[i].screen instanceof Preferences) {
                Game.openOption(Config.commandList[i], Game.canvas(), true);
                return;
            }
        }
        Game.showScreen(new Preferences(), true);
    }
}
