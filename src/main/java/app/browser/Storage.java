package app.browser;

/**
 * Holds statics that Static.clears(4) resets to their defaults; any new static here needs a
 * matching reset there.
 */
public final class Storage {
    /**
     * Static.clears(4) sets these back to false and null, so nothing should count on them
     * surviving it.
     */
    public static boolean flag1;
    public static Object obj1, obj2, obj3, obj4, obj5, obj6;

    static {
        // Registers id 4, the id that Static.cinitclones and Static.clears dispatch to this class.
        Static.regClass(4);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
