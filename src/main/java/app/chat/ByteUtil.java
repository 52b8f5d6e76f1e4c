package app.chat;

public class ByteUtil {
    public static Object buffer;

    static {
        // Registers with Static before this class's own static hook runs.
        Static.regClass(2);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
