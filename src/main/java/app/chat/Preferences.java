package app.chat;

public class Preferences {
    public static void applyPrefs(Preferences preferences) {
    }

    public static ChoiceItem enabledSetting(Preferences preferences) {
        return null;
    }

    public static ChoiceItem findToggleP(Preferences preferences) {
        return null;
    }

    public static ChoiceItem findToggleR(Preferences preferences) {
        return null;
    }

    public static ChoiceItem levelSetting(Preferences preferences) {
        return null;
    }

    public static ChoiceItem modeSetting(Preferences preferences) {
        return null;
    }

    public static ChoiceItem notifySetting(Preferences preferences) {
        return null;
    }

    public static void resetAll(Preferences preferences) {
    }

    public static ChoiceItem soundSetting(Preferences preferences) {
        return null;
    }

    public static ChoiceItem switchSetting(Preferences preferences) {
        return null;
    }

    public static ChoiceItem valueSetting(Preferences preferences) {
        return null;
    }
}
