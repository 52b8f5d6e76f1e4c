package app.chat;

public class History {
    public static History instance;

    static {
        Static.regClass(51);
        cinitclone();
    }

    public void add(String text, String text2) {
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
