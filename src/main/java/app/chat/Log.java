package app.chat;

public class Log {
    public static int count;
    public static Object entries;
    public static int level;

    static {
        Static.regClass(25);
        cinitclone();
    }

    public static void debug(Class owner, String text) {
    }

    public static void print(String text) {
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
