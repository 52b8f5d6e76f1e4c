package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import app.Emulator;
import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

/**
 * The chat MIDlet in a headless MicroEmulator: one start, through the splash to the main screen,
 * then the navigation, menus and dialogs on it.
 */
public class ChatTest {
    /**
     * Static so one MIDlet serves every test class of the run.
     */
    private static MIDlet midlet;
    static DisplayAccess display;
    /**
     * Read during start-up, as only the splash handles these keys; the test checks it later.
     */
    private static int volumeAfterKeys;

    @BeforeClass
    public static void startThroughTheSplash() throws Exception {
        if (midlet != null) {
            return;
        }
        midlet = Emulator.start(OlaMEMIDlet.class);
        display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        Emulator.await("the splash", new Emulator.Condition() {
            public boolean holds() {
                return display.getCurrent() instanceof SplashCanvas;
            }
        });
        // On the splash the arrows step the music volume by 25 within 0..100, once the tune runs.
        for (int i = 0; i < 40 && Options.volumeLevel == 0; i++) {
            key(-1);
        }
        // 25 + 25 = 50, then 50 - 25 = 25, the value asserted.
        key(-1);
        key(-2);
        volumeAfterKeys = Options.volumeLevel;
        Emulator.await("the main screen", new Emulator.Condition() {
            public boolean holds() {
                return display.getCurrent() == Game.canvas() && Game.currentScreen() instanceof HomeScreen;
            }
        });
    }

    @Test
    public void splashHandsOverToTheMainTabsWithTheOptions() {
        assertEquals(25, volumeAfterKeys);
        assertTrue(Game.screenWidth > 0 && Game.screenHeight > 0);
        assertEquals(14, Config.commandList.length);
        assertTrue(Config.commandList[3].screen instanceof HomeScreen);
        assertTrue(Config.commandList[5].screen instanceof LoginForm);
    }

    @Test
    public void arrowsAndHotkeysChangeTabsAndBackGoesBack() throws Exception {
        showHome();
        // Left hands the key to the tab strip, which opens the tab on its left when the hold ends.
        key(-3);
        // keyState is 1 while the strip holds the key and goes back to 0 once the tab opens.
        assertEquals(1, Game.keyState);
        awaitScreen(Config.commandList[2].screen);
        assertEquals(0, Game.keyState);

        key(-3);
        key('1');
        awaitScreen(Config.commandList[0].screen);

        key(-4);
        // The hotkey 9 answers with an alert, and -5 closes it.
        key('9');
        Emulator.await("the hotkey alert", new Emulator.Condition() {
            public boolean holds() {
                return Game.dialogShown();
            }
        });
        key(-5);
        assertFalse(Game.dialogShown());

        // The back key on the strip goes back to the tab the strip was on when the last one opened.
        key(-7);
        awaitScreen(Config.commandList[1].screen);
    }

    @Test
    public void softKeyMenuRunsAnEntryAndTheOptionsMenuClosesBackToIt() throws Exception {
        showHome();
        final Screen home = Game.currentScreen();
        openMenu(home);
        // The third entry is More: the options menu with Back and Menu, over the popup.
        key('3');
        // screenState is 2 with the options menu, 1 with the popup and 0 with neither.
        assertEquals(2, home.screenState);
        key(-6);
        assertEquals(1, home.screenState);
        // The first entry opens the first option as a new screen.
        key('1');
        awaitScreen(Config.commandList[0].screen);
        assertEquals(0, home.screenState);
        // Back returns from a screen opened as new to the one it replaced.
        key(-3);
        key(-7);
        awaitScreen(home);
    }

    @Test
    public void homeMenusChatWindowEntryOpensTheChatWindow() throws Exception {
        showHome();
        openMenu(Game.currentScreen());
        key('2');
        awaitScreen(Game.chatScreen);
    }

    @Test
    public void dialogRunsTheChosenButtonAndTheWaitBoxEndsByItself() throws Exception {
        showHome();
        final boolean[] ran = new boolean[2];
        Game.showDialog("Sure?", new String[] { "Yes", "No" }, new Command[] { new Command() {
            public void execute() {
                ran[0] = true;
                Game.hideDialog();
            }
        }, new Command() {
            public void execute() {
                ran[1] = true;
            }
        } }, 1);
        // -4 moves to No and -5 runs it. Its command does not hide the dialog, so the dialog
        // stays.
        key(-4);
        key(-5);
        assertTrue(ran[1] && !ran[0]);
        assertTrue(Game.dialogShown());
        key('1');
        assertTrue(ran[0]);
        assertFalse(Game.dialogShown());

        Screen screen = new ListScreen();
        screen.setWaiting(true);
        // Waiting ends on the 1200th tick; after 1199 it still holds.
        for (int i = 0; i < 1199; i++) {
            screen.tick();
        }
        assertTrue(screen.isWaiting());
        screen.tick();
        assertFalse(screen.isWaiting());
    }

