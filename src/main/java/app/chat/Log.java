package app.chat;

/**
 * Debug output on System.out.
 */
public class Log {
    public static int count;
    public static Object entries;
    public static int level;

    static {
        // Registers the class with the Static registry before the class's own hook runs.
        Static.regClass(25);
        cinitclone();
    }

    // Prints text after the name of the class it comes from, e.g. "[app.chat.ImageCapture] ...".
    public static void debug(Class owner, String text) {
        // A null owner prints as "[?] text" rather than throwing.
        String name = owner == null ? "?" : owner.getName();
        System.out.println("[" + name + "] " + text);
    }

    /**
     * Prints the text as it is, with no class prefix.
     */
    public static void print(String text) {
        System.out.println(text);
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
