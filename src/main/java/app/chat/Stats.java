package app.chat;

public class Stats {
    public static int[] counts;
    public static String[][] items;
    public String lastInput;
    public ContactList list;
    public static Object counters;
    public static Stats instance;

    static {
        Static.regClass(22);
        cinitclone();
    }

    public static void buyItem(Stats stats, String text, int value) {
    }

    public static void record(String text) {
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
