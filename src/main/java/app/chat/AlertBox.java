package app.chat;

public class AlertBox {
    public static String message;
    public static String title;

    static {
        // Id 32 is the one Static's registry dispatches to this class.
        Static.regClass(32);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
