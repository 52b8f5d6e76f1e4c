/*
 * Rebuilds the chat screen's right menu with back and menu commands and opens it just above the
 * bar.
 */
package app.chat;

final public class ListLayoutAction implements Command {
    private ChatScreen screen;

    ListLayoutAction(ChatScreen screen) {
        super();
        this.screen = screen;
    }

    public void execute() {

        this.screen.clearRightCommands();
        this.screen.addRightCommand(Config.getBackCommand());
        this.screen.addRightCommand(Config.getMenuCommand());

        // A current chat with messages opens the menu three item heights above the bar, else two;
        // with screenHeight 320, barHeight 20 and itemHeight 30 that is y 210 or 240.
        if((this.screen.list.getCurrent().getChat().getMessages()) != null && ((this.screen.list.getCurrent().getChat().getMessages()).length) != 0) {
            this.screen.openRightMenu(13, Game.screenHeight - Screen.barHeight - 3 * this.screen.itemHeight);
        }
        else {
            this.screen.openRightMenu(13, Game.screenHeight - Screen.barHeight - 2 * this.screen.itemHeight);
        }
    }
}
