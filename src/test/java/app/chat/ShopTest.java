package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import app.Emulator;
import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

/**
 * The gift shop of the chat MIDlet against the chat server stand-in, whose billing leaves every
 * purchase unpaid until a test pays it.
 */
public class ShopTest {
    @BeforeClass
    public static void start() throws Exception {
        ChatSessionTest.startServerAndMidlet();
    }

    @Test
    public void shopListsGroupsAndItemsAndAnItemOpensWithItsPriceAndPages() throws Exception {
        ChatSessionTest.signIn("alice");
        Stats shop = open("gift", "Flowers");
        assertEquals("Cards", shop.list.items[1].getName());
        // Stats.find gives an item's row in Stats.items, or -1 for an unknown code.
        assertEquals("12", Stats.items[Stats.find("T02")][2]);
        assertEquals(-1, Stats.find("nothing"));

        // Row 0 is the Flowers group, so row 1 is Red rose and row 2 is Tulips.
        select(shop, 2);
        new OpenShopItemAction(shop).execute();
        awaitItemScreen("Tulips - ten yellow tulips in a bunch");
        assertEquals("T02", CurrentItem.code);
        assertEquals(Stats.find("T02"), ItemScreen.selectedIndex);

        // The menu of an item offers its line to the chat window and the item itself.
        select(shop, 1);
        shop.openLeftMenu(3, -1);
        run(shop, "Send to Chat");
        // The chat line carries the name, description and price, then the code R01 between # marks
        // after an escape character.
        assertEquals("Red rose - one red rose for someone special 5$ #\u001bR01#", Game.selectionText);
        Game.selectionText = null;
        shop.openLeftMenu(3, -1);
        run(shop, "View");
        awaitItemScreen("Red rose - one red rose for someone special");

        new OpenVipAction(shop).execute();
        awaitLoad(shop, "VIP symbols");
        new OpenGiftInfoAction(shop).execute();
        awaitPage("About gifts");
    }

    @Test
    public void purchaseChecksTheBalanceAndInputAndBillingAnswersUnpaid() throws Exception {
        ChatSessionTest.signIn("alice");
        Stats shop = open("gift", "Flowers");
        // The item on row 5 costs more than the balance, so the purchase stops at an alert.
        select(shop, 5);
        new PurchaseAction(shop).execute();
        ChatSessionTest.assertAlert("Your balance is not enough!");

        select(shop, 1);
        new PurchaseAction(shop).execute();
        PurchaseConfirmAction confirm = new PurchaseConfirmAction(new PurchaseAction(shop), Stats.find("R01"));
        // With empty input nothing is recorded, and the input box is shown again with the
        // question.
        Game.fieldInput.setText("");
        confirm.execute();
        assertNull(shop.lastInput);
        Emulator.await("the input box", new Emulator.Condition() {
            public boolean holds() {
                return ChatTest.display.getCurrent() == Game.fieldInput;
            }
        });
        assertTrue(Game.fieldInput.getTitle().startsWith("Do you want to buy Red rose"));
        Game.fieldInput.setText("for mom");
        confirm.execute();
        ChatSessionTest.awaitAlert("Red rose - one red rose for someone special: Not paid yet: billing has not confirmed the payment.");
        // An unpaid purchase leaves the balance at 20.
        assertEquals(20, Game.balance);

        assertTrue(ChatSessionTest.server.shop.setPaid("P1"));
        // Once P1 is paid, reopening the inventory shows the 5$ rose taken off: 20 - 5 = 15.
        Stats mine = open("mine", "Flowers");
        assertEquals(15, Game.balance);
        assertEquals("R01", ((Contact) mine.list.items[0].getChildren()[0]).getCode());
    }

    @Test
    public void giftGoesToTheMarkedBuddyAfterTheQuestions() throws Exception {
        ChatSessionTest.signIn("alice");
        ChatSessionTest.Peer bob = new ChatSessionTest.Peer("bob");
        InventoryScreen mine = (InventoryScreen) open("mine", "Cards");
        select(mine, 1);
        new ShowOptionsAction(mine).execute();
        // The confirmed option opens the buddy picker with C01 as the current item.
        new ConfirmOptionAction(new ShowOptionsAction(mine)).execute();
        assertSame(mine.picker, Game.currentScreen());
        assertEquals("C01", CurrentItem.code);

        // Row 0 of the picker marks no buddy, so the action refuses; row 1 marks bob.
        mine.picker.list.setFocus(0);
        new ListSelectAction(mine.picker.list).execute();
        ChatSessionTest.assertAlert("Nothing selected!");
        mine.picker.list.setFocus(1);
        new ListSelectAction(mine.picker.list).execute();
        new SendGiftAction().execute();
        ChatSessionTest.awaitAlert("Send gift success to nick bob");
        assertTrue(bob.expect("GIFTED").startsWith("GIFTED\talice\tC01"));
        bob.close();
    }

