package app.chat.com.mg.ola.me.main;

import app.chat.AppCanvas;
import app.chat.Config;
import app.chat.Game;
import app.chat.Preferences;
import app.chat.SettingsStore;
import app.chat.SplashCanvas;
import app.chat.Static;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The chat MIDlet: shows the splash, which hands over to the main screen. The statics are reset by
 * Static.clears(30), so any new static here needs a matching reset there.
 */
public class OlaMEMIDlet extends MIDlet {
    public static Display display;
    /**
     * This file sets it only on the first start, from Config.soundOn after the settings are
     * applied.
     */
    public static boolean soundEnabled;
    public static String userId;
    public static AppCanvas canvas;
    public static OlaMEMIDlet instance;
    public static boolean started;

    static {
        Static.regClass(30);
        cinitclone();
    }

    public void startApp() {
        // Set on every start, so UpdateHandler can read the suite's properties once the MIDlet has
        // started.
        instance = this;
        // Fetched again on each start because the Display belongs to this MIDlet instance.
        display = Display.getDisplay(this);
        // A resume shows the screen that was current; only the first start shows the splash.
        if (!started) {
            started = true;
            // The stored settings are read before anything uses them.
            SettingsStore.getInstance();
            // and applied (sound, theme, font, effects, notices, language) as the settings screen does
            new Preferences();
            soundEnabled = Config.soundOn;
            display.setCurrent(new SplashCanvas());
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        // Lets a later start in the same VM show the splash again; the other statics are left for
        // Static.clears(30).
        started = false;
    }

    // Called by the splash when it ends: the main screen on Game's canvas.
    public static void showMainScreen() {
        // Taken from Game only when the splash ends, not at start.
        canvas = Game.canvas();
        Game.showMain();
        display.setCurrent(canvas);
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
