package app.chat;

import javax.microedition.lcdui.Graphics;

public class FontSet {
    public static int boldMarker;
    public static int charWidth;
    public static int colorMarker;
    public static Object glyphs;
    public static FontSet instance;
    public static int italicMarker;
    public static FontSet largeFont;
    public static int lineHeight;
    public static int linkMarker;
    public static FontSet mediumFont;
    public static int newlineChar;
    public static FontSet smallFont;
    public static int smileyMarker;
    public static int spaceChar;
    public static int underlineMarker;

    static {
        Static.regClass(37);
        cinitclone();
    }

    public void drawString(Graphics g, String text, int value, int value2, int value3) {
    }

    public int getHeight() {
        return 0;
    }

    public void setColor(int value) {
    }

    public void setStyle(int value) {
    }

    public int stringWidth(String text) {
        return 0;
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
