/*
 * Turns typed smiley tokens into "|0nn" codes, and draws icons and smileys from two image strips.
 * cinitclone fills the static coordinate and token tables when the class loads. The images are
 * loaded once, the first time drawIcon or drawSmiley reaches getInstance. replaceSmileys rewrites
 * text so every known token becomes a three-digit code set off by spaces, and every "|n", "|u",
 * "|h" or "|c" code gets a space before it. drawIcon draws types -20 to 0 from the local tables
 * and hands other types to IconSet. drawSmiley draws sprite ids 0 to 27 and returns the width
 * drawn.
 */
package app.chat;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Emoticon rendering: maps ASCII smiley tokens (":-)", ":D", ...) to "|0nn"
 * sprite codes and draws sprite regions via direct drawRegion calls. Holds the
 * inline sprite coordinate tables and the "|x" icon code prefixes.
 */
public final class Emoticons {

    /**
     * Created by getInstance when first needed; its constructor is the one place the two images
     * are loaded.
     */
    public static Emoticons instance = null;

    /**
     * Both images stay null until the instance is created. A load that throws leaves that image,
     * and any not yet loaded, unset.
     */
    public static Image smileyImage;
    public static Image iconImage;

    public static String[] smileyNames;
    public static int[] iconX;
    public static int[] iconY;
    public static int[] iconWidth;
    public static int[] iconHeight;

    public static int[] smileyIds;

    public static String[] iconNames;

    public static int[] spriteX;
    public static int[] spriteY;
    public static int[] spriteWidth;
    public static int[] spriteHeight;
    /**
     * drawSmiley adds this to y, so a sprite with offset 2 is drawn two pixels lower than asked.
     */
    public static int[] spriteYOffset;
    public static int[] spriteXOffset;

    static {
        Static.regClass(47);
        // Runs at class load, so the tables are filled before any static method reads them.
        cinitclone();
    }

    /**
     * The icon tables have 21 entries each, indexed by type + 20; the sprite tables have 28
     * entries each, indexed by sprite id.
     */
    public static void cinitclone() {
        // Icon regions sit side by side in one row: each x is the previous x plus the previous
        // width (0+20=20, 20+8=28), and every y is 0.
        iconX = new int[]{
            0, 20, 28, 34, 50, 66, 82, 98, 113, 124, 140, 163, 171, 181, 189, 203, 219, 235, 251, 265, 275
        };
        iconY = new int[]{
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };
        iconWidth = new int[]{
            20, 8, 6, 16, 16, 16, 16, 15, 11, 16, 23, 8, 10, 8, 14, 16, 16, 16, 14, 10, 6
        };
        iconHeight = new int[]{
            19, 11, 10, 16, 16, 16, 16, 13, 15, 16, 20, 8, 10, 14, 8, 16, 16, 16, 14, 11, 12
        };
        // Parallel to smileyIds: entry i of smileyNames maps to sprite code smileyIds[i]. Longer
        // tokens come before their shorter forms, so ":-)" is replaced before ":)" could match
        // inside it.
        smileyNames = new String[]{
            ":-)", ":-P", ">:D<", ":))", ":\">", "B-)", ":-X", ":-*", ":-|", ":-D", ";-)", "I-)", "(:|", ":-/",
            ":-<", ":-&", ":-(", ":-B", ":-O", ":-h", ":-S", ":-?", ":((", "=((", "=;", ":-W", "X-(", ">:)",
            ":)", ":-p", ">:d", "b-)", ":-x", ":-d", ";-)", "i-)", "(:|", ":-b", ":-o", ":-h", ":-s", ":-?", "=;", ":-w", "x-(",
            ":P", ":X", ":*", ":|", ":D", ";)", ":(", ":O", "X(",
            ":p", ":x", ":d", ";)", ":o", "x("
        };
        // Both arrays hold 60 entries. Ids repeat because case variants and short forms share a
        // sprite: ":)" and ":-)" both give 0, and ":P" and ":-P" both give 1.
        smileyIds = new int[]{
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27,
            0, 1, 2, 5, 6, 9, 10, 11, 12, 17, 18, 19, 20, 21, 24, 25, 26,
            1, 6, 7, 8, 9, 10, 16, 18, 26,
            1, 6, 9, 10, 18, 26
        };
        String[] shouts = {"alo!", "ding!", "haha!", "ph\u00f9!", "grr!", "eh!", "zzz!"};
        // replaceSmileys compares only each code's second character, taken after a '|' in the
        // text.
        iconNames = new String[]{"|n", "|u", "|h", "|c"};
        // Sprites also form one row: 0+20=20, 20+20=40, 40+41=81, and so on up to id 27 at x 628
        // with width 22; every y is 0.
        spriteX = new int[]{
            0, 20, 40, 81, 101, 121, 143, 166, 186, 206, 226, 247, 272, 292, 319, 339, 362, 382, 409, 431, 453,
            473, 497, 526, 557, 581, 606, 628
        };
        spriteY = new int[]{
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };
        spriteWidth = new int[]{20, 20, 41, 20, 20, 22, 23, 20, 20, 20, 21, 25, 20, 27, 20,
            23, 20, 27, 22, 22, 20, 24, 29, 31, 24, 25, 22, 22};
        spriteHeight = new int[]{20, 20, 20, 21, 20, 20, 20, 20, 20, 22, 21, 21, 21, 20, 20,
            20, 20, 20, 20, 20, 20, 22, 20, 22, 20, 20, 21, 22};
        spriteYOffset = new int[]{
            2, 2, 2, 1, 2, 2, 2, 2, 2, 0, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 1, 2, 1, 2, 2, 1, 1
        };
        spriteXOffset = new int[]{
            0, 0, 0, -2, 0, 0, 1, -2, 0, 0, -1, 0, 0, 3, 0, -3, 0, 2, 0, -3, 0, 2, 0, 2, 1, 1, 0, -2
        };
    }

