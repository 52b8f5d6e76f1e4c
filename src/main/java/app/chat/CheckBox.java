package app.chat;

import javax.microedition.lcdui.Graphics;

/**
 * A check box with its label to the right. Fire or a tap toggles checked, which the owner reads.
 */
public class CheckBox extends Item {
    public boolean checked;
    // side of the square box in pixels
    public static int boxSize;

    private String label;

    static {
        Static.regClass(3);
        cinitclone();
    }

    public CheckBox(String label) {
        this.label = (label == null) ? "" : label;
        this.checked = false;
        // The box, a 5 pixel gap, then the label, so with boxSize 12 and a 40 pixel label the
        // width is 57.
        this.width = boxSize + 5 + Fonts.regular.stringWidth(this.label);
        this.height = Fonts.regular.getHeight();
        // The height is at least the box side, so a short font still fits the whole box.
        if (this.height < boxSize) {
            this.height = boxSize;
        }
    }

    public String getTypeName() {
        return "olaCheckBox";
    }

    public void keyPressed(int keyCode) {
        // Only the fire key (-5) toggles; every other key is ignored.
        if (keyCode == -5) {
            toggle();
        }
    }

    // Screen hands the press only to the item that was hit.
    public void pointerPressed(int px, int py) {
        super.pointerPressed(px, py);
        toggle();
    }

    private void toggle() {
        checked = !checked;
        // An item not on a screen toggles without a repaint.
        if (screen != null) {
            screen.invalidate();
        }
    }

    public void paint(Graphics g) {
        // Centres the box vertically; with height 16 and boxSize 12 the box starts 2 pixels below
        // y.
        int boxY = y + (height - boxSize) / 2;
        if (focused) {
            // focus highlight behind box and label
            g.setColor(Game.palette[90]);
            g.fillRect(x - 2, y - 1, width + 4, height + 2);
            Game.drawBorder(g, Game.palette[60], x - 2, y - 1, width + 4, height + 2, 1);
        }
        g.setColor(16777215);
        g.fillRect(x, boxY, boxSize, boxSize);
        g.setColor(focused ? Game.palette[40] : 8421504);
        // drawRect covers one pixel more than its size, so boxSize - 1 keeps the outline on the
        // filled square.
        g.drawRect(x, boxY, boxSize - 1, boxSize - 1);
        if (checked) {
            // a two pixel wide tick: short stroke down to the lower third, long stroke up to the right
            int left = x + 2;
            // With boxSize 12 the tick turns at x + 5, 9 pixels below the box top.
            int midX = x + boxSize / 3 + 1;
            int bottom = boxY + boxSize - 3;
            int right = x + boxSize - 3;
            int top = boxY + 2;
            g.setColor(0);
            g.drawLine(left, bottom - (midX - left), midX, bottom);
            g.drawLine(left, bottom - (midX - left) - 1, midX, bottom - 1);
            g.drawLine(midX, bottom, right, top);
            g.drawLine(midX, bottom - 1, right, top - 1);
        }
        Fonts.regular.setColor(0);
        Fonts.regular.drawString(g, label, x + boxSize + 5, y + (height - Fonts.regular.getHeight()) / 2, Graphics.LEFT | Graphics.TOP);
    }

    public static void cinitclone() {
        boxSize = 12;
    }
}
