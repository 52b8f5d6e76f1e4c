package app.chat;

public class StringUtils {
    public static Object buffer;

    static {
        Static.regClass(24);
        cinitclone();
    }

    public static String formatDate(long id) {
        return null;
    }

    public static String formatTime(long id) {
        return null;
    }

    public static String[] getEncodings() {
        return null;
    }

    public static ReportItem[] parseReportItems(String text) {
        return null;
    }

    public static String[] split(String text, String text2) {
        return null;
    }

    public static String[] split(String text, String text2, int value) {
        return null;
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
