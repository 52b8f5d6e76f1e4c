package app.chat;

import javax.microedition.lcdui.Graphics;

/**
 * One-line input line: printable key codes are typed in as they are, clear deletes before the
 * caret, left and right move the caret. The line scrolls sideways to keep the caret in view. Screen
 * asks whether the caret is at either end before it lets left or right switch tabs.
 */
public class Prompt extends Item {
    private StringBuffer text;
    private int caret;
    // pixels of text scrolled out to the left
    private int scrollX;

    public Prompt() {
        text = new StringBuffer();
        caret = 0;
        scrollX = 0;
        // Leaves 3 px of padding above and below the text, which is drawn at y + 3; a 16 px font
        // gives a height of 22.
        height = Fonts.normal.getHeight() + 6;
    }

    public String getTypeName() {
        return "olaPrompt";
    }

    public boolean isAtEnd() {
        return caret >= text.length();
    }

    public boolean isAtStart() {
        return caret <= 0;
    }

    public void keyPressed(int keyCode) {
        if (keyCode == -3) {
            if (caret > 0) caret--;
        } else if (keyCode == -4) {
            if (caret < text.length()) caret++;
        } else if ((keyCode == -8) || (keyCode == 8)) {
            if (caret > 0) {
                // The deleted character is at caret - 1, just before the caret.
                text.deleteCharAt(caret - 1);
                caret--;
            }
        } else if ((keyCode >= 32) && (keyCode != 127)) {
            text.insert(caret, (char) keyCode);
            caret++;
        } else {
            // Codes that match none of the branches, negatives included, return without
            // invalidating the screen.
            return;
        }
        if (screen != null) {
            screen.invalidate();
        }
    }

    public void paint(Graphics g) {
        FontSet font = Fonts.normal;
        g.setColor(16777215);
        g.fillRect(x, y, width, height);
        if (focused) {
            Game.drawBorder(g, Game.palette[60], x, y, width, height, 2);
        } else {
            g.setColor(8421504);
            g.drawRect(x, y, width - 1, height - 1);
        }
        String all = text.toString();
        // scroll so the caret stays inside the box with 3 px to spare on each side
        int inner = width - 6;
        // Example: width 100 gives inner 94; a caret at 120 px with scrollX 0 moves scrollX to 26
        // and draws the caret at x + 97.
        int caretX = font.stringWidth(all.substring(0, caret));
        if (caretX - scrollX > inner) {
            scrollX = caretX - inner;
        } else if (caretX < scrollX) {
            scrollX = caretX;
        }
        // The old clip is saved and restored so that painting after this item is not limited to
        // the box.
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        g.clipRect(x + 2, y + 2, width - 4, height - 4);
        font.setColor(0);
        font.drawString(g, all, x + 3 - scrollX, y + 3, Graphics.LEFT | Graphics.TOP);
        if (focused) {
            int cx = x + 3 + caretX - scrollX;
            g.setColor(0);
            g.drawLine(cx, y + 3, cx, y + 3 + font.getHeight() - 1);
        }
        g.setClip(clipX, clipY, clipW, clipH);
    }
}
