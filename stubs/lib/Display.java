/*
 * Stand-in for the converter runtime's lib.Display: hands each call on to the host's
 * javax.microedition.lcdui.Display of the same MIDlet.
 */
package lib;

import javax.microedition.lcdui.Displayable;

public class Display {
    private final javax.microedition.lcdui.Display display;

    private Display(javax.microedition.lcdui.Display display) {
        this.display = display;
    }

    public static Display getDisplay(javax.microedition.midlet.MIDlet midlet) {
        return new Display(javax.microedition.lcdui.Display.getDisplay(midlet));
    }

    public void setCurrent(Displayable displayable) {
        display.setCurrent(displayable);
    }

    public Displayable getCurrent() {
        return display.getCurrent();
    }
}