    /**
     * Both loads share one try, so a failure is swallowed and getInstance still returns an
     * instance.
     */
    private Emoticons() {
        try {
            smileyImage = Game.loadImage(getClass(), "smileys", 6041);
            iconImage = Game.loadImage(getClass(), "icons", 2100);
        } catch (Throwable t) {
        }
    }

    /**
     * Builds the instance only when none exists; later calls return the same one, so the images
     * load once.
     */
    private static Emoticons getInstance() {
        if (instance == null) {
            instance = new Emoticons();
        }
        return instance;
    }

    /**
     * Types -20 to 0 map to table indices 0 to 20: type -20 gives iconHeight[0] = 19, and type 0
     * gives iconHeight[20] = 12. IconSet answers every other type.
     */
    public static int getIconHeight(int type) {
        if (type >= -20 && type < 1) {
            return iconHeight[type + 20];
        } else {
            return IconSet.getInstance().getIconHeight(type);
        }
    }

    public static void drawIcon(Graphics g, int type, int x, int y, int anchor) {
        // Type 888 paints background and returns before getInstance, so this path never loads the
        // images.
        if (type == 888) {
            Game.paintBackground(g, x, y);
            return;
        }

        // Loads the images before either branch below; this also runs for NO_ICON, which then
        // draws nothing.
        Emoticons.getInstance();

        if (type == TreeNode.NO_ICON) {
            return;
        }

        // This branch draws the icon's region of iconImage.
        if (type >= -20 && type < 1) {
            // Transform 0 draws the region unrotated. For example, type -17 uses index 3: a 16 by
            // 16 region at x 34, y 0.
            g.drawRegion(
                    iconImage,
                    iconX[type + 20],
                    iconY[type + 20],
                    iconWidth[type + 20],
                    iconHeight[type + 20],
                    0,
                    x,
                    y,
                    anchor);
        } else {
            IconSet.getInstance().drawIcon(g, type, x, y, anchor);
        }
    }

    /**
     * Works in two passes. First, every token is replaced by its code, in smileyNames order and
     * case-sensitively. Because ":))" comes before ":)", "a:))" becomes "a |003" rather than "a
     * |000 )".
     */
    public static String replaceSmileys(String text) {
        //Formatear smiley keys
        for (int i = 0; i < smileyNames.length; i++) {
            int indexAt = 0;
            while (indexAt != -1) {
                // Each pass searches the updated text from its start, so the loop replaces every
                // occurrence and stops once indexOf returns -1.
                indexAt = text.indexOf(smileyNames[i]);
                if (indexAt != -1) {
                    // Ids below 10 get an extra zero, so the code always has three digits: id 7
                    // gives "|007" and id 12 gives "|012".
                    String smileyText = "|0";
                    if (smileyIds[i] < 10) {
                        smileyText = "|00";
                    }
                    smileyText = smileyText + smileyIds[i];
                    // A space is added on each side that is neither a space nor a text edge:
                    // "hi:-)there" becomes "hi |000 there".
                    if (indexAt > 0 && text.charAt(indexAt - 1) != ' ') {
                        smileyText = " " + smileyText;
                    }
                    if (indexAt + smileyNames[i].length() < text.length()) {
                        if (text.charAt(indexAt + smileyNames[i].length()) != ' ') {
                            smileyText = smileyText + " ";
                        }
                    }
                    text = text.substring(0, indexAt) + smileyText + text.substring(indexAt + (smileyNames[i]).length(), text.length());
                }
            }
        }

        //Formatear icon keys
        for (int i = 0; i < iconNames.length; i++) {
            // Second pass: a space is inserted before each '|' followed by the code's letter,
            // unless the '|' starts the text or already follows a space, so "ab|n" becomes "ab
            // |n". The bound uses the current length. After an insertion the next index lands on
            // the same '|', now after a space, so it is not padded twice.
            for (int j = 0; j < (text.length() - 1); j++) {
                if (text.charAt(j) == '|' && text.charAt(j + 1) == iconNames[i].charAt(1)) {
                    if (j > 0 && text.charAt(j - 1) != ' ') {
                        text = text.substring(0, j) + " " + text.substring(j, text.length());
                    }
                }
            }
        }
        return text;
    }

    /**
     * Returns the drawn width so that callers can advance x. Ids 28 to 34 use a fixed width of 40,
     * and ids of 35 or more return 0; neither has a region in the 28-entry sprite tables, so
     * neither draws anything.
     */
    public static int drawSmiley(Graphics g, int id, int x, int y, int anchor) {
        Emoticons.getInstance();
        int sx, sy, sh, sw, offsetY;
        if (id < 28) {
            sw = spriteWidth[id];
        } else {
            if (id >= 35) {
                return 0;
            }
            return 40;
        }
        sx = spriteX[id];
        sy = spriteY[id];
        sh = spriteHeight[id];

        offsetY = spriteYOffset[id];
        // Example: id 13 draws the 27 by 20 region at x 292 with its top at y + 2, and returns 27.
        g.drawRegion(
                smileyImage,
                sx,
                sy,
                sw,
                sh,
                0,
                x,
                y + offsetY,
                anchor);
        return sw;
    }
}
