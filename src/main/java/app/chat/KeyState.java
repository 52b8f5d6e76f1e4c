package app.chat;

/**
 * One static int; loading the class registers it with Static.
 */
public class KeyState {
    public static int pressed;

    static {
        Static.regClass(15);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
