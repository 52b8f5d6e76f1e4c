package app.chat;

final public class OpenFirstAction implements Command {

    OpenFirstAction(MenuScreen screen) {
        super();
    }

    public void run() {
        // Always opens the first configured command; the screen argument is not kept.
        Game.open(Config.commandList[0], Game.getScreen(), true);
    }
}
