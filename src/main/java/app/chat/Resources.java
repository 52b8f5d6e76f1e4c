package app.chat;

/**
 * Holds only a static instance field and the init hook.
 */
public class Resources {
    public static Resources instance;

    static {
        // Registers with Static under its own index before the hook runs.
        Static.regClass(14);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
