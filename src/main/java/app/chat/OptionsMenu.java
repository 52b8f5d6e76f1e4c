package app.chat;

/**
 * Offers a screen the options: in its options menu each opens as a new screen that Back leaves,
 * in its popup menu each opens in place of the current screen. For an entry of a list it offers
 * the entry's text to the chat window's input, and the entry opened.
 */
public class OptionsMenu {
    public OptionsMenu(Screen screen, Option[] options) {
        // A null options array adds no commands.
        for (int i = 0; options != null && i < options.length; i++) {
            // Each option gets two commands with the same index: the right one opens it as a new
            // screen, the left one opens it in place.
            screen.addRightCommand(new MenuItem(options[i].getName(), new OpenOptionAction(this, options, i)));
            screen.addLeftCommand(new MenuItem(options[i].getName(), new OpenOptionInPlaceAction(this, options, i)));
        }
    }

    public OptionsMenu(Screen screen, MenuEntry entry) {
        Strings strings = Strings.getInstance();
        screen.addLeftCommand(new MenuItem(strings.send + " " + strings.to + " " + strings.chat, new BuildSelectionTextAction(this, entry)));
        screen.addLeftCommand(new MenuItem(strings.view, new OpenItemAction(this, entry)));
    }
}
