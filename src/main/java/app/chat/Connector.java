package app.chat;

/**
 * Holds only the queue slot; loading the class registers it and runs cinitclone.
 */
public class Connector {
    public static Object queue;

    static {
        Static.regClass(38);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
