package app.chat;

public class PopupMenu {
    public static Object items;
    /**
     * Both fields are static, so one popup state is shared across the program.
     */
    public static int selected;

    static {
        Static.regClass(12);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
