package app.chat;

/**
 * "Help": a message screen (ItemScreen with no item selected, so its menu offers Exit) saying
 * what the program is for.
 */
public class HelpAction implements Command {
    public HelpAction() {
    }

    /**
     * The login form argument is ignored.
     */
    public HelpAction(LoginForm loginForm) {
    }

    public void execute() {
        Game.closeMenus();
        // -1 means no item is selected, so the screen's menu offers Exit.
        ItemScreen.selectedIndex = -1;
        ItemScreen screen = new ItemScreen(Strings.getInstance().infoText);
        screen.title = Strings.getInstance().labelHelp;
        // 10 narrower than the screen, placed at x=5, leaving 5 px on each side.
        MessageTextBox text = new MessageTextBox(null, ItemScreen.getMessage(screen), screen.width - 10);
        text.x = 5;
        text.y = 10;
        screen.addItem(text);
        Game.showScreen(screen, true);
    }
}
