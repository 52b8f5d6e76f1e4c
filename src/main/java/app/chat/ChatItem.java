package app.chat;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

/**
 * Text field drawn on the canvas: a label line above a one-line box. The value is edited in place
 * with the keys (phone keypad digits use multi-tap, other printable codes insert themselves, clear
 * deletes, left and right move the caret) or, on fire or a tap at the caret, in the native input
 * box (Game.fieldInput), whose text comes back through PasswordMaskAction. Mode 2 is a password
 * field: the shown text is one '*' per character.
 */
public class ChatItem extends Item {
    // caret index into the text, 0 to its length
    public int caret;
    // number of lines the shown text wraps into at the box width (at least 1)
    public int lineCount;
    // selected range as int[] {start, end}, or null; a pending multi-tap letter counts as selected
    public Object selection;
    public static Image bubbleImage;
    public static int iconSize;
    public static int lineHeight;
    public static FontSet nameFont;
    public static Image statusIcons;
    public static FontSet textFont;
    public static FontSet timeFont;

    private String label;
    // the real value, and the text shown for it (the same, or stars in mode 2)
    private String value;
    private String text;
    private String hint;
    private String title;
    private int mode;
    // false: the keys do not edit in place, the native input box is the only editor
    private boolean editable;
    // start index of each wrapped line of the shown text
    private int[] lineStarts;

    // multi-tap: the digit key being cycled, how far, and when it was last pressed
    private int tapKey;
    private int tapIndex;
    private long tapTime;

    // pointer press inside the box: selection anchor, and whether the press may open the input box
    private boolean pressed;
    private boolean openOnRelease;
    private int anchor;

    private int blinkTicks;
    private boolean caretShown;

    static {
        Static.regClass(9);
        cinitclone();
    }

    public ChatItem(String label, String value, int x, int y, int width, int mode) {
        this.label = (label == null) ? "" : label;
        this.mode = mode;
        this.editable = true;
        this.x = x;
        this.y = y;
        this.width = width;
        this.caretShown = true;
        this.height = labelHeight() + boxHeight();
        setValue(value);
    }

    public static String getMaskText(ChatItem chatItem) {
        return chatItem.text;
    }

    public static int getMode(ChatItem chatItem) {
        return chatItem.mode;
    }

    // the real value, not the shown one
    public static String getText(ChatItem chatItem) {
        return chatItem.value;
    }

    // Sets only the shown text (PasswordMaskAction builds the stars with it).
    public static void setMaskText(ChatItem chatItem, String text) {
        chatItem.text = (text == null) ? "" : text;
        chatItem.wrap();
    }

    /**
     * Ends an edit in the native input box: back to the canvas with the caret after the new value.
     */
    public void finish() {
        Game.hideDialog();
        endTap();
        selection = null;
        caret = value.length();
        wrap();
        repaint();
    }

    public String getText() {
        return value;
    }

    public String getTypeName() {
        return "olaTextField";
    }

    public void setEditable(boolean flag) {
        editable = flag;
        if (!flag) {
            endTap();
        }
    }

    // Shown greyed in the box while the field is empty.
    public void setHint(String text) {
        hint = text;
        repaint();
    }

    // Title of the native input box.
    public void setTitle(String text) {
        title = text;
    }

    // Replaces the value; the caret goes to its end.
    public void setValue(String text) {
        value = (text == null) ? "" : text;
        tapKey = 0;
        selection = null;
        caret = value.length();
        refreshText();
        repaint();
    }

    public void setFocused(boolean flag) {
        if (!flag) {
            endTap();
            selection = null;
            pressed = false;
        }
        caretShown = true;
        blinkTicks = 0;
        super.setFocused(flag);
    }

    public void keyPressed(int keyCode) {
        if (keyCode == -5) {
            openInput();
            return;
        }
        if ((keyCode == -6) || (keyCode == -7)) {
            // soft keys belong to the screen; they only settle a pending letter
            endTap();
            return;
        }
        if (keyCode == -3) {
            if (selection != null) {
                caret = selectionStart();
                endTap();
                selection = null;
            } else if (caret > 0) {
                caret--;
            }
        } else if (keyCode == -4) {
            if (selection != null) {
                caret = selectionEnd();
                endTap();
                selection = null;
            } else if (caret < value.length()) {
                caret++;
            }
        } else if ((keyCode == -8) || (keyCode == 8)) {
            if (!editable) return;
            tapKey = 0;
            if (selection != null) {
                deleteRange(selectionStart(), selectionEnd());
            } else if (caret > 0) {
                deleteRange(caret - 1, caret);
            }
        } else if ((keyCode >= 48) && (keyCode <= 57)) {
            if (!editable) {
                openInput();
                return;
            }
            multiTap(keyCode);
        } else if ((keyCode >= 32) && (keyCode != 127)) {
            if (!editable) {
                openInput();
                return;
            }
            endTap();
            insert((char) keyCode);
        } else {
            return;
        }
        caretShown = true;
        blinkTicks = 0;
        repaint();
    }

