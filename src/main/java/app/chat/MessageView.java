package app.chat;

public class MessageView {
    /**
     * Both fields are typed Object, so readers must cast to whatever was stored.
     */
    public static Object lines;
    public static Object lineWidths;

    static {
        Static.regClass(6);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
