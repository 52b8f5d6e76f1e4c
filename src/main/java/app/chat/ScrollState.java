package app.chat;

public class ScrollState {
    public static int offset;
    public static int target;

    static {
        // Registers with Static under its own index before the hook runs.
        Static.regClass(4);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
