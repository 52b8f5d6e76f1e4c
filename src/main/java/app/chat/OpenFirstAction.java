/*
 * Command that opens the first Config.commandList entry on the game canvas; an empty list throws.
 */
package app.chat;

final public class OpenFirstAction implements Command {

    OpenFirstAction(MenuScreen screen) {
        super();
    }

    public void execute() {
        Game.openOption(Config.commandList[0], Game.canvas(), true);
    }
}
