package app.chat;

/**
 * An entry of an options list: its name and the screen Game.openOption shows for it.
 */
public class Option {
    private final String name;
    /**
     * Package-visible so Game.openOption can read the screen directly.
     */
    final Screen screen;

    public Option(String name, Screen screen) {
        this.name = name;
        this.screen = screen;
    }

    public String getName() {
        return name;
    }
}
