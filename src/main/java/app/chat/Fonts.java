package app.chat;

public class Fonts {
    public static FontSet bigFont;
    public static FontSet body;
    public static FontSet defaultFont;
    public static FontSet font;
    public static FontSet header;
    public static FontSet headerFont;
    public static FontSet heading;
    public static FontSet normal;
    public static FontSet regular;
    public static FontSet small;
    public static FontSet textFont;

    public static String trim(String text) {
        return null;
    }

    public static String[] wrap(String text, int value, FontSet fontSet) {
        return null;
    }
}
