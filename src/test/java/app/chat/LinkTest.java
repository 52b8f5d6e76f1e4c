/*
 * Checks links from the recent list, from a buddy's message and from the browser tab, and what
 * Game.openUrl does under each value of SettingsStore.values[21]. Emulator.requests records every
 * URL handed to the platform. With "1" the link opens at once, with "0" it asks using
 * openUrlExitPrompt, and with any other value it asks using openUrlPrompt and then stores "1".
 * Each test starts on the home screen with no recorded requests and ends with the canvas shown.
 * Buddy links need a signed-in session and a peer, which the chat session tests supply.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import app.Emulator;
import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

/**
 * Links, dialling and the browser tab of the chat MIDlet. The test emulator only notes what the
 * platform is asked to handle and answers that the MIDlet may go on running.
 */
public class LinkTest {
    @BeforeClass
    public static void start() throws Exception {
        // Starts the chat session tests' server with the MIDlet, which signIn and Peer need.
        ChatSessionTest.startServerAndMidlet();
    }

    @Before
    public void forgetRequests() throws Exception {
        ChatTest.showHome();
        // Cleared after showHome, so only the requests made by the test itself are asserted.
        Emulator.requests.clear();
    }

    @After
    public void showTheCanvas() throws Exception {
        // answerFrom and the link tests can leave another Displayable current, and the next test's
        // awaits expect the canvas.
        OlaMEMIDlet.display.setCurrent(Game.canvas());
        awaitCurrent(Game.canvas());
    }

    @Test
    public void aRecentLinkGoesFirstInTheListAndItsPromptCancelsBackToTheList() throws Exception {
        // An empty setting makes the link ask first; button 2 cancels, so no request is made and
        // the recent list stays current.
        SettingsStore.values[21] = "";
        SettingsStore.getInstance().addRecent("local", "http://localhost/a");
        RecentScreen recent = new RecentScreen();
        Game.showScreen(recent, true);
        // The new link is first in the list, so fire on the first row opens it.
        ChatTest.key(-5);
        awaitPrompt(Strings.getInstance().openUrlPrompt);
        ChatTest.key('2');
        assertFalse(Game.dialogShown());
        assertSame(recent, Game.currentScreen());
        assertTrue(Emulator.requests.isEmpty());
        assertEquals("http://localhost/a", SettingsStore.getInstance().getRecent().getUrls()[0]);
    }

    @Test
    public void aBuddysTelNumberIsDialledFromItsMenu() throws Exception {
        // A tel: link goes straight to the platform: one request, no dialog, and the canvas stays.
        openBobsLink("call me on tel:5551234", "tel:5551234");
        assertEquals(Arrays.asList(new String[] { "tel:5551234" }), Emulator.requests);
        assertFalse(Game.dialogShown());
        assertSame(Game.canvas(), ChatTest.display.getCurrent());
    }

    @Test
    public void aBuddysFeedLinkSignsOutAndInAgainAndShowsTheFeed() throws Exception {
        // An rss: link is not handed to the platform; it ends on a screen titled with the sender's
        // name, with the session signed in again.
        openBobsLink("my feed rss://gift/1002 enjoy", "rss://gift/1002");
        Emulator.await("bob's feed", new Emulator.Condition() {
            public boolean holds() {
                return "Gifts of bob".equals(Game.currentScreen().title) && ChatController.getInstance().signedIn;
            }
        });
        assertTrue(Emulator.requests.isEmpty());
    }

    // bob sends alice the text; she opens its link from bob's menu in the buddy list.
    private static void openBobsLink(String text, final String link) throws Exception {
        ChatSessionTest.signIn("alice");
        ChatSessionTest.Peer bob = new ChatSessionTest.Peer("bob");
        // A tab-separated MSG line sent to alice carries the text.
        bob.send("MSG\talice\t" + text);
        ContactScreen buddies = (ContactScreen) Config.commandList[0].screen;
        Emulator.await("bob's link", new Emulator.Condition() {
            public boolean holds() {
                // The link must be parsed into the ReportItem under the first contact before the
                // menu can offer it.
                return link.equals(((ReportItem) ChatController.contacts[0].getChildren()[0]).url);
            }
        });
        ChatSessionTest.awaitAlert("bob: " + text);
        bob.close();
        Game.navigator.selectByName("buddyList");
        buddies.tree.setFocus(1);
        ChatTest.key(-5);
        // the buddy's menu: chat, profile, the link
        ChatTest.key(-2);
        ChatTest.key(-2);
        ChatTest.key(-5);
    }

