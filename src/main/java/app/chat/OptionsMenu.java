package app.chat;

/**
 * Offers a screen the options: in its options menu each opens as a new screen that Back leaves,
 * in its popup menu each opens in place of the current screen.
 */
public class OptionsMenu {
    public OptionsMenu(Screen screen, Option[] options) {
        for (int i = 0; options != null && i < options.length; i++) {
            screen.addRightCommand(new MenuItem(options[i].getName(), new OpenOptionAction(this, options, i)));
            screen.addLeftCommand(new MenuItem(options[i].getName(), new OpenOptionInPlaceAction(this, options, i)));
        }
    }
}
