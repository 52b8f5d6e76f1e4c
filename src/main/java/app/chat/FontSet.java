package app.chat;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A font for drawing text: an lcdui Font with its own current colour. Style changes pick the
 * matching Font of the same face and size.
 */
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

    private Font font;
    /**
     * Starts at 0 (black) until setColor is called.
     */
    private int color;

    static {
        Static.regClass(37);
        cinitclone();
    }

    public FontSet(int face, int style, int size) {
        this.font = Font.getFont(face, style, size);
    }

    /**
     * The anchor takes Graphics anchor bits; without a vertical bit the text hangs from y (TOP),
     * without a horizontal bit it starts at x (LEFT). The colour and font of g are put back after.
     */
    public void drawString(Graphics g, String text, int x, int y, int anchor) {
        if (text == null) {
            return;
        }
        // lcdui rejects an anchor with one axis set and the other missing. For example, HCENTER
        // alone becomes HCENTER|TOP here.
        if ((anchor & (Graphics.TOP | Graphics.BOTTOM | Graphics.BASELINE)) == 0) {
            anchor |= Graphics.TOP;
        }
        if ((anchor & (Graphics.LEFT | Graphics.RIGHT | Graphics.HCENTER)) == 0) {
            anchor |= Graphics.LEFT;
        }
        // The old colour and font are restored afterwards, so callers keep their own.
        int oldColor = g.getColor();
        Font oldFont = g.getFont();
        g.setFont(font());
        g.setColor(this.color);
        g.drawString(text, x, y, anchor);
        g.setColor(oldColor);
        g.setFont(oldFont);
    }

    /**
     * Measures with the font used for drawing, which follows the font mode.
     */
    public int getHeight() {
        return font().getHeight();
    }

    // Preferences' Font row: this font (the app's) in mode 0, the phone's system font in mode 1.
    private Font font() {
        // fontMode is read on every call, so changing it takes effect on the next paint without
        // new FontSets. In mode 1, styles set through setStyle do not show.
        return Config.fontMode == 1 ? Font.getDefaultFont() : this.font;
    }

    public void setColor(int color) {
        this.color = color;
    }

    // Takes Font style bits (Font.STYLE_BOLD is 1); face and size stay as they are.
    public void setStyle(int style) {
        // A new Font is fetched only when the style really changes.
        if (style != this.font.getStyle()) {
            this.font = Font.getFont(this.font.getFace(), style, this.font.getSize());
        }
    }

    public int stringWidth(String text) {
        // Null text measures 0, matching drawString, which draws nothing for null.
        if (text == null) {
            return 0;
        }
        return font().stringWidth(text);
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
