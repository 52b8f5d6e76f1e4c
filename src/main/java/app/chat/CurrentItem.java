package app.chat;

/**
 * The item last opened, dropped or taken into use from an item list: its code and its title.
 */
public class CurrentItem {
    /**
     * These are static, so only one item is current at a time. Both are null until one is set.
     */
    public static String code;
    public static String title;
}
