package app.chat;

public class PauseState {
    /**
     * One shared flag for the whole program; it is static, not per instance.
     */
    public static boolean paused;

    static {
        Static.regClass(27);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
