package app.chat;

public class ItemSelectCommand implements Command {
    public ItemSelectCommand(ItemListCommand itemListCommand, int value) {
    }

    public void execute() {
    }
}
