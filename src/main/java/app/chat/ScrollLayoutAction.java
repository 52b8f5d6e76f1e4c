/*
 * Rebuilds a menu screen's right menu with back and menu commands and opens it five row heights
 * above the bar; with screenHeight 320, barHeight 20 and rowHeight 30 it opens at y 150.
 */
package app.chat;

final public class ScrollLayoutAction implements Command {
    private MenuScreen screen;

    ScrollLayoutAction(MenuScreen screen) {
        super();
        this.screen = screen;
    }

    public void execute() {
        this.screen.clearRightCommands();
        this.screen.addRightCommand(Config.getBackCommand());
        this.screen.addRightCommand(Config.getMenuCommand());
        this.screen.openRightMenu(13, Game.screenHeight - Screen.barHeight - 5 * this.screen.rowHeight);

    }
}
