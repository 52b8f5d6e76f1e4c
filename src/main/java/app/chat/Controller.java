package app.chat;

public class Controller {
    public static Controller instance;

    static {
        Static.regClass(23);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
