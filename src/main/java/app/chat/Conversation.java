package app.chat;

public class Conversation {
    public static Object draft;
    public static int inputHeight;
    public static Conversation instance;
    public static int lineCount;
    public static Object lines;
    public static Object listener;
    public static Object messages;
    public static Object participants;
    public static int scrollMax;
    public static int scrollY;
    public static int selected;
    public static String title;
    public static boolean typing;
    public static int unread;

    static {
        Static.regClass(52);
        cinitclone();
    }

    public Object[] getMessages() {
        return null;
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
