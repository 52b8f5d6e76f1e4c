package app.chat;

/**
 * The web browser tab.
 */
public class BrowserPanel extends Screen {
    public static BrowserPanel instance;
    public static Object pages;

    static {
        Static.regClass(10);
        cinitclone();
    }

    public BrowserPanel() {
        title = Strings.getInstance().web;
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
