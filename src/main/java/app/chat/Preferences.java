package app.chat;

/**
 * The settings screen: one row a setting, showing its chosen value. Left/right, fire or a tap on
 * the focused row changes the value, runs the setting's action and keeps the choice. The menu
 * closes the screen (CloseAction), puts every choice back to its default (ResetViewAction) or
 * shows the saved notice (OpenScreenAction); the right soft key closes too.
 * Each choice's index is kept in SettingsStore.values: 10 sound, 11 vibrate, 12 theme, 13 font,
 * 14 graphic effect, 15 chat contents, 17 notifications, 18 language.
 */
public class Preferences extends ListScreen {
    // settings entry of each row's choice
    private final int[] slots = { 10, 11, 12, 13, 14, 15, 17, 18 };
    /**
     * names, choices, actions and slots are parallel: row i uses entry i of each, so all four must
     * keep one order and length.
     */
    private String[] names;
    private ChoiceItem[] choices;
    // the actions a change of the row runs
    private Command[][] actions;
    private MenuItem[] rows;
    // the language of the texts this screen and the main tabs were built with
    private int language;

    public Preferences() {
        Strings s = Strings.getInstance();
        title = s.settings;
        // On is entry 0 with value 0, so a reset or an empty store leaves these settings on.
        String[] onOff = { s.on, s.off };
        int[] codes = { 0, 1 };
        names = new String[] { s.sound, s.vibrate, s.theme, s.font, s.graphicEffect, s.showChatContents,
                s.showNotify, s.language };
        choices = new ChoiceItem[] { new ChoiceItem(onOff, codes), new ChoiceItem(onOff, codes),
                new ChoiceItem(new String[] { "1", "2", "3", "4" }, new int[] { 0, 1, 2, 3 }),
                new ChoiceItem(new String[] { s.olaFont, s.systemFont }, codes), new ChoiceItem(onOff, codes),
                new ChoiceItem(onOff, codes), new ChoiceItem(onOff, codes),
                new ChoiceItem(new String[] { s.english, s.vietnam }, codes) };
        // both sound actions set Config.soundOn, so they share the sound row
        actions = new Command[][] { { new ToggleSoundAction(this), new SettingToggleAction(this) },
                { new ToggleVibrateAction(this) }, { new SetLevelAction(this) }, { new SetModeAction(this) },
                { new SetSwitchAction(this) }, { new SetEnabledAction(this) }, { new ToggleAndOpenAction(this) },
                { new SetValueAndOpenAction(this) } };
        rows = new MenuItem[choices.length];
        SettingsStore.getInstance();
        for (int i = 0; i < choices.length; i++) {
            // A final copy is needed because the anonymous command cannot capture the changing
            // loop variable.
            final int index = i;
            rows[i] = new MenuItem("", new Command() {
                public void execute() {
                    change(index, 1);
                }
            });
            try {
                // Integer.parseInt also throws NumberFormatException for null, so an unset entry
                // keeps entry 0.
                choices[i].setSelected(Integer.parseInt(SettingsStore.values[slots[i]]));
            } catch (NumberFormatException e) {
                // nothing stored yet: the default, entry 0
            }
        }
        applyQuietly();
        // Read after applyQuietly, so a language set from the stored choice counts as this
        // screen's own and store does not rebuild.
        language = Texts.language;
        addCommand(new MenuItem(s.close, new CloseAction(this)));
        addCommand(new MenuItem(s.defaultLabel, new ResetViewAction(this)));
        addCommand(new MenuItem(s.save, new OpenScreenAction(this)));
        showRows();
    }

    // Left and right step the focused row's value; the right soft key closes the screen.
    public void handleKey(int keyCode) {
        if ((screenState == 0) && !isWaiting()) {
            int row = view.getFocusIndex();
            // Only applies in screenState 0 when not waiting; a focus outside the rows, such as
            // -1, falls through to ListScreen.
            if (((keyCode == -3) || (keyCode == -4)) && (row >= 0) && (row < choices.length)) {
                change(row, (keyCode == -3) ? -1 : 1);
                return;
            }
            if (keyCode == -7) {
                new CloseAction(this).execute();
                return;
            }
        }
        super.handleKey(keyCode);
    }

