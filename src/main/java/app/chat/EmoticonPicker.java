package app.chat;

public class EmoticonPicker {
    public static EmoticonPicker instance;

    static {
        Static.regClass(41);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
