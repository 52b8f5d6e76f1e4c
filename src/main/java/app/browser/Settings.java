package app.browser;

/**
 * Holds statics that Static.clears(0) resets to their defaults; any new static here needs a
 * matching reset there.
 */
public final class Settings {
    /**
     * Static.clears(0) sets these back to false and null, so nothing should count on them
     * surviving it.
     */
    public static boolean flag1, flag2, flag3, flag4;
    public static Object obj1, obj2, obj3;

    static {
        // Registers id 0, the id that Static.cinitclones and Static.clears dispatch to this class.
        Static.regClass(0);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
