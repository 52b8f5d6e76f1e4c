package app.chat;

/**
 * "Share": the shown item's name and code go to the chat window's input (Game.selectionText), and
 * the chat window shows.
 */
public class ShareAction implements Command {
    public ShareAction() {
    }

    public void execute() {
        Game.closeMenus();
        int index = ItemScreen.selectedIndex;
        // A row outside the items table shows an error instead of sharing.
        if ((index < 0) || (index >= Stats.items.length)) {
            Game.showError();
            return;
        }
        // the same tag as an entry sent to the chat (BuildSelectionTextAction)
        Game.selectionText = Stats.items[index][3] + " #" + '\u001b' + Stats.items[index][1] + "#";
        Game.showChat();
    }
}
