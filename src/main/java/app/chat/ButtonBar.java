package app.chat;

public class ButtonBar {
    public static Object buttons;

    static {
        // Registers with Static before this class's own static hook runs.
        Static.regClass(34);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
