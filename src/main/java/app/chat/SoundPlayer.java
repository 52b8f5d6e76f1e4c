package app.chat;

public class SoundPlayer {
    public static SoundPlayer instance;

    static {
        // Registers with Static under its own index before the hook runs.
        Static.regClass(26);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
