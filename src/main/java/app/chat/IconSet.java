package app.chat;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Icons cut from one strip image of square cells, each as wide as the strip is high. Icon type t
 * (a positive type, or a type below the smiley range such as -21) is the cell numbered by its
 * size: t for positive types, -t for negative ones. A type without a cell draws nothing.
 */
public class IconSet {
    public static IconSet instance;

    private Image image;
    private int cellSize;
    private int cellCount;

    static {
        Static.regClass(17);
        cinitclone();
    }

    // A strip that cannot be loaded leaves no cells, so every icon is 0 high and draws nothing.
    private IconSet() {
        try {
            // Any Throwable, errors included, leaves no strip.
            this.image = Game.loadImage(getClass(), "icons", 2100);
        } catch (Throwable t) {
            this.image = null;
        }
        // Guards the division below against a zero height.
        if (this.image != null && this.image.getHeight() > 0) {
            this.cellSize = this.image.getHeight();
            // A 160×16 strip gives 10 cells, 0 to 9; a partial cell at the end is dropped.
            this.cellCount = this.image.getWidth() / this.cellSize;
        }
    }

    public static IconSet getInstance() {
        if (instance == null) {
            instance = new IconSet();
        }
        return instance;
    }

    public void drawIcon(Graphics g, int type, int x, int y, int anchor) {
        int cell = cellOf(type);
        if (cell < 0) {
            return;
        }
        // The source x is the cell index times the cell size; 0 means no transform.
        g.drawRegion(this.image, cell * this.cellSize, 0, this.cellSize, this.cellSize, 0, x, y, anchor);
    }

    public int getIconHeight(int type) {
        return cellOf(type) < 0 ? 0 : this.cellSize;
    }

    // The cell index of a type, or -1 when the strip has no such cell.
    private int cellOf(int type) {
        // -21 and 21 both map to cell 21.
        int cell = type < 0 ? -type : type;
        // With no strip cellCount stays 0, so every type is rejected.
        if (this.image == null || cell >= this.cellCount) {
            return -1;
        }
        return cell;
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
