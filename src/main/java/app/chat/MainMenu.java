package app.chat;

/**
 * The entries every main screen's menu shares: home (reset, or close the overlays), refresh, and
 * the options of Config.commandList.
 */
public class MainMenu {
    public MainMenu(Screen screen) {
        // Home and refresh are added before the configured options are handed to OptionsMenu.
        screen.addLeftCommand(new MenuItem(Strings.getInstance().homepage, new ResetOrCloseAction(this)));
        screen.addLeftCommand(new MenuItem(Strings.getInstance().refresh, new RepaintAction()));
        new OptionsMenu(screen, Config.commandList);
    }
}
