package app.browser;

/**
 * Holds statics that Static.clears(3) resets to their defaults; any new static here needs a
 * matching reset there.
 */
public final class Globals {
    /**
     * Static.clears(3) sets these back to 0 and null, so nothing should count on them surviving
     * it.
     */
    public static int num1, num2, num3, num4;
    public static Object obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9, obj10;

    static {
        // Registers id 3, the id that Static.cinitclones and Static.clears dispatch to this class.
        Static.regClass(3);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
