package app.chat;

public class Config {
    public static Option[] commandList;
    public static boolean enabled;
    public static int latestVersion;
    public static int level;
    public static int mode;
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
    public static boolean switchOn;
    public static long usedMemory;
    public static boolean vibrateOn;

    public static MenuItem getBackCommand() {
        return null;
    }

    public static MenuItem getMenuCommand() {
        return null;
    }
}
