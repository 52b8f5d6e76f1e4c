package app.chat;

public class WaitScreen {
    public static WaitScreen instance;

    static {
        // Registered as 43 so the Static registry resets instance with the rest.
        Static.regClass(43);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