    public void update() {
        // A pending multi-tap letter is accepted after a second without another press.
        if ((tapKey != 0) && (System.currentTimeMillis() - tapTime >= 1000)) {
            endTap();
            repaint();
        }
        // caret blink, about twice a second at the canvas frame rate
        blinkTicks++;
        if (blinkTicks >= 8) {
            blinkTicks = 0;
            caretShown = !caretShown;
            repaint();
        }
    }

    public void pointerPressed(int px, int py) {
        super.pointerPressed(px, py);
        int boxY = y + labelHeight();
        if ((px < x) || (px > x + width) || (py < boxY) || (py > boxY + boxHeight())) {
            pressed = false;
            return;
        }
        endTap();
        int index = indexAt(px);
        // a tap right at the caret, with nothing selected, opens the input box on release
        openOnRelease = (index == caret) && (selection == null);
        selection = null;
        caret = index;
        anchor = index;
        pressed = true;
        repaint();
    }

    // Dragging from the press point selects the text between.
    public void pointerDragged(int px, int py) {
        if (!pressed) return;
        int index = indexAt(px);
        if (index != anchor) {
            openOnRelease = false;
            if (index < anchor) {
                selection = new int[] { index, anchor };
            } else {
                selection = new int[] { anchor, index };
            }
        } else {
            selection = null;
        }
        caret = index;
        repaint();
    }

    // Screen hands every release to every item, so only a release after our own press counts.
    public void pointerReleased(int px, int py) {
        if (!pressed) return;
        pressed = false;
        if (openOnRelease) {
            openOnRelease = false;
            openInput();
        }
    }

    public void paint(Graphics g) {
        FontSet font = Fonts.regular;
        int fontHeight = font.getHeight();
        int top = y;
        if (label.length() > 0) {
            font.setColor(focused ? Game.palette[20] : 4210752);
            font.drawString(g, label, x, top, Graphics.LEFT | Graphics.TOP);
            top += labelHeight();
        }
        int boxH = boxHeight();
        g.setColor(16777215);
        g.fillRect(x, top, width, boxH);
        if (focused) {
            Game.drawBorder(g, Game.palette[60], x, top, width, boxH, 2);
            Game.drawBorder(g, Game.palette[85], x + 1, top + 1, width - 2, boxH - 2, 1);
        } else {
            g.setColor(8421504);
            g.drawRect(x, top, width - 1, boxH - 1);
        }

        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        g.clipRect(x + 2, top + 2, width - 4, boxH - 4);
        int textX = x + 3;
        int textY = top + 3;
        if ((text.length() == 0) && !focused && (hint != null)) {
            font.setColor(10526880);
            font.drawString(g, hint, textX, textY, Graphics.LEFT | Graphics.TOP);
        } else {
            // the box shows the wrapped line holding the caret
            int line = lineOf(caret);
            int start = lineStarts[line];
            int end = (line + 1 < lineStarts.length) ? lineStarts[line + 1] : text.length();
            String shown = text.substring(start, end);
            if (selection != null) {
                int from = Math.max(selectionStart(), start);
                int to = Math.min(selectionEnd(), end);
                if (from < to) {
                    int sx = textX + font.stringWidth(text.substring(start, from));
                    int sw = font.stringWidth(text.substring(from, to));
                    g.setColor(Game.palette[80]);
                    g.fillRect(sx, textY - 1, sw, fontHeight + 2);
                }
            }
            font.setColor(0);
            font.drawString(g, shown, textX, textY, Graphics.LEFT | Graphics.TOP);
            if (focused && caretShown) {
                int at = Math.min(Math.max(caret, start), end);
                int cx = textX + font.stringWidth(text.substring(start, at));
                g.setColor(0);
                g.drawLine(cx, textY, cx, textY + fontHeight - 1);
            }
        }
        g.setClip(clipX, clipY, clipW, clipH);
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }

    private int labelHeight() {
        return (label.length() > 0) ? Fonts.regular.getHeight() + 2 : 0;
    }

    private int boxHeight() {
        return Fonts.regular.getHeight() + 6;
    }

    /**
     * Opens the native input box with the value, titled with the field's title (or its label). OK
     * runs PasswordMaskAction, which stores the new value and calls finish(); cancel only closes
     * the box.
     */
    private void openInput() {
        endTap();
        selection = null;
        Strings strings = Strings.getInstance();
        String boxTitle = ((title != null) && (title.length() > 0)) ? title : label;
        Game.showDialog(boxTitle, new String[] { strings.ok, strings.cancel }, new Command[] { new PasswordMaskAction(this), Game.cancelCommand }, 4);
        TextBox box = Game.fieldInput;
        if (box != null) {
            box.setConstraints((mode == 2) ? (TextField.ANY | TextField.PASSWORD) : TextField.ANY);
            box.setMaxLength(256);
            box.setText((value.length() > 256) ? value.substring(0, 256) : value);
        }
    }

