package app.chat;

public class Vibrator {
    public static Vibrator instance;

    static {
        // Registered as 29 so the Static registry resets instance with the rest.
        Static.regClass(29);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
