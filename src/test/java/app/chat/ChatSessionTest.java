/*
 * Drives the chat MIDlet end to end against a ChatServer on a loopback port. The server is started
 * once per JVM, and its address reaches the MIDlet through the chat.server system property before
 * ChatTest starts the MIDlet through the splash. Tests act through the app's own actions and key
 * presses (via ChatTest helpers) and check statics such as ChatController.contacts and
 * conversations, Game's dialog state and AccountStore values. Peer is a second user speaking the
 * tab-separated line protocol over a plain socket. Because the MIDlet and server are shared, tests
 * go home or sign in again first instead of expecting a clean start.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import app.Emulator;
import chatserver.ChatServer;

/**
 * Sign-in, buddy list and chat of the chat MIDlet against the chat server stand-in on a loopback
 * port; a second user is a plain socket client speaking the same protocol.
 */
public class ChatSessionTest {
    static ChatServer server;

    // One server for every test class of the run, as the MIDlet is one.
    @BeforeClass
    public static void startServerAndMidlet() throws Exception {
        // The static server lives across test classes: only the first call creates it, on a free
        // port (0), with accounts read from the given file.
        if (server == null) {
            server = new ChatServer(0, "stubs/chatserver/accounts.txt");
            server.start();
            System.setProperty("chat.server", "socket://localhost:" + server.getPort());
        }
        ChatTest.startThroughTheSplash();
    }

    @Test
    public void signInRefusesEmptyFieldsAndWrongPasswordThenShowsTheBuddiesAndRemembers() throws Exception {
        // An empty nick or password is refused at once, so those alerts are asserted without
        // waiting; a wrong password needs the server's answer, so that alert is awaited.
        ChatTest.showHome();
        LoginForm form = new LoginForm((byte) 0);
        form.nickField.setValue("");
        form.passwordField.setValue("secret");
        new SignInAction(form, (byte) 0).execute();
        assertAlert("Enter your nick!");
        form.nickField.setValue("alice");
        form.passwordField.setValue("");
        new SignInAction(form, (byte) 0).execute();
        assertAlert("Enter password!");
        form.passwordField.setValue("wrong");
        new SignInAction(form, (byte) 0).execute();
        awaitAlert("Invalid nick or password!");

        // Ticking remember makes the successful sign-in below keep the nick and password in the
        // ola3_account_record store.
        LoginForm.getRememberBox(form).checked = true;
        form.passwordField.setValue("secret");
        // The contacts array is captured first so awaitBuddies can tell the new list from the old
        // one.
        TreeNode[] before = ChatController.contacts;
        new SignInAction(form, (byte) 0).execute();
        // A sign-in shows the first command-list screen, with the groups Friends (bob first) and
        // then Work.
        ChatTest.awaitScreen(Config.commandList[0].screen);
        awaitBuddies("alice", before);
        assertEquals("Friends", ChatController.contacts[0].getName());
        assertEquals("bob", ChatController.contacts[0].getChildren()[0].getName());
        assertEquals("Work", ChatController.contacts[1].getName());

        // The nick and password are kept in the account store and fill the next form.
        RecordStore store = RecordStore.openRecordStore("ola3_account_record", false);
        // Record 1 holds the kept account as UTF-8 text; a new network-0 form then starts with the
        // nick filled in.
        String kept = new String(store.getRecord(1), "UTF-8");
        store.closeRecordStore();
        assertTrue(kept.indexOf("alice") >= 0 && kept.indexOf("secret") >= 0);
        assertEquals("alice", new LoginForm((byte) 0).nickField.getText());
    }

    @Test
    public void typedMessageWithAPickedSmileyReachesTheSecondClientAsItsCodeAndTheReplyOpensAChat() throws Exception {
        signIn("alice");
        // Bob's own login through a Peer turns his buddy entry's status to 2, online.
        Peer bob = new Peer("bob");
        final ReportItem buddy = (ReportItem) ChatController.contacts[0].getChildren()[0];
        Emulator.await("bob online", new Emulator.Condition() {
            public boolean holds() {
                return buddy.getStatus() == 2;
            }
        });

        // Opens the chat with bob and types "hi " key by key.
        Game.chatScreen.show(buddy, true);
        Game.showChat();
        ChatTest.awaitScreen(Game.chatScreen);
        String typed = "hi ";
        for (int i = 0; i < typed.length(); i++) {
            ChatTest.key(typed.charAt(i));
        }
        // the menu's second entry, Smiley: the second smiley's name joins the input
        ChatTest.openMenu(Game.chatScreen);
        ChatTest.key('2');
        ChatTest.awaitScreen(EmoticonPicker.instance);
        // -2 moves to the second smiley and -5 picks it, which returns to the chat; the next -5
        // sends the input.
        ChatTest.key(-2);
        ChatTest.key(-5);
        ChatTest.awaitScreen(Game.chatScreen);
        ChatTest.key(-5);
        // Bob's MSG line is tab-separated: field 1 holds the sender and field 3 the text, where
        // the smiley arrives as its code |001 and not as its name.
        String[] got = bob.expect("MSG").split("\t");
        assertEquals("alice hi |001", got[1] + " " + got[3]);

        // The reply is filed under bob's conversation and counted in Game.chatCount.
        bob.send("MSG\talice\thello back");
        Emulator.await("the reply", new Emulator.Condition() {
            public boolean holds() {
                Vector chat = (Vector) ChatController.conversations.get("bob");
                return chat != null && ((MessageEntry) chat.lastElement()).getBody().equals("hello back") && Game.chatCount > 0;
            }
        });
        bob.close();
    }

