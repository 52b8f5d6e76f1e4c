package app.chat;

/**
 * Only registers itself with Static when loaded; it has no other behaviour.
 */
public class ErrorHandler {
    public static ErrorHandler instance;

    static {
        Static.regClass(42);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