    @Test
    public void droppedItemIsRememberedAndTheInventoryReloadsWithoutIt() throws Exception {
        ChatSessionTest.signIn("carol");
        final InventoryScreen mine = (InventoryScreen) open("mine", "Flowers");
        // Carol starts with two flowers; dropping the one on row 1 must leave one after the
        // reload.
        assertEquals(2, mine.list.items[0].getChildren().length);
        select(mine, 1);
        new DropItemAction(mine).execute();
        assertEquals("R01", CurrentItem.code);
        assertEquals("1", ItemScreen.title2);
        awaitItems(mine, 1);
        // Refresh on the group empties it and loads its items again.
        select(mine, 0);
        // Clearing the group empties it and loads its items again, so the count checked below
        // comes from the server.
        new ClearItemsAction(mine).execute();
        Emulator.await("the reload", new Emulator.Condition() {
            public boolean holds() {
                return !mine.isWaiting();
            }
        });
        assertEquals(1, mine.list.items[0].getChildren().length);
    }

    @Test
    public void helpOnAnItemShowsAMessageScreenWhoseExitSignsOutAndEndsTheMidlet() throws Exception {
        ChatSessionTest.signIn("alice");
        Stats shop = open("gift", "Flowers");
        select(shop, 1);
        new OpenShopItemAction(shop).execute();
        awaitItemScreen("Red rose - one red rose for someone special");
        Screen item = Game.currentScreen();
        item.openLeftMenu(3, -1);
        run(item, "Help");
        // no item is selected on the message screen, so its menu offers Exit
        Screen help = Game.currentScreen();
        help.openLeftMenu(3, -1);
        run(help, "Exit");
        // A press of '1' follows the Exit entry before the MIDlet is destroyed.
        ChatTest.key('1');
        Emulator.await("the end", new Emulator.Condition() {
            public boolean holds() {
                return Emulator.destroyed == 1;
            }
        });
        // Exit signs out and clears the started flag, as well as ending the MIDlet.
        assertFalse(ChatController.getInstance().signedIn);
        assertFalse(OlaMEMIDlet.started);
    }

    private static void awaitItems(final Stats screen, final int count) throws Exception {
        Emulator.await(count + " items", new Emulator.Condition() {
            public boolean holds() {
                // Items may still be null before the first load, so that case counts as not ready.
                TreeNode[] items = screen.list.items == null ? null : screen.list.items[0].getChildren();
                return items != null && items.length == count;
            }
        });
    }

    // Shows the section's screen, as the main menu's entries do, and waits until it has loaded.
    private static Stats open(String section, String firstGroup) throws Exception {
        // The dialog is hidden first, because awaitLoad only passes while no dialog is shown.
        Game.hideDialog();
        Stats screen = Stats.open(section, 0);
        Game.showScreen(screen, true);
        awaitLoad(screen, firstGroup);
        return screen;
    }

    private static void awaitLoad(final Stats screen, final String firstGroup) throws Exception {
        Emulator.await(firstGroup, new Emulator.Condition() {
            public boolean holds() {
                // The screen has loaded once its first group has the expected name, no dialog is
                // up and the screen has stopped waiting.
                return screen.list.items != null && screen.list.items.length > 0 && firstGroup.equals(screen.list.items[0].getName())
                        && !Game.dialogShown() && !screen.isWaiting();
            }
        });
    }

    /**
     * Menus are closed before the entry's action runs; a label that is not in the menu fails the
     * test.
     */
    private static void run(Screen screen, String label) {
        for (int i = 0; i < screen.leftCommands.size(); i++) {
            MenuItem entry = (MenuItem) screen.leftCommands.elementAt(i);
            if (entry.label.equals(label)) {
                Game.closeMenus();
                entry.action.execute();
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    private static void select(Stats screen, int row) {
        screen.tree.setFocus(row);
        // Actions read the list's selection, so it is synced to the tree's focus.
        screen.list.syncSelection();
    }

    private static void awaitItemScreen(final String message) throws Exception {
        Emulator.await("the item screen", new Emulator.Condition() {
            public boolean holds() {
                // The item screen is recognised by its title, which is the item's name and
                // description.
                return Game.currentScreen() instanceof ItemScreen && message.equals(Game.currentScreen().title);
            }
        });
    }

    private static void awaitPage(final String title) throws Exception {
        Emulator.await(title, new Emulator.Condition() {
            public boolean holds() {
                return title.equals(Game.currentScreen().title);
            }
        });
    }
}
