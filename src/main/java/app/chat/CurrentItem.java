package app.chat;

public class CurrentItem {
    public static String code;
    public static String title;
}
