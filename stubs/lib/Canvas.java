/*
 * Stand-in for the converter runtime's lib.Canvas: a javax.microedition.lcdui.Canvas whose
 * subclass paints in PAINT(Graphics).
 */
package lib;

import javax.microedition.lcdui.Graphics;

public abstract class Canvas extends javax.microedition.lcdui.Canvas {
    protected void paint(Graphics g) {
        PAINT(g);
    }

    protected abstract void PAINT(Graphics g);
}
