package app.chat;

/**
 * The "me" tab: the main menu of options, plus the Yahoo entry.
 */
public class HomeScreen extends MenuScreen {
    public HomeScreen() {
        title = Strings.getInstance().homepage;
        // The action receives this screen.
        addLeftCommand(new MenuItem(Strings.getInstance().yahoo, new YahooListAction(this)));
    }
}
