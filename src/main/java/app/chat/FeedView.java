package app.chat;

import javax.microedition.lcdui.Image;

/**
 * Holds static state only; it registers with Static when loaded and has no methods.
 */
public class FeedView {
    public static boolean active;
    public static boolean blinking;
    public static Image icon;
    public static Object listener;
    public static String message;
    public static boolean sound;
    public static boolean vibrate;
    public static boolean visible;

    static {
        Static.regClass(45);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