    @Test
    public void theBrowserTabListsOpenedPagesAndItsBackGoesToTheChatUntilOneOpened() throws Exception {
        ChatSessionTest.signIn("alice");
        BrowserPanel browser = BrowserPanel.instance;
        // With no page opened yet, the browser tab's first menu entry leads to the chat window.
        Game.browser = null;
        Game.navigator.selectByName("browserScreen");
        runFirstMenuEntry(browser);
        ChatTest.awaitScreen(Game.chatScreen);

        // Opens an "About gifts" page, which becomes the browser list's newest row.
        new OpenGiftInfoAction(null).execute();
        Emulator.await("the page", new Emulator.Condition() {
            public boolean holds() {
                return "About gifts".equals(Game.currentScreen().title);
            }
        });
        Screen page = Game.currentScreen();
        Game.navigator.selectByName("browserScreen");
        runFirstMenuEntry(browser);
        ChatTest.awaitScreen(browser);
        // The page just opened is the list's last row.
        int last = browser.list.rows.length - 1;
        assertEquals("About gifts", browser.list.rows[last].getName());
        browser.list.setFocus(last);
        ChatTest.key(-5);
        ChatTest.awaitScreen(page);
        // the page's Back returns to the browser
        runFirstMenuEntry(page);
        ChatTest.awaitScreen(browser);
    }

    @Test
    public void settingOneOpensTheLinkAtOnce() throws Exception {
        // With "1" no prompt appears, and the request is recorded once the link is handled.
        SettingsStore.values[21] = "1";
        Game.openUrl("http://localhost/b");
        Emulator.await("the request", new Emulator.Condition() {
            public boolean holds() {
                return Emulator.requests.contains("http://localhost/b");
            }
        });
        assertFalse(Game.dialogShown());
    }

    @Test
    public void settingZeroAsksOverTheCanvasAndCancelBringsBackTheEarlierScreen() throws Exception {
        // With "0" the exit prompt shows, and button 2 cancels without a request.
        SettingsStore.values[21] = "0";
        answerFrom("http://localhost/c", Strings.getInstance().openUrlExitPrompt, '2');
        assertFalse(Game.dialogShown());
        assertTrue(Emulator.requests.isEmpty());
    }

    @Test
    public void anyOtherSettingAsksOpensAndKeepsWhatThePlatformAnswered() throws Exception {
        SettingsStore.values[21] = "";
        // Button 1 accepts, so the URL goes to the platform.
        answerFrom("http://localhost/d", Strings.getInstance().openUrlPrompt, '1');
        assertEquals(Arrays.asList(new String[] { "http://localhost/d" }), Emulator.requests);
        // the platform said the MIDlet may go on running: later links open at once
        SettingsStore.instance = null;
        SettingsStore.getInstance();
        assertEquals("1", SettingsStore.values[21]);
    }

    /**
     * Opens the link while a screen of the phone's own shows: the canvas comes forward with the
     * prompt, and the button of that digit brings the earlier screen back.
     */
    private static void answerFrom(String url, String prompt, char button) throws Exception {
        // A TextBox stands for a screen other than the canvas, to check that the earlier screen
        // comes back.
        Displayable earlier = new TextBox("earlier", "", 10, 0);
        OlaMEMIDlet.display.setCurrent(earlier);
        awaitCurrent(earlier);
        Game.openUrl(url);
        awaitPrompt(prompt);
        // The digit key only reaches the prompt once the canvas is current.
        awaitCurrent(Game.canvas());
        ChatTest.key(button);
        awaitCurrent(earlier);
    }

    private static void awaitPrompt(final String text) throws Exception {
        Emulator.await(text, new Emulator.Condition() {
            public boolean holds() {
                // Waits for both the dialog and its text, since a dialog with other text may
                // already be up.
                return Game.dialogShown() && text.equals(ChatSessionTest.dialogText());
            }
        });
    }

    private static void awaitCurrent(final Displayable displayable) throws Exception {
        Emulator.await("the screen shown", new Emulator.Condition() {
            public boolean holds() {
                return ChatTest.display.getCurrent() == displayable;
            }
        });
    }

    // The left soft key opens the screen's menu; 1 runs its first entry.
    private static void runFirstMenuEntry(final Screen screen) throws Exception {
        // Waits for the screen with no key being held, so the soft key press is not lost.
        ChatTest.awaitScreen(screen);
        ChatTest.key(-6);
        Emulator.await("the menu", new Emulator.Condition() {
            public boolean holds() {
                return screen.screenState == 1;
            }
        });
        ChatTest.key('1');
    }
}
