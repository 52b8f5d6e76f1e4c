package app.chat;

public class BrowserPanel {
    public static BrowserPanel instance;
    public static Object pages;

    static {
        Static.regClass(10);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
