package app.chat;

/**
 * "Search": asks for an item's code or a word of its name and opens the first item known that
 * matches; a code not known here is looked up on the server.
 */
public class SearchAction implements Command {
    public SearchAction() {
    }

    public void execute() {
        Strings strings = Strings.getInstance();
        Game.closeMenus();
        Game.showDialog(strings.labelSearch, new String[] { strings.ok, strings.cancel }, new Command[] { new Command() {
            public void execute() {
                // A null field counts as empty. Empty input returns with the dialog still open.
                String text = (Game.fieldInput.getText() == null) ? "" : Game.fieldInput.getText().trim();
                if (text.length() == 0) {
                    return;
                }
                Game.hideDialog();
                String word = text.toLowerCase();
                // With no match, the typed text goes to the server as the code.
                String code = text;
                for (int i = 0; i < Stats.items.length; i++) {
                    // Column 1 is the code, matched whole and ignoring case. Column 3 is the name,
                    // matched as a lower-case substring. The first row that matches wins.
                    if (Stats.items[i][1].equalsIgnoreCase(text) || (Stats.items[i][3].toLowerCase().indexOf(word) >= 0)) {
                        code = Stats.items[i][1];
                        break;
                    }
                }
                ChatController.getInstance().openItem(code);
            }
        }, Game.cancelCommand }, 4);
    }
}