    // Moves the row's choice by step, wrapping round, runs its actions and keeps the choice.
    private void change(int index, int step) {
        ChoiceItem choice = choices[index];
        // Adding size keeps the dividend non-negative, since % keeps the sign: size 4, index 0,
        // step -1 gives (0 - 1 + 4) % 4 = 3.
        choice.setSelected((choice.getSelected() + step + choice.size()) % choice.size());
        for (int i = 0; i < actions[index].length; i++) {
            actions[index][i].execute();
        }
        store();
        showRows();
    }

    /**
     * Sets Config, Game and the language from the choices as the actions do, without the notices
     * the notification and language actions show.
     */
    private void applyQuietly() {
        // Rows 0 to 5 run their actions; rows 6 and 7 are set directly below instead.
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < actions[i].length; j++) {
                actions[i][j].execute();
            }
        }
        Game.notifyOn = choices[6].getValue() == 0;
        if (Texts.language != choices[7].getValue()) {
            Strings.getInstance().setLanguage(choices[7].getValue());
        }
    }

    /**
     * Keeps each choice's index in its settings entry and saves the store. After a change of
     * language the main tabs and options are built again in its texts, and their settings screen
     * takes this one's place, focused on the same row.
     */
    private void store() {
        SettingsStore settings = SettingsStore.getInstance();
        for (int i = 0; i < choices.length; i++) {
            SettingsStore.values[slots[i]] = String.valueOf(choices[i].getSelected());
        }
        settings.saveSettings();
        if (language != Texts.language) {
            Game.navigator = null;
            EmoticonPicker.instance = null;
            Game.showMain();
            ChatScreen.refreshList(Game.chatScreen);
            // The next line casts the current screen to Preferences and gives it this screen's
            // focus index.
            Game.openOptionOf(Preferences.class);
            ((Preferences) Game.currentScreen()).view.setFocus(view.getFocusIndex());
        }
    }

    // Rows read "name: value"; the focus stays on the same row.
    private void showRows() {
        // Taken before removeAll so the same row is focused once the rows are appended again.
        int focus = view.getFocusIndex();
        removeAll();
        for (int i = 0; i < choices.length; i++) {
            rows[i].label = names[i] + ": " + choices[i].getLabel(choices[i].getSelected());
            append(rows[i]);
        }
        view.setFocus(focus);
    }

    // Applies and keeps every choice, then leaves the screen.
    public static void applyPrefs(Preferences preferences) {
        preferences.applyQuietly();
        preferences.store();
        // After a language change, store may have put a new settings screen in front; in that case
        // this one is not left.
        if (Game.currentScreen() == preferences) {
            Game.onBackKey();
        }
    }

    public static ChoiceItem enabledSetting(Preferences preferences) {
        return preferences.choices[5];
    }

    public static ChoiceItem vibrateSetting(Preferences preferences) {
        return preferences.choices[1];
    }

    public static ChoiceItem levelSetting(Preferences preferences) {
        return preferences.choices[2];
    }

    public static ChoiceItem modeSetting(Preferences preferences) {
        return preferences.choices[3];
    }

    public static ChoiceItem notifySetting(Preferences preferences) {
        return preferences.choices[6];
    }

    // Puts every choice back to its default (entry 0), applies and keeps it.
    public static void resetAll(Preferences preferences) {
        // Entry 0 for every row: every on/off setting on, theme 1, the first font, and English.
        for (int i = 0; i < preferences.choices.length; i++) {
            preferences.choices[i].setSelected(0);
        }
        preferences.applyQuietly();
        preferences.store();
        preferences.showRows();
    }

    public static ChoiceItem soundSetting(Preferences preferences) {
        return preferences.choices[0];
    }

    public static ChoiceItem switchSetting(Preferences preferences) {
        return preferences.choices[4];
    }

    // language: 0 English, 1 Vietnamese
    public static ChoiceItem languageSetting(Preferences preferences) {
        return preferences.choices[7];
    }
}
