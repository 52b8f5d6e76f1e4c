package app.chat;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * Text helpers: date and time display, splitting at a literal separator, and the parts of stored
 * settings kept as text.
 */
public class StringUtils {
    public static Object buffer;

    static {
        // Runs once, on first use of the class, before any helper below is called.
        Static.regClass(24);
        cinitclone();
    }

    // A time in milliseconds as a day, e.g. "05/03/2010".
    public static String formatDate(long time) {
        Calendar calendar = toCalendar(time);
        // Calendar months start at 0, hence the + 1. The year is not padded. The date is taken in
        // the device's default time zone.
        return new StringBuffer(10).append(twoDigits(calendar.get(Calendar.DAY_OF_MONTH))).append('/')
                .append(twoDigits(calendar.get(Calendar.MONTH) + 1)).append('/')
                .append(calendar.get(Calendar.YEAR)).toString();
    }

    /**
     * A time in milliseconds for a list line: the clock time ("14:05") when it is today, otherwise
     * the day and the clock time ("05/03 14:05").
     */
    public static String formatTime(long time) {
        Calendar calendar = toCalendar(time);
        Calendar now = toCalendar(System.currentTimeMillis());
        StringBuffer sb = new StringBuffer(11);
        // Same day means same year, month and day, so a time on this date a year ago still shows
        // the date; the year is never shown.
        if (calendar.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                || calendar.get(Calendar.MONTH) != now.get(Calendar.MONTH)
                || calendar.get(Calendar.DAY_OF_MONTH) != now.get(Calendar.DAY_OF_MONTH)) {
            sb.append(twoDigits(calendar.get(Calendar.DAY_OF_MONTH))).append('/')
                    .append(twoDigits(calendar.get(Calendar.MONTH) + 1)).append(' ');
        }
        sb.append(twoDigits(calendar.get(Calendar.HOUR_OF_DAY))).append(':')
                .append(twoDigits(calendar.get(Calendar.MINUTE)));
        return sb.toString();
    }

    /**
     * The camera's snapshot requests by capture mode, two a resolution: 160x120 (entries 0 and 1),
     * 640x480 (2 and 3) and 1280x960 (4 and 5). Each resolution is asked in the first two encodings
     * the platform lists in "video.snapshot.encodings" (their sizes dropped), else in jpeg and png,
     * e.g. "encoding=jpeg&width=160&height=120".
     */
    public static String[] getEncodings() {
        String property = System.getProperty("video.snapshot.encodings");
        // A missing property becomes "", which splits to an empty array because limit 0 drops the
        // lone empty part.
        String[] listed = split(property == null ? "" : property, " ");
        String[] encodings = new String[] { null, null, "encoding=jpeg", "encoding=png" };
        int count = 0;
        for (int i = 0; i < listed.length && count < 2; i++) {
            // Cut at the first '&' so the listed sizes are dropped, e.g. "encoding=png&width=320"
            // gives "encoding=png".
            String encoding = split(listed[i], "&", 2)[0];
            // Listings not starting with "encoding=" are skipped, as is a repeat of the first
            // encoding.
            if (encoding.startsWith("encoding=") && (count == 0 || !encoding.equals(encodings[0]))) {
                encodings[count++] = encoding;
            }
        }
        // too few listed: jpeg and png fill the places left
        for (int i = 2; count < 2; i++) {
            // Ends by index 3 at the latest, since jpeg and png differ. For example, with only
            // jpeg listed, index 2 repeats it and png is taken.
            if (count == 0 || !encodings[i].equals(encodings[0])) {
                encodings[count++] = encodings[i];
            }
        }
        String[] sizes = { "&width=160&height=120", "&width=640&height=480", "&width=1280&height=960" };
        String[] result = new String[6];
        for (int i = 0; i < result.length; i++) {
            // Even entries use the first encoding and odd entries the second; i / 2 picks the
            // size. For example, entry 3 is the second encoding at 640x480.
            result[i] = encodings[i % 2] + sizes[i / 2];
        }
        return result;
    }

    /**
     * Reads what SettingsStore.saveReport stores: the item count on the first line, then one
     * "name:alias" line per renamed item, e.g. "2\nbob:Bobby". Gives one item per such line.
     */
    public static ReportItem[] parseReportItems(String text) {
        if (text == null) {
            return null;
        }
        String[] lines = split(text, "\n", -1);
        Vector items = new Vector();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            // A line with no colon, or with the colon first (an empty name), is skipped.
            if (colon <= 0) {
                continue;
            }
            // Split at the first colon, so the alias keeps any later colons.
            ReportItem item = new AliasItem(lines[i].substring(colon + 1));
            item.setName(lines[i].substring(0, colon));
            items.addElement(item);
        }
        ReportItem[] result = new ReportItem[items.size()];
        items.copyInto(result);
        return result;
    }

    // Splits at every separator and drops empty parts at the end.
    public static String[] split(String text, String separator) {
        return split(text, separator, 0);
    }

    /**
     * Splits text at each occurrence of separator (taken literally). As String.split: a positive
     * limit gives at most that many parts, the last holding the rest; 0 drops empty parts at the
     * end; a negative limit keeps them. Null text gives null.
     */
    public static String[] split(String text, String separator, int limit) {
        if (text == null) {
            return null;
        }
        Vector parts = new Vector();
        if (separator == null || separator.length() == 0) {
            parts.addElement(text);
        } else {
            int start = 0;
            int index;
            // The limit stops splitting after limit - 1 parts so the last holds the rest, e.g.
            // split("a:b:c", ":", 2) gives "a" and "b:c".
            while ((limit <= 0 || parts.size() < limit - 1) && (index = text.indexOf(separator, start)) >= 0) {
                parts.addElement(text.substring(start, index));
                // Moves past the whole separator, so matches do not overlap: split("aaa", "aa",
                // -1) gives "" and "a".
                start = index + separator.length();
            }
            parts.addElement(text.substring(start));
        }
        // For example, "a,b,," split at "," gives a and b here, but a, b, "" and "" with a
        // negative limit. Empty text gives an empty array.
        if (limit == 0) {
            while (parts.size() > 0 && ((String) parts.lastElement()).length() == 0) {
                parts.removeElementAt(parts.size() - 1);
            }
        }
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    private static Calendar toCalendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        return calendar;
    }

    private static String twoDigits(int value) {
        // Pads only one-digit values; callers pass a day, month, hour or minute, all under 100.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }

    // A report item restored from storage, carrying the alias saved for it.
    private static final class AliasItem extends ReportItem {
        private final String alias;

        AliasItem(String alias) {
            this.alias = alias;
        }

        public String getAlias() {
            return this.alias;
        }
    }
}
