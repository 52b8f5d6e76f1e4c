package app.chat;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * The one canvas of the app: it paints Game's current screen, passes keys and taps to it and ticks
 * it about 20 times a second on its own thread. It also hears the commands of the dialog input box.
 */
public class AppCanvas extends Canvas implements Runnable, CommandListener {
    // While locked, only the dialog takes keys; the lock ends when the state count runs out.
    public boolean locked;
    private int state;

    public AppCanvas() {
        // Full screen, so Game's paint covers the whole display.
        setFullScreenMode(true);
        // This tick thread lives as long as the canvas and ends only when interrupted.
        new Thread(this).start();
    }

    // Locks for that many ticks.
    public void setState(int ticks) {
        state = ticks;
    }

    public void run() {
        while (true) {
            long start = System.currentTimeMillis();
            // state drops once a tick, so setState(20) keeps the lock for about a second of 50 ms
            // ticks.
            if (locked && --state <= 0) {
                locked = false;
            }
            // The screen is redrawn only when the tick reports a change.
            if (Game.tick()) {
                repaint();
            }
            // A tick is 50 ms less the time it took: a 30 ms tick sleeps 20. A slow tick still
            // sleeps 1 ms so other threads run.
            long left = 50 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(left > 0 ? left : 1);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected void paint(Graphics g) {
        Game.paint(g);
    }

    protected void keyPressed(int keyCode) {
        // While locked, keys still reach a dialog that is shown.
        if (!locked || Game.dialogShown()) {
            Game.keyPressed(keyCode);
            repaint();
        }
    }

    protected void keyReleased(int keyCode) {
        // Key releases pass on even while locked.
        Game.keyReleased(keyCode);
    }

    protected void pointerPressed(int x, int y) {
        Game.pointerPressed(x, y);
        repaint();
    }

    protected void pointerDragged(int x, int y) {
        Game.pointerDragged(x, y);
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        Game.pointerReleased(x, y);
        repaint();
    }

    public void commandAction(Command command, Displayable displayable) {
        Game.inputCommand(command, displayable);
    }
}
