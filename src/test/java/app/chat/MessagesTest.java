package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import app.Emulator;

/**
 * The inbox, broadcast and group messages of the chat MIDlet against the chat server stand-in;
 * bob and carol are plain socket clients.
 */
public class MessagesTest {
    @BeforeClass
    public static void start() throws Exception {
        ChatSessionTest.startServerAndMidlet();
    }

    @Test
    public void inboxLoadsAThreadTenAtATimeDeletesAMessageAndALockedThreadTakesNoNewOnes() throws Exception {
        ChatSessionTest.signIn("alice");
        ChatSessionTest.Peer bob = new ChatSessionTest.Peer("bob");
        // Alice writes first, so the thread holds one message of her own, older than all of bob's.
        ChatController.getInstance().sendMessage("bob", "mine");
        bob.expect("MSG");
        // Each line waits for SENT, so m1 to m11 reach the server in order.
        for (int i = 1; i <= 11; i++) {
            bob.send("MSG\talice\tm" + i);
            bob.expect("SENT");
        }
        final InboxScreen inbox = (InboxScreen) Config.commandList[12].screen;
        Game.showScreen(inbox, true);
        Emulator.await("the threads", new Emulator.Condition() {
            public boolean holds() {
                return !inbox.isWaiting() && inbox.list.findGroup(bobThread(inbox)) != null;
            }
        });
        GroupItem thread = inbox.list.findGroup(bobThread(inbox));
        // the row counts the thread's messages before they load: these 12 and any of other tests
        assertTrue(thread.total >= 12);
        // The first load brings the ten newest messages, newest first, plus a More messages row:
        // 11 children.
        fire(inbox, thread);
        assertEquals(11, thread.getChildren().length);
        assertEquals("m11", ((MessageEntry) thread.getChildren()[0]).getBody());
        assertEquals("More messages", thread.getChildren()[10].getName());
        // Firing More messages loads the rest, which puts m1 at 10 and alice's own message at 11,
        // with its Sent status.
        fire(inbox, thread.getChildren()[10]);
        assertEquals("m1", ((MessageEntry) thread.getChildren()[10]).getBody());
        MessageEntry own = (MessageEntry) thread.getChildren()[11];
        assertEquals("mine", own.getBody());
        assertEquals("Sent", own.statusLabel);
        final int count = thread.getChildren().length;

        // Entry 1 of the main menu, run on a message row, deletes that message, leaving one child
        // fewer.
        inbox.view.setFocus(2);
        ((MenuItem) inbox.mainItems.get(1)).action.execute();
        awaitReady(inbox);
        assertEquals(count - 1, thread.getChildren().length);

        // Entry 1 of the extra menu on the thread row locks the thread, so the late message
        // reaches the chat but not the thread.
        inbox.view.setFocus(0);
        ((MenuItem) inbox.extraItems.get(1)).action.execute();
        bob.send("MSG\talice\tlate");
        Emulator.await("the late message", new Emulator.Condition() {
            public boolean holds() {
                java.util.Vector chat = (java.util.Vector) ChatController.conversations.get("bob");
                return "late".equals(((MessageEntry) chat.lastElement()).getBody());
            }
        });
        // the inbox hears of it right after the chat, on the same thread
        Thread.sleep(200);
        ((MenuItem) inbox.extraItems.get(1)).action.execute();
        // The entry has been run again, so this message is taken in, and the count is back to what
        // it was before the delete.
        bob.send("MSG\talice\tlater");
        final GroupItem open = thread;
        Emulator.await("the new message", new Emulator.Condition() {
            public boolean holds() {
                return open.getChildren().length == count;
            }
        });
        // A new message goes to the top of the thread, titled with its sender.
        assertEquals("bob: later", ((Contact) thread.getChildren()[0]).getTitle());
        bob.close();
    }

    @Test
    public void broadcastGoesToBuddiesWithLongerNamesAndAGroupMessageToItsMembers() throws Exception {
        ChatSessionTest.signIn("alice");
        ChatSessionTest.Peer bob = new ChatSessionTest.Peer("bob");
        ChatSessionTest.Peer carol = new ChatSessionTest.Peer("carol");
        ContactScreen buddies = (ContactScreen) Config.commandList[0].screen;
        new BroadcastScreen(buddies).execute();
        Game.fieldInput.setText("hello all");
        // Sending clears the input field; carol's longer name puts her among the broadcast's
        // receivers.
        new BroadcastAction(new BroadcastScreen(buddies)).execute();
        assertEquals("", Game.fieldInput.getText());
        assertTrue(carol.expect("MSG").indexOf("hello all") > 0);

        buddies.tree.setFocus(0);
        // The send actions read the list's selection, so it is synced with the tree's focus on the
        // group row.
        buddies.list.syncSelection();
        new ConfirmSendAction(buddies).execute();
        assertEquals("Chat to group Friends with message", Game.fieldInput.getTitle());
        Game.fieldInput.setText("hi friends");
        new SendCommand(null, buddies.list.getSelectedGroup()).execute();
        // bob's name is too short for the broadcast: the first line he gets is the group message
        assertTrue(bob.expect("MSG").indexOf("hi friends") > 0);
        bob.close();
        carol.close();
    }

