package app.chat;

/**
 * The main menu: a list of the options in Config.commandList. Its menu opens the first option,
 * the chat window, and a More entry whose options menu has Back and Menu.
 */
public class MenuScreen extends ListScreen {
    public MenuScreen() {
        title = Strings.getInstance().menu;
        // Left commands appear in the order they are added: homepage, chat window, then More.
        addLeftCommand(new MenuItem(Strings.getInstance().homepage, new OpenFirstAction(this)));
        addLeftCommand(new MenuItem(Strings.getInstance().chatWindow, new OpenChatWindowAction(this)));
        addLeftCommand(new MenuItem(Strings.getInstance().more, new ScrollLayoutAction(this)));
    }
}
