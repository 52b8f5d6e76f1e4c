package app.chat;

public class TextWrapper {
    public static Object lines;

    static {
        // Registered as 28 so the Static registry resets lines with the rest.
        Static.regClass(28);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
