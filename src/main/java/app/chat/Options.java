/*
 * Options holds shared state in public static fields only, so any class reads and writes them
 * directly through the class name, without making an instance. Until other code assigns them,
 * every boolean starts false, every number zero and every reference null. The first use of the
 * class runs its static block, which registers the class with Static and then calls the empty
 * cinitclone hook.
 */
package app.chat;

import javax.microedition.lcdui.Image;

public class Options {
    /**
     * Each Option pairs a display name with the screen opened for it; the array is null until
     * assigned.
     */
    public static Option[] entries;
    public static boolean itemSelected;
    public static int volumeLevel;
    public static Object cache;
    public static Object choices;
    public static Object defaults;
    public static Object descriptions;
    public static Object groups;
    public static Object history;
    public static Image icons;
    public static Options instance;
    public static Object keys;
    public static Object labels;
    public static String language;
    public static Object listeners;
    public static Object profile;
    public static Object selection;
    public static String status;
    public static String statusText;
    public static Object theme;
    public static Object titles;
    public static Object values;
    public static boolean autoLogin;
    public static boolean away;
    public static boolean busy;
    public static boolean changed;
    public static boolean compact;
    public static boolean enabled;
    public static boolean fullScreen;
    public static boolean invisible;
    public static boolean loaded;
    public static boolean nightMode;
    public static boolean savePassword;
    public static boolean showAvatars;
    public static boolean showOffline;
    public static boolean showTime;
    public static boolean sound;
    public static boolean vibration;
    public static boolean visible;
    public static int count;
    public static int height;
    public static int index;
    public static int mode;
    public static int offset;
    public static int page;
    public static int pageCount;
    public static int state;
    public static int width;
    public static int x;
    public static int y;
    public static long lastSaveTime;
    public static long startTime;

    static {
        // The static block runs once, when the class is first initialised, so registration always
        // comes before the hook.
        Static.regClass(44);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