    @Test
    public void offlineMessageAndFriendRequestArriveAtSignIn() throws Exception {
        // Carol messages bob while he is signed out; the server answers SENT and holds the message
        // for his next sign-in.
        Peer carol = new Peer("carol");
        carol.send("MSG\tbob\twhile you were away");
        carol.expect("SENT");
        carol.close();

        signIn("bob");
        Emulator.await("the offline message", new Emulator.Condition() {
            public boolean holds() {
                Vector chat = (Vector) ChatController.conversations.get("carol");
                return chat != null && ((MessageEntry) chat.lastElement()).getBody().equals("while you were away");
            }
        });
        // carol's friend request is a server prompt; OK accepts it and carol joins bob's buddies.
        Emulator.await("the prompt", new Emulator.Condition() {
            public boolean holds() {
                return Game.dialogShown() && Controller.instance != null;
            }
        });
        // alice's messages meanwhile leave the prompt open, and its OK still answers
        Peer alice = new Peer("alice");
        alice.send("MSG\tbob\tare you there?");
        alice.send("MSG\tbob\thello?");
        Emulator.await("alice's messages", new Emulator.Condition() {
            public boolean holds() {
                Vector chat = (Vector) ChatController.conversations.get("alice");
                return chat != null && ((MessageEntry) chat.lastElement()).getBody().equals("hello?");
            }
        });
        // The prompt still shows carol's request after alice's messages have come in.
        assertEquals("Carol (carol) wants to add you to her buddy list.", dialogText());
        alice.close();
        // Key '1' is the prompt's OK; once it is accepted, bob's first group holds two buddies.
        ChatTest.key('1');
        Emulator.await("carol added", new Emulator.Condition() {
            public boolean holds() {
                TreeNode[] buddies = ChatController.contacts[0].getChildren();
                return buddies != null && buddies.length == 2;
            }
        });
    }

    @Test
    public void theLoginFormsMoreOffersForgotPasswordAndShowsTheServersAnswer() throws Exception {
        ChatTest.showHome();
        LoginForm form = new LoginForm((byte) 0);
        form.nickField.setValue("alice");
        Game.showScreen(form, true);
        ChatTest.awaitScreen(form);
        ChatTest.openMenu(form);
        // More, the sixth entry, then its first: Forgot password
        ChatTest.key('6');
        ChatTest.key('1');
        // The server's answer for alice gives the first letter of her password and its length;
        // "secret" has six characters.
        awaitAlert("Password: s (6 characters)");
    }

    @Test
    public void statusAndNameReachTheBuddiesAndABlankNameKeepsTheDialog() throws Exception {
        signIn("alice");
        Peer bob = new Peer("bob");
        // The new status 3 goes to bob as a PRESENCE line for alice carrying that status.
        ChatController.getInstance().setStatus((byte) 3);
        assertTrue(bob.expect("PRESENCE\talice\t3").length() > 0);

        // The status choice keeps setting 19 and sends the status again.
        ListScreen statusScreen = new ListScreen();
        // Choosing the second entry stores "1" as setting 19, and alice's presence goes out again
        // as 2.
        statusScreen.optionChoice = new ChoiceItem(new String[] { "on", "off" }, new int[] { 1, 0 });
        statusScreen.optionChoice.setSelected(1);
        new SettingsToggleCommand(new OptionsDialogCommand(statusScreen)).execute();
        assertEquals("1", SettingsStore.values[19]);
        assertTrue(bob.expect("PRESENCE\talice\t2").length() > 0);

        // This action leads to the name box, Game.fieldInput.
        new ConfirmSaveDialogAction().execute();
        Emulator.await("the name box", new Emulator.Condition() {
            public boolean holds() {
                return ChatTest.display.getCurrent() == Game.fieldInput;
            }
        });
        // A blank name is not saved: after a short wait, the name box is still the current screen.
        Game.fieldInput.setText("  ");
        new SaveNameAction(null).execute();
        Thread.sleep(200);
        assertSame(Game.fieldInput, ChatTest.display.getCurrent());
        // A real name reaches bob at the end of a PRESENCE line, and the saved alert shows.
        Game.fieldInput.setText("Alice W");
        new SaveNameAction(null).execute();
        assertTrue(bob.expect("PRESENCE\talice").endsWith("\tAlice W"));
        awaitAlert(Strings.getInstance().nameSaved);
        bob.close();
    }

