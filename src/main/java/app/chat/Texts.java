package app.chat;

public class Texts {
    public static Texts instance;
    public static int language;

    static {
        Static.regClass(8);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
