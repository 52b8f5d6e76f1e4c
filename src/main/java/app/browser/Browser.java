/*
 * Drives the MIDlet lifecycle. The static block registers id 1 with Static. startApp records the
 * instance and display and builds one GameEngine per run. destroyApp stops Core, saves
 * GameEngine.savedState under "h1", and cancels the engine timer unless Core.keepTimer is set.
 */
package app.browser;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Browser extends MIDlet {
    private boolean paused;
    public static Browser instance;
    public static boolean started;
    public static boolean destroyed;
    public static GameEngine engine;
    public static Display display;

    static {
        Static.regClass(1);
        cinitclone();
    }

    public void destroyApp(boolean unconditional) {
        destroyed = true;
        if (engine != null) {
            if (Core.statusFlag) {
                Core.statusIndex = -1;
            }
            Core.stop(true);
            Core.save("h1", GameEngine.savedState);
            if (!Core.keepTimer) {
                engine.timer.cancel();
            }
        }
        started = false;
    }

    public void startApp() {
        instance = this;
        display = Display.getDisplay(this);
        // A resume after pauseApp returns here, so the running engine is kept rather than rebuilt.
        if (this.paused) {
            this.paused = false;
            return;
        }
        if (!started) {
            started = true;
            new GameEngine();
        }
    }

    public void pauseApp() {
        this.paused = true;
    }

    /**
     * Needs startApp to have set instance first.
     */
    public static void exit() {
        instance.destroyApp(false);
        instance.notifyDestroyed();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
