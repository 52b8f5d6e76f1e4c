package app.chat;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * One tile of the splash overlay: a small white star that twinkles at a spot of its own inside the
 * tile. Only tiles wholly in the sky get a star; the bottom band holds the skyline. White on the
 * white logo screens leaves the later phases clean.
 */
public class StarTile {
    // Height of the skyline band at the bottom of the splash, where no stars go.
    static final int SKYLINE_HEIGHT = 116;
    // Frames in one twinkle cycle; the star shows for the first few of them.
    private static final int CYCLE = 40;

    private boolean hasStar;
    private int starX;
    private int starY;
    private int frame;

    public StarTile(int x, int y, int width, int height, int screenWidth, int screenHeight) {
        // A star needs more than 4 px each way and the whole tile above the skyline. For a 320 px
        // high screen, the tile's bottom must be at or above 204.
        this.hasStar = width > 4 && height > 4 && x + width <= screenWidth && y + height <= screenHeight - SKYLINE_HEIGHT;
        if (this.hasStar) {
            // Seeded from the tile's place, so each tile twinkles at its own spot and time.
            Random random = new Random(x * 7919L + y);
            // A 2 px margin on each side keeps the cross inside the tile. With a width of 10,
            // starX runs from x+2 to x+7.
            this.starX = x + 2 + random.nextInt(width - 4);
            this.starY = y + 2 + random.nextInt(height - 4);
            // A random start phase, so tiles do not twinkle together.
            this.frame = random.nextInt(CYCLE);
        }
    }

    // Moves the twinkle on by one frame; the star grows to a small cross and fades back.
    public void draw(Graphics g) {
        if (!this.hasStar) {
            return;
        }
        // Wraps from 39 back to 0.
        this.frame = (this.frame + 1) % CYCLE;
        if (this.frame >= 5) {
            return;
        }
        // Frames 0 to 4 give arm lengths 0, 1, 2, 1, 0.
        int size = this.frame < 3 ? this.frame : 4 - this.frame;
        // The caller's color is restored after drawing.
        int oldColor = g.getColor();
        g.setColor(0xFFFFFF);
        g.drawLine(this.starX - size, this.starY, this.starX + size, this.starY);
        g.drawLine(this.starX, this.starY - size, this.starX, this.starY + size);
        g.setColor(oldColor);
    }
}
