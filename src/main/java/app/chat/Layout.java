package app.chat;

/**
 * Static width and height fields; loading the class registers it with Static.
 */
public class Layout {
    public static int height;
    public static int width;

    static {
        Static.regClass(19);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
