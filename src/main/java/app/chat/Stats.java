package app.chat;

public class Stats {
    public static int[] counts;
    public static String[][] items;
    public String lastInput;
    public ContactList list;
    public static Object counters;
    public static Stats instance;

    // What record() counts, by index in counts; any other text (the buddy whose profile was
    // viewed) counts at 0. SettingsStore keeps the counts as "index:count|...".
    private static final String[] EVENTS = { null, "olaList", "yahooList", "recent", "update" };

    static {
        Static.regClass(22);
        cinitclone();
    }

    public static void buyItem(Stats stats, String text, int value) {
    }

    // Counts one use of the event and stores the counts.
    public static void record(String text) {
        int index = 0;

        for (int i = 1; i < EVENTS.length; i++) {
            if (EVENTS[i].equals(text)) {
                index = i;
                break;
            }
        }

        counts[index]++;
        SettingsStore.getInstance().saveCounts();
    }

    // Static initialisation hook called through the Static registry: the counts start at zero
    // (SettingsStore loads the stored ones).
    public static void cinitclone() {
        counts = new int[EVENTS.length];
    }
}
