package app.chat;

public class Settings {
    public String downloadName;
    public String downloadPath;
    public String rootName;
    public String rootPath;
    public static Settings instance;

    static {
        Static.regClass(50);
        cinitclone();
    }

    public static Settings getInstance() {
        return null;
    }

    public static void load() {
    }

    public static byte[] toBytes(MediaFile mediaFile) {
        return null;
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
