package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import app.Emulator;
import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

/** Preferences, the stored settings, the recent list and the update notice. */
public class SettingsTest {
    @BeforeClass
    public static void start() throws Exception {
        ChatTest.startThroughTheSplash();
    }

    @Test
    public void aChoiceOnTheProgramsSettingsScreenTakesEffectAndAppliesAgainAtTheNextStart() throws Exception {
        Preferences prefs = (Preferences) Config.commandList[6].screen;
        Game.showScreen(prefs, true);
        // Key -4 on row 2 changes that row's choice, and the store keeps it in slot 12.
        prefs.view.setFocus(2);
        // The first palette colour is kept, so the wait can tell when the new theme has been
        // applied.
        final int navy = Game.palette[0];
        ChatTest.key(-4);
        assertEquals("1", SettingsStore.values[12]);
        Emulator.await("the theme's colours", new Emulator.Condition() {
            public boolean holds() {
                return Game.palette[0] != navy;
            }
        });

        // a new start reads the store and applies it, as OlaMEMIDlet does before the splash
        reload();
        // themeLevel is zeroed so that only the reloaded store can set it back to 1 when
        // Preferences is built.
        Config.themeLevel = 0;
        new Preferences();
        assertEquals(1, Config.themeLevel);

        // The reset puts slot 12 back to 0 and leaves a dialog, which is closed.
        new ResetViewAction(prefs).execute();
        assertEquals("0", SettingsStore.values[12]);
        Game.hideDialog();
    }

    @Test
    public void languageRowSwitchesTheScreensToVietnameseAndBack() throws Exception {
        String[] expected = { "Cài đặt", "Trang chủ", "Settings", "Homepage" };
        // The first pass switches to Vietnamese and the second back to English; expected holds the
        // settings title and the home entry's name for each pass.
        for (int i = 0; i < 4; i += 2) {
            ChatTest.showHome();
            Game.openOptionOf(Preferences.class);
            // Seven presses of key -2 reach the language row from where the screen opens.
            for (int row = 0; row < 7; row++) {
                ChatTest.key(-2);
            }
            ChatTest.key(-4);
            Game.hideDialog();
            assertEquals(expected[i], Game.currentScreen().title);
            assertEquals(expected[i + 1], Config.commandList[3].getName());
        }
    }

    @Test
    public void shortStoreIsPaddedAndScrambledValuesComeBackOnlyForTheSameUser() throws Exception {
        // The store is deleted and rebuilt with 40 empty records; a reload must pad it to 50.
        SettingsStore.getInstance();
        RecordStore.deleteRecordStore("ola3_setting_record_name_38");
        RecordStore store = RecordStore.openRecordStore("ola3_setting_record_name_38", true);
        for (int i = 0; i < 40; i++) {
            store.addRecord(new byte[0], 0, 0);
        }
        store.closeRecordStore();
        OlaMEMIDlet.userId = "u1";
        reload();
        store = RecordStore.openRecordStore("ola3_setting_record_name_38", false);
        assertEquals(50, store.getNumRecords());
        store.closeRecordStore();

        // Slot 2 is saved together with the owner in slot 30, and it reads back only while the
        // same user is signed in.
        SettingsStore.values[2] = "hidden";
        SettingsStore.values[30] = "u1";
        SettingsStore.getInstance().saveSettings();
        reload();
        assertEquals("hidden", SettingsStore.values[2]);
        OlaMEMIDlet.userId = "u2";
        reload();
        // For another user slot 2 comes back empty and slot 30 takes the new id.
        assertEquals("", SettingsStore.values[2]);
        assertEquals("u2", SettingsStore.values[30]);
        // The user id is cleared so that later tests read settings as no one in particular.
        OlaMEMIDlet.userId = null;
    }

    @Test
    public void recentListKeepsThirtyNewestFirstAndRenamesInPlace() throws Exception {
        SettingsStore settings = SettingsStore.getInstance();
        settings.clearRecent();
        assertFalse(SettingsStore.hasRecent());
        // Thirty-two entries are added with the newest first, so after the cut to 30 the list runs
        // from /31 down to /2.
        for (int i = 0; i < 32; i++) {
            settings.addRecent("site" + i, "http://localhost/" + i);
        }
        reload();
        StringPairList recent = SettingsStore.getInstance().getRecent();
        assertEquals(30, recent.getUrls().length);
        assertEquals("http://localhost/31", recent.getUrls()[0]);
        // Renaming an existing URL keeps its place, and /20 sits at 31 - 20 = 11.
        SettingsStore.getInstance().addRecent("renamed", "http://localhost/20");
        recent = SettingsStore.getInstance().getRecent();
        assertEquals(30, recent.getUrls().length);
        assertEquals("renamed", recent.getNames()[11]);
        SettingsStore.getInstance().removeRecent("http://localhost/31");
        assertEquals("http://localhost/30", SettingsStore.getInstance().getRecent().getUrls()[0]);
    }

    @Test
    public void countsAreReadFromTheStoredPairs() throws Exception {
        // The value holds index:count pairs split by |; indexes not listed stay 0.
        SettingsStore.values[49] = "1:3|3:5";
        SettingsStore.getInstance().saveSettings();
        reload();
        assertEquals(3, Stats.counts[1]);
        assertEquals(5, Stats.counts[3]);
        assertEquals(0, Stats.counts[2]);
    }

    @Test
    public void updateNoticeShowsAfterSignInOnlyForANewerVersionWhichTheInformationFormOffers() throws Exception {
        ChatSessionTest.startServerAndMidlet();
        // the stand-in's newest version is this one
        ChatSessionTest.signIn("alice");
        assertEquals(1, Config.latestVersion);
        assertFalse(Game.dialogShown());

        // A VERSION line for a higher version raises the notice and adds entries to the
        // information form of command 8.
        ChatController.getInstance().receive((byte) 0, "VERSION\t2\tVersion 2.0\t1264982400000\t1262304000000");
        assertTrue(ChatSessionTest.dialogText().startsWith("Version 2.0 released on "));
        Game.hideDialog();
        assertEquals(3, Config.commandList[8].screen.getItems().length);
    }

    // What a new start of the MIDlet does: the settings are read again from the record store.
    private static void reload() {
        // Dropping the singleton makes getInstance read the record store again, as a fresh start
        // would.
        SettingsStore.instance = null;
        SettingsStore.getInstance();
    }
}