    @Test
    public void groupsPutOnlineBuddiesFirstKeepingTheirOrder() {
        // Worked example: a, b, c, d with states 0, 2, 0, 2; the online buddies b and d come first
        // in the order they were added, then a and c, giving "bdac".
        GroupItem group = new GroupItem("g");
        String[] nicks = { "a", "b", "c", "d" };
        int[] states = { 0, 2, 0, 2 };
        for (int i = 0; i < nicks.length; i++) {
            ReportItem buddy = new ReportItem();
            buddy.setName(nicks[i]);
            buddy.setState(states[i]);
            group.addChild(buddy);
        }
        StringBuffer order = new StringBuffer();
        for (int i = 0; i < 4; i++) {
            order.append(group.getChildren()[i].getName());
        }
        assertEquals("bdac", order.toString());
    }

    @Test
    public void secondNetworkFormIsFilledOnlyForTheAccountItWasSavedUnder() {
        // gValues is shared static state, so it is copied here and put back in finally whatever
        // the outcome.
        String[] saved = (String[]) AccountStore.gValues.clone();
        try {
            // Slots 4 and 5 hold the second network's nick and password, and slot 7 the account
            // they were saved under; the form fills the nick only when that matches
            // Game.currentAccount.
            AccountStore.gValues[4] = "alice.y";
            AccountStore.gValues[5] = "secret";
            AccountStore.gValues[7] = "alice";
            Game.currentAccount = "alice";
            assertEquals("alice.y", new LoginForm((byte) 1).nickField.getText());
            Game.currentAccount = "bob";
            assertEquals("", new LoginForm((byte) 1).nickField.getText());
        } finally {
            AccountStore.gValues = saved;
        }
    }

    static void signIn(final String nick) throws Exception {
        // Any open dialog is closed first; the sign-in uses network 0 and the shared password,
        // then waits for this nick's buddy list.
        Game.hideDialog();
        TreeNode[] before = ChatController.contacts;
        ChatController.getInstance().signIn((byte) 0, nick, "secret");
        awaitBuddies(nick, before);
    }

    private static void awaitBuddies(final String nick, final TreeNode[] before) throws Exception {
        Emulator.await("signed in as " + nick, new Emulator.Condition() {
            public boolean holds() {
                // Signed in, and the buddy list of this account has come in and shows.
                TreeNode[] groups = ChatController.contacts;
                // Holds once the controller is signed in as this nick, contacts has been replaced,
                // and the contact screen's list shows that very array.
                return ChatController.getInstance().signedIn && nick.equals(ChatController.getInstance().nick)
                        && groups != before && ((ContactScreen) Config.commandList[0].screen).list.items == groups;
            }
        });
    }

    /**
     * For alerts shown synchronously; the dialog is hidden afterwards so the next check starts
     * clean.
     */
    static void assertAlert(String text) {
        assertTrue(Game.dialogShown());
        assertEquals(text, dialogText());
        Game.hideDialog();
    }

    /**
     * For alerts that come from another thread; the dialog is hidden once the text matches.
     */
    static void awaitAlert(final String text) throws Exception {
        Emulator.await(text, new Emulator.Condition() {
            public boolean holds() {
                return Game.dialogShown() && text.equals(dialogText());
            }
        });
        Game.hideDialog();
    }

    // The dialog's text, its wrapped lines joined again.
    static String dialogText() {
        // The lines are joined with single spaces, so expected texts are written as one line.
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < Game.dialogLines.length; i++) {
            text.append(i > 0 ? " " : "").append(Game.dialogLines[i]);
        }
        return text.toString();
    }

    /** A second user: a plain socket client of the chat server. */
    static final class Peer {
        private final Socket socket;
        private final BufferedReader in;
        private final OutputStream out;

        /**
         * Logs in with the shared password and reads up to LISTEND, so the buddy-list reply is
         * used up before the test reads; the 10-second timeout keeps a silent server from hanging
         * the test.
         */
        Peer(String nick) throws Exception {
            socket = new Socket("localhost", server.getPort());
            socket.setSoTimeout(10000);
            in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            out = socket.getOutputStream();
            send("LOGIN\t0\t" + nick + "\tsecret");
            assertNotNull(expect("LISTEND"));
        }

        void send(String line) throws Exception {
            out.write((line + "\n").getBytes("UTF-8"));
            out.flush();
        }

        // The next line that starts with the prefix.
        String expect(String prefix) throws Exception {
            // Lines before a match are discarded; if the stream ends first, the test fails.
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (line.startsWith(prefix)) {
                    return line;
                }
            }
            throw new AssertionError("no " + prefix);
        }

        void close() throws Exception {
            // LOGOUT tells the server the user is leaving before the socket closes.
            send("LOGOUT");
            socket.close();
        }
    }
}
