package app.chat;

/**
 * One shared instance field; loading the class registers it with Static.
 */
public class ImageCache {
    public static ImageCache instance;

    static {
        Static.regClass(1);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