    // digit key letters for multi-tap; the digit itself comes after the letters
    private static String keyLetters(int keyCode) {
        switch (keyCode) {
            case 48: return " 0";
            case 49: return ".,@?!-_'\"/:1";
            case 50: return "abc2ABC";
            case 51: return "def3DEF";
            case 52: return "ghi4GHI";
            case 53: return "jkl5JKL";
            case 54: return "mno6MNO";
            case 55: return "pqrs7PQRS";
            case 56: return "tuv8TUV";
            default: return "wxyz9WXYZ";
        }
    }

    /**
     * Another press of the same digit within a second replaces the letter just put in with the next
     * one of that key; any other press starts a new letter.
     */
    private void multiTap(int keyCode) {
        long now = System.currentTimeMillis();
        String letters = keyLetters(keyCode);
        if ((keyCode == tapKey) && (now - tapTime < 1000) && (caret > 0)) {
            tapIndex = (tapIndex + 1) % letters.length();
            value = value.substring(0, caret - 1) + letters.charAt(tapIndex) + value.substring(caret);
            refreshText();
        } else {
            endTap();
            if (!insert(letters.charAt(0))) return;
            tapIndex = 0;
        }
        tapKey = keyCode;
        tapTime = now;
        selection = new int[] { caret - 1, caret };
        refreshText();
    }

    // Accepts a pending multi-tap letter.
    private void endTap() {
        if (tapKey != 0) {
            tapKey = 0;
            selection = null;
            refreshText();
        }
    }

    // Puts c at the caret, replacing any selection; false when the value is full.
    private boolean insert(char c) {
        if (selection != null) {
            deleteRange(selectionStart(), selectionEnd());
        }
        if (value.length() >= 256) return false;
        value = value.substring(0, caret) + c + value.substring(caret);
        caret++;
        refreshText();
        return true;
    }

    private void deleteRange(int from, int to) {
        value = value.substring(0, from) + value.substring(to);
        caret = from;
        selection = null;
        refreshText();
    }

    private int selectionStart() {
        return ((int[]) selection)[0];
    }

    private int selectionEnd() {
        return ((int[]) selection)[1];
    }

    // Rebuilds the shown text from the value; a password shows stars, but a letter still being
    // cycled by multi-tap is shown as it is.
    private void refreshText() {
        if (mode == 2) {
            StringBuffer stars = new StringBuffer(value.length());
            for (int i = 0; i < value.length(); i++) {
                if ((tapKey != 0) && (i == caret - 1)) {
                    stars.append(value.charAt(i));
                } else {
                    stars.append('*');
                }
            }
            text = stars.toString();
        } else {
            text = value;
        }
        wrap();
    }

    /**
     * Splits the shown text into lines that fit the box, breaking after the last space that fits
     * or, in a word longer than the box, after the last character that fits.
     */
    private void wrap() {
        if (caret > text.length()) caret = text.length();
        if (caret < 0) caret = 0;
        int inner = width - 6;
        int[] starts = new int[text.length() + 1];
        int count = 0;
        int start = 0;
        starts[count++] = 0;
        while (start < text.length()) {
            int end = start + 1;
            while ((end < text.length()) && (Fonts.regular.stringWidth(text.substring(start, end + 1)) <= inner)) {
                end++;
            }
            if (end >= text.length()) break;
            int space = text.lastIndexOf(' ', end - 1);
            if (space >= start) {
                end = space + 1;
            }
            starts[count++] = end;
            start = end;
        }
        lineStarts = new int[count];
        System.arraycopy(starts, 0, lineStarts, 0, count);
        lineCount = count;
    }

    // wrapped line holding the given index; an index at a break belongs to the later line
    private int lineOf(int index) {
        int line = 0;
        for (int i = 1; i < lineStarts.length; i++) {
            if (lineStarts[i] <= index) line = i;
        }
        return line;
    }

    // Text index nearest to px on the line shown in the box.
    private int indexAt(int px) {
        int line = lineOf(caret);
        int start = lineStarts[line];
        int end = (line + 1 < lineStarts.length) ? lineStarts[line + 1] : text.length();
        int textX = x + 3;
        int best = start;
        int bestGap = Math.abs(px - textX);
        for (int i = start + 1; i <= end; i++) {
            int gap = Math.abs(px - (textX + Fonts.regular.stringWidth(text.substring(start, i))));
            if (gap < bestGap) {
                best = i;
                bestGap = gap;
            }
        }
        return best;
    }

    private void repaint() {
        if (screen != null) {
            screen.invalidate();
        }
    }
}
