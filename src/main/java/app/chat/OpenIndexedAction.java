package app.chat;

final public class OpenIndexedAction implements Command {
    private final int index;

    OpenIndexedAction(ItemListCommand owner, int index) {
    	super();
        // The index must be within Config.commandList or execute throws.
        this.index = index;
    }

    public void execute() {
        Game.openOption(Config.commandList[index], Game.canvas(), true);
    }
}
