package app.chat;

public class Connection {
    public static boolean closed;
    public static boolean compressed;
    public static boolean connected;
    public static boolean connecting;
    public static Object host;
    public static Object input;
    public static Connection instance;
    public static long lastActivity;
    public static Object listener;
    public static Object output;
    public static boolean reconnect;
    public static boolean secure;
    public static Object sessionId;
    public static Object socket;
    public static boolean waiting;

    static {
        Static.regClass(39);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
