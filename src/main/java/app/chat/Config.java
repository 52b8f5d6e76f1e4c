package app.chat;

/**
 * Settings the screens and actions read and set at run time (sound, vibration, capture mode, ...),
 * and the Back/Menu commands of the right-hand menus.
 */
public class Config {
    public static Option[] commandList;
    public static boolean chatContentsOn;
    public static int latestVersion;
    public static int themeLevel;
    public static int fontMode;
    public static boolean openAudio;
    public static boolean openPhoto;
    public static boolean openVideo;
    public static boolean optionFlag;
    public static boolean pending;
    public static String selectedMedia;
    public static boolean showExit;
    public static String[] snapshotEncodings;
    public static int snapshotMode;
    public static boolean soundOn;
    public static boolean graphicEffectOn;
    public static long usedMemory;
    public static boolean vibrateOn;

    static {
        // Runs at class load; calling cinitclone again resets these settings to their defaults.
        cinitclone();
    }

    /**
     * The on/off settings start on, as their Preferences choice 0 does. commandList stays null
     * until the main menu fills it, snapshotEncodings until ImageCapture first asks the platform,
     * and latestVersion stays 0 (no newer version known) until one is reported.
     */
    public static void cinitclone() {
        soundOn = true;
        vibrateOn = true;
        chatContentsOn = true;
        graphicEffectOn = true;
        showExit = true;
        // The capture resolution saved by ImageCapture (settings entry 37); 0, the default
        // resolution, while the settings are not loaded yet.
        snapshotMode = SettingsStore.getMode();
        // Memory in use when the class loads: 2,000,000 total with 500,000 free gives 1,500,000
        // bytes.
        usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    // Closes the open menu, going back to the screen under it.
    public static MenuItem getBackCommand() {
        // Each call builds a new entry, so each menu gets its own.
        return new MenuItem(Strings.getInstance().back, new Command() {
            public void execute() {
                Game.closeMenus();
            }
        });
    }

    // Opens the main menu.
    public static MenuItem getMenuCommand() {
        // Each call builds a new entry, like getBackCommand.
        return new MenuItem(Strings.getInstance().menu, new Command() {
            public void execute() {
                Game.showMain();
            }
        });
    }
}