    @Test
    public void attachmentsKeepASummedCounterOnlyForFullBatchesAndRemovalTakesExactlyOneMatch() {
        // The empty layoutContent lets the screen's list logic run without anything being drawn.
        MessageBaseScreen screen = new MessageBaseScreen() {
            protected void layoutContent(int width, int height) {
            }
        };
        GroupItem group = new GroupItem("g");
        group.setId("7");
        group.sortOnlineFirst = false;
        screen.list.setItems(new TreeNode[] { group });
        screen.addAttachments("7", messages(10, "a"));
        screen.addAttachments("7", messages(12, "b"));
        // Two full batches, of 10 and 12, give 22 messages followed by one counter row whose value
        // is their sum.
        TreeNode counter = group.getChildren()[22];
        assertEquals("More messages", counter.getName());
        assertEquals("22", counter.getValue());
        screen.addAttachments("7", messages(3, "c"));
        // 10 + 12 + 3 makes 25 children, so after the short batch there is no counter row.
        assertEquals(25, group.getChildren().length);

        screen.removeMessage("a0", "7");
        assertEquals(24, group.getChildren().length);
        screen.removeMessage("c1", "7");
        // A second removal of c1 finds nothing and changes nothing.
        screen.removeMessage("c1", "7");
        assertEquals(23, group.getChildren().length);
        // A second entry valued b0 is added; the removal that follows must not take both.
        screen.addAttachments("7", messages(1, "b"));
        screen.removeMessage("b0", "7");
        assertEquals(24, group.getChildren().length);

        Contact first = new Contact();
        first.setValue("new");
        // A locked thread ignores new messages; once unlocked, a new one goes to the top.
        group.state = Strings.getInstance().lockedState;
        screen.addMessageToThread(first, "7");
        assertEquals(24, group.getChildren().length);
        group.state = null;
        screen.addMessageToThread(first, "7");
        assertSame(first, group.getChildren()[0]);
    }

    @Test
    public void commandBarKeepsFirstAndLastEntriesOutsideModeZero() {
        MessageBaseScreen screen = new MessageBaseScreen() {
            protected void layoutContent(int width, int height) {
            }
        };
        screen.list.setItems(messages(3, "x"));
        screen.mainItems = new CommandList();
        for (int i = 0; i < 3; i++) {
            screen.mainItems.add(new MenuItem("m" + i, null));
        }
        screen.layoutItems(100, 100);
        assertEquals(3, screen.commands.size());
        // Outside mode 0 the bar keeps the first and last main entries, puts First and Last
        // between them and drops the rest; First is disabled while focus is on the first row.
        screen.mode = 1;
        screen.layoutItems(100, 100);
        assertEquals("m0 First Last m2", labels(screen.commands));
        assertFalse(screen.commands.get(1).enabled);
        new LastCommandAction(screen).execute();
        assertEquals(2, screen.view.getFocusIndex());
        new FirstCommandAction(screen).execute();
        assertEquals(0, screen.view.getFocusIndex());
    }

    /**
     * Entries get the prefix as name and the prefix plus index as value, so messages(3, "c") gives
     * c0, c1 and c2.
     */
    private static ReportItem[] messages(int count, String prefix) {
        ReportItem[] items = new ReportItem[count];
        for (int i = 0; i < count; i++) {
            items[i] = new MessageEntry();
            items[i].setName(prefix);
            items[i].setValue(prefix + i);
        }
        return items;
    }

    private static String labels(CommandList commands) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < commands.size(); i++) {
            text.append(i > 0 ? " " : "").append(commands.get(i).label);
        }
        return text.toString();
    }

    // The id of alice's thread with bob, from its row.
    private static String bobThread(InboxScreen inbox) {
        for (int i = 0; i < inbox.view.rows.length; i++) {
            if ((inbox.view.rows[i] instanceof GroupItem) && "bob".equals(inbox.view.rows[i].getName())) {
                return inbox.view.rows[i].getId();
            }
        }
        // When there is no row for bob yet, an id no thread has is returned, so the caller's
        // findGroup finds nothing and it keeps waiting.
        return "none";
    }

    // Fire on the row; its messages come in.
    private static void fire(InboxScreen inbox, TreeNode row) throws Exception {
        // Rows are matched by identity; if the row is not in view, focus stays where it was.
        for (int i = 0; i < inbox.view.rows.length; i++) {
            if (inbox.view.rows[i] == row) {
                inbox.view.setFocus(i);
            }
        }
        inbox.handleKey(-5);
        awaitReady(inbox);
    }

    private static void awaitReady(final InboxScreen inbox) throws Exception {
        Emulator.await("the answer", new Emulator.Condition() {
            public boolean holds() {
                return !inbox.isWaiting();
            }
        });
    }
}