    @Test
    public void inputDialogShowsTheBoxAndHandsBackItsText() throws Exception {
        final String[] typed = new String[1];
        Game.showDialog("Name?", new String[] { "OK", "Cancel" }, new Command[] { new Command() {
            public void execute() {
                typed[0] = Game.fieldInput.getText();
                Game.hideDialog();
            }
        }, Game.cancelCommand }, 4);
        Emulator.await("the input box", new Emulator.Condition() {
            public boolean holds() {
                return display.getCurrent() == Game.fieldInput;
            }
        });
        Game.fieldInput.setText("bob");
        // The OK reaches the canvas as an lcdui command on the box, as the platform sends it.
        Game.canvas().commandAction(new javax.microedition.lcdui.Command("OK", javax.microedition.lcdui.Command.OK, 0), Game.fieldInput);
        assertEquals("bob", typed[0]);
        Emulator.await("the canvas", new Emulator.Condition() {
            public boolean holds() {
                return display.getCurrent() == Game.canvas();
            }
        });
    }

    @Test
    public void screenItemsInsertRemoveFindAndFocusSkipsHiddenOnes() {
        Screen screen = new ListScreen();
        CheckBox a = new CheckBox("a");
        CheckBox b = new CheckBox("b");
        CheckBox c = new CheckBox("c");
        screen.addItem(a);
        screen.addItem(c);
        screen.insertItem(b, 1);
        // Index 5 lies beyond the end, so nothing is inserted and three items remain.
        screen.insertItem(new CheckBox("x"), 5);
        assertEquals(3, screen.getItems().length);
        assertSame(b, screen.getItems()[1]);

        a.setFocused(true);
        // With b unfocusable, focusNext goes from a to c. At the last item it stays on c.
        b.focusable = false;
        screen.focusNext();
        assertTrue(c.isFocused() && !a.isFocused());
        screen.focusNext();
        assertTrue(c.isFocused());
        screen.focusPrev();
        assertTrue(a.isFocused());

        assertSame(b, screen.removeItem(1));
        // Index 2 is past the two items left, so the result is null.
        assertNull(screen.removeItem(2));
        Item[] found = screen.removeItemsById(a.getId());
        assertEquals(2, found.length);
        // Both remaining items match a's id. Emptying the screen leaves getItems null, not an
        // empty array.
        assertNull(screen.getItems());
        // No match returns null as well.
        assertNull(screen.removeItemsById("none"));
    }

    @Test
    public void tabStripScrollsTheSelectedTabIntoViewSoATapOpensIt() throws Exception {
        TabPanel panel = new TabPanel(0, 0, 100, 60);
        Screen[] screens = new Screen[5];
        for (int i = 0; i < screens.length; i++) {
            screens[i] = new ListScreen();
            panel.addTab(screens[i], "t" + i, "T" + i, i, i, i + 1);
        }
        for (int i = 0; i < 4; i++) {
            // Four right presses select the last of five tabs. Ten ticks let the strip scroll it
            // into view.
            panel.handleKey(-4);
        }
        for (int i = 0; i < 10; i++) {
            panel.tick();
        }
        // The last tab is kept 10 px inside the right edge: 100 - 10 - 5 * 32 = -70 is the strip's
        // left, so the last tab spans 58..90.
        panel.onPointerPressed(74, 10);
        // x 74 falls inside the last tab's 58..90.
        assertSame(screens[4], Game.currentScreen());
    }

    @Test
    public void smileysBecomeSpriteCodesSpacedFromTheirNeighbours() {
        // ":-)" becomes |000 and ":D" becomes |009. A space is added where the smiley touched a
        // neighbour, as in "a:)b".
        assertEquals("hi |000 there |009", Emoticons.replaceSmileys("hi :-) there :D"));
        assertEquals("a |000 b", Emoticons.replaceSmileys("a:)b"));
    }

    static void showHome() throws Exception {
        // The dialog and menus close first, so home comes forward from whatever state a test left.
        Game.hideDialog();
        Game.closeMenus();
        Game.showMain();
        awaitScreen(Config.commandList[3].screen);
    }

    static void awaitScreen(final Screen screen) throws Exception {
        Emulator.await("screen " + screen.title, new Emulator.Condition() {
            public boolean holds() {
                // keyState must be 0 as well, so a screen reached while the strip still holds the
                // key does not count.
                return Game.currentScreen() == screen && Game.keyState == 0;
            }
        });
    }

    // The left soft key: the screen's popup menu opens once the press has shown.
    static void openMenu(final Screen screen) throws Exception {
        key(-6);
        Emulator.await("the popup menu", new Emulator.Condition() {
            public boolean holds() {
                return screen.screenState == 1;
            }
        });
    }

    // A key press and release through the emulator, as a user gives them.
    static void key(int code) throws Exception {
        display.keyPressed(code);
        display.keyReleased(code);
        // The pause gives the MIDlet time to handle the key before the next key or check.
        Thread.sleep(150);
    }
}
