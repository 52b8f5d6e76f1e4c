package app.chat;

public class Notifier {
    /**
     * Shared static state: every caller reads and writes the same flags, with no synchronisation.
     */
    public static boolean active;
    public static Object listener;
    public static String message;
    public static boolean sound;
    public static boolean vibrate;
    public static boolean visible;

    static {
        Static.regClass(21);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
