package app.chat;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * The fonts the screens draw with, plus text helpers that measure with them. Each field is its own
 * FontSet, so a colour set on one does not change another.
 */
public class Fonts {
    public static FontSet bigFont;
    public static FontSet body;
    public static FontSet defaultFont;
    public static FontSet font;
    public static FontSet header;
    public static FontSet headerFont;
    public static FontSet heading;
    public static FontSet normal;
    public static FontSet regular;
    public static FontSet small;
    public static FontSet textFont;

    static {
        cinitclone();
    }

    public static void cinitclone() {
        // Body text: plain, medium.
        font = new FontSet(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        normal = new FontSet(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        regular = new FontSet(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        body = new FontSet(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        defaultFont = new FontSet(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        textFont = new FontSet(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        // Titles: bold, medium.
        header = new FontSet(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        headerFont = new FontSet(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        heading = new FontSet(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        bigFont = new FontSet(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        small = new FontSet(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    /**
     * Input text without leading and trailing white space, so blank input trims to "". Null stays
     * null.
     */
    public static String trim(String text) {
        if (text == null) {
            return null;
        }
        return text.trim();
    }

    /**
     * Breaks text into lines no wider than width in the given font: at '\n', and at spaces where a
     * line gets too wide. A word wider than a whole line is cut between characters. Null text gives
     * no lines.
     */
    public static String[] wrap(String text, int width, FontSet fontSet) {
        Vector lines = new Vector();
        if (text != null) {
            if (fontSet == null) {
                // A null font falls back to the plain medium body font.
                fontSet = font;
            }
            int start = 0;
            // The <= gives a trailing '\n' its own empty line: "a\n" gives "a" and "". Empty text
            // gives one empty line.
            while (start <= text.length()) {
                int end = text.indexOf('\n', start);
                if (end < 0) {
                    end = text.length();
                }
                wrapParagraph(text.substring(start, end), width, fontSet, lines);
                start = end + 1;
            }
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    // Adds the lines of one paragraph (text without '\n') to lines; an empty paragraph is one
    // empty line.
    private static void wrapParagraph(String text, int width, FontSet fontSet, Vector lines) {
        String line = "";
        int start = 0;
        // The <= still takes the word after a trailing space, so "" gives one empty word.
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            // Repeated spaces become empty words, so they stay in the line.
            String candidate = line.length() == 0 ? word : line + " " + word;
            // A width of 0 or less turns wrapping off, and each paragraph becomes one line.
            if (width <= 0 || fontSet.stringWidth(candidate) <= width) {
                line = candidate;
            } else {
                // The filled line is emitted before the word that did not fit starts a new one.
                if (line.length() > 0) {
                    lines.addElement(line);
                }
                // The length > 1 test keeps a single character wider than the width as it is, so
                // the loop always ends.
                while (word.length() > 1 && fontSet.stringWidth(word) > width) {
                    int count = fitChars(word, width, fontSet);
                    lines.addElement(word.substring(0, count));
                    word = word.substring(count);
                }
                line = word;
            }
            start = end + 1;
        }
        // The last line is always added, so every paragraph gives at least one line.
        lines.addElement(line);
    }

    // Number of leading characters of word that fit in width; at least one, so cutting always
    // moves on.
    private static int fitChars(String word, int width, FontSet fontSet) {
        int count = 1;
        // Each step measures a prefix that is one character longer.
        while (count < word.length() && fontSet.stringWidth(word.substring(0, count + 1)) <= width) {
            count++;
        }
        return count;
    }
}
