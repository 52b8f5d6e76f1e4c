package app.chat;

import javax.microedition.lcdui.Graphics;

/**
 * The gift shop screen: the item groups of a section of the shop ("gift", or "vip") in a tree
 * with their items and the user's balance, as the chat server sends them. Fire on an item opens
 * it (OpenShopItemAction); the menu buys it, offers it to the chat or opens it, reloads, and opens
 * the VIP section, the gift feed and the gift info. InventoryScreen shows the user's own items the
 * same way (section "mine").
 *
 * items is the table of every item row known, by code: {group id, code, price, name, link}. The
 * statics also count uses of some screens (record).
 */
public class Stats extends Screen {
    /**
     * Indexed as EVENTS. Filled by cinitclone, which record() relies on.
     */
    public static int[] counts;
    public static String[][] items;
    public String lastInput;
    public ContactList list;
    public static Object counters;
    public static Stats instance;

    // What record() counts, by index in counts; any other text (the buddy whose profile was
    // viewed) counts at 0. SettingsStore keeps the counts as "index:count|...".
    private static final String[] EVENTS = { null, "olaList", "yahooList", "recent", "update" };

    // the screen of the user's own items
    static InventoryScreen inventory;

    // the section shown and the row to focus when its load ends (-1: keep the focus)
    String section;
    TreeView tree;
    private int position;
    private int headerHeight;

    static {
        Static.regClass(22);
        cinitclone();
    }

    public Stats() {
        this("gift");
        // Only the no-argument constructor sets instance, so an InventoryScreen made through
        // Stats(String) never replaces the shop.
        instance = this;
    }

    Stats(String section) {
        this.section = section;
        title = Strings.getInstance().giftShop;
        // The header is 4 px taller than its font. The tree fills the space between it and the
        // bar, less 2 px.
        headerHeight = Fonts.header.getHeight() + 4;
        tree = new TreeView();
        tree.host = this;
        tree.setBounds(0, headerHeight, width, height - barHeight - headerHeight - 2);
        list = new ContactList(tree);
    }

    // Sends the purchase of item row itemIndex to billing with the text typed, kept for a retry.
    public static void buyItem(Stats stats, String text, int itemIndex) {
        stats.lastInput = text;
        // The request is BUY, the item's code, then the text.
        ChatController.getInstance().shopRequest(new String[] { "BUY", items[itemIndex][1], text });
    }

    // Counts one use of the event and stores the counts.
    public static void record(String text) {
        int index = 0;

        // Starts at 1 because EVENTS[0] is null. Unmatched text, null included, counts at 0.
        for (int i = 1; i < EVENTS.length; i++) {
            if (EVENTS[i].equals(text)) {
                index = i;
                break;
            }
        }

        counts[index]++;
        SettingsStore.getInstance().saveCounts();
    }

    // The index in items of the item with this code, or -1.
    static int find(String code) {
        // Linear scan; the first row with the code wins.
        for (int i = 0; i < items.length; i++) {
            if (items[i][1].equals(code)) {
                return i;
            }
        }
        return -1;
    }

    // Puts the row into items, over the row with the same code; its index comes back.
    static int put(String[] row) {
        int index = find(row[1]);
        if (index < 0) {
            // Grows by one row for each new code, copying the whole table.
            String[][] grown = new String[items.length + 1][];
            System.arraycopy(items, 0, grown, 0, items.length);
            items = grown;
            index = items.length - 1;
        }
        items[index] = row;
        return index;
    }

    /**
     * The screen of the section ("mine": the inventory, else the shop showing that section), emptied
     * for a load whose end focuses the row at position.
     */
    static Stats open(String section, int position) {
        Stats screen;
        if (section.equals("mine")) {
            screen = (inventory != null) ? inventory : new InventoryScreen();
        } else {
            screen = (instance != null) ? instance : new Stats();
            // The one shop instance is reused for every section other than "mine", so its section
            // and title are switched here.
            screen.section = section;
            screen.title = section.equals("vip") ? Strings.getInstance().viewVipGifts : Strings.getInstance().giftShop;
        }
        screen.position = position;
        // Emptied so the load builds its rows afresh.
        screen.list.setItems(null);
        return screen;
    }

    /**
     * A line of the chat server for the shop: WALLET <accountId> <balance>; SHOPGROUP <section>
     * <groupId> <name>, SHOPITEM <section> <groupId> <code> <price> <name> <link>, SHOPEND <section>;
     * ITEMINFO OK <code> <groupId> <price> <name> <link>; BUY UNPAID <purchaseId> <code> <text>;
     * GIFT OK <code> <nick>; GIFTED <from> <code> <name>; DROP OK <code>; PAGE OK <url> <title> <line>...
     * (an ERR answer goes the common way: its text in an alert).
     */
    static void answer(String[] f) {
        Strings strings = Strings.getInstance();
        String command = f[0];
        if (command.equals("WALLET")) {
            Game.accountId = at(f, 1);
            Game.balance = Integer.parseInt(at(f, 2));
        } else if (command.startsWith("SHOP")) {
            // Lines for a section the screen no longer shows are dropped.
            Stats screen = at(f, 1).equals("mine") ? inventory : instance;
            if ((screen != null) && at(f, 1).equals(screen.section)) {
                screen.take(f);
            }
        } else if (command.equals("ITEMINFO")) {
            // ITEMINFO carries the code before the group. The row is reordered to {group, code,
            // price, name, link}: "ITEMINFO OK c7 g2 10 Rose u" gives {g2, c7, 10, Rose, u}.
            ItemScreen.selectedIndex = put(new String[] { at(f, 3), at(f, 2), at(f, 4), at(f, 5), at(f, 6) });
            // art the jar may hold for the item; without it the item screen draws its card
            Artwork.image = Game.loadImage(Game.class, "gift" + at(f, 2), 0);
            ItemScreen screen = new ItemScreen(at(f, 5));
            screen.title = at(f, 5);
            Game.hideWaitBox();
            Game.showScreen(screen, true);
        } else if (command.equals("BUY")) {
            // BUY UNPAID <purchase id> <code> <billing's words>
            int index = find(at(f, 3));
            Game.hideWaitBox();
            // An unknown code shows the code itself, in a plain alert. A known one shows the name,
            // with a button that opens the item.
            String text = ((index < 0) ? at(f, 3) : items[index][3]) + ": " + at(f, 4);
            if (index < 0) {
                Game.showAlert(text);
            } else {
                Game.showDialog(text, new String[] { strings.ok, strings.detail }, new Command[] { Game.cancelCommand,
                        new OpenItemAction(index) }, 1);
            }
        } else if (command.equals("GIFT")) {
            Config.pending = false;
            Game.hideWaitBox();
            Game.showAlert(strings.sendGiftSuccess + " " + at(f, 3));
            if ((inventory != null) && (Game.currentScreen() == inventory.picker)) {
                // the inventory loads again when it shows
                Game.onBackKey();
            }
        } else if (command.equals("GIFTED")) {
            Game.showAlert(at(f, 1) + " " + strings.justSendYou + " " + at(f, 3));
        } else if (command.equals("DROP")) {
            // Dropping an item reloads the inventory, keeping the focused row.
            ChatController.getInstance().openSection("mine", (inventory == null) ? 0 : inventory.tree.getFocusIndex(), true);
        } else if (command.equals("PAGE")) {
            showPage(f);
        }
    }

    private static String at(String[] f, int index) {
        // A field past the end reads as "", so short lines do not throw.
        return (index < f.length) ? f[index] : "";
    }

    // PAGE OK <url> <title> <line>...: the page as a list, its title first, each line wrapped; the
    // browser tab lists it too.
    private static void showPage(String[] f) {
        ListScreen page = new ListScreen();
        page.title = at(f, 3);
        // Starts at the title field, so the title is also the first line. Lines wrap to the page
        // width less 12.
        for (int i = 3; i < f.length; i++) {
            String[] lines = Fonts.wrap(f[i], page.width - 12, Fonts.body);
            for (int j = 0; j < lines.length; j++) {
                page.append(new MenuItem(lines[j], null));
            }
        }
        page.addCommand(new MenuItem(Strings.getInstance().back, new BackAction()));
        BrowserPanel.add(page);
        Game.hideWaitBox();
        Game.showScreen(page, true);
    }

    /**
     * A line of a load: SHOPGROUP <section> <groupId> <name> adds a group, SHOPITEM <section>
     * <groupId> <code> <price> <name> <link> an item row to its group, SHOPEND <section> shows them.
     */
    private void take(String[] f) {
        if (f[0].equals("SHOPEND")) {
            // Rows are gathered straight into list.items while loading and handed over to be shown
            // only here.
            list.setItems(list.items);
            // Focuses the wanted row, then -1 keeps the focus for later loads.
            tree.setFocus(position);
            position = -1;
            Game.hideWaitBox();
            invalidate();
            return;
        }
        String id = at(f, 2);
        GroupItem group = null;
        int count = (list.items == null) ? 0 : list.items.length;
        // No break: with duplicate ids, the last group wins.
        for (int i = 0; i < count; i++) {
            if (id.equals(list.items[i].getId())) {
                group = (GroupItem) list.items[i];
            }
        }
        if (group == null) {
            // An item arriving before its group gets a group named after the id.
            group = new GroupItem(f[0].equals("SHOPGROUP") ? at(f, 3) : id);
            group.setId(id);
            group.setValue(id);
            // item rows are no buddies to sort
            group.sortOnlineFirst = false;
            TreeNode[] grown = new TreeNode[count + 1];
            if (count > 0) {
                System.arraycopy(list.items, 0, grown, 0, count);
            }
            grown[count] = group;
            list.items = grown;
        } else if (f[0].equals("SHOPGROUP")) {
            // loaded again before the last load was shown: its items come again
            group.setChildren(null);
        }
        if (f[0].equals("SHOPITEM")) {
            // Also put into the items table, so find and the item screens know the code.
            put(new String[] { id, at(f, 3), at(f, 4), at(f, 5), at(f, 6) });
            Contact item = new Contact();
            item.setId(at(f, 3));
            item.itemId = at(f, 3);
            item.setName(at(f, 5));
            item.setText(at(f, 5));
            item.setValue(at(f, 6));
            item.timeText = at(f, 4) + "$";
            // The row type differs between the inventory and the shop.
            item.setType((short) (section.equals("mine") ? 10 : 9));
            group.addChild(item);
        }
    }

    // Shown again: loads the section afresh (the user may have changed), keeping the focused row.
    public void resume() {
        super.resume();
        ChatController controller = ChatController.instance;
        if ((controller != null) && controller.signedIn) {
            controller.openSection(section, tree.getFocusIndex(), true);
        }
    }

    // The menu is made for the focused row each time it opens.
    protected void openLeftMenu(int x, int y) {
        // Rebuilt on every open, so the item entries follow the focused row.
        clearLeftCommands();
        Strings strings = Strings.getInstance();
        TreeNode row = tree.getFocusedItem();
        addCommands(strings, row, row instanceof Contact);
        if (row instanceof Contact) {
            Contact item = (Contact) row;
            new OptionsMenu(this, new MenuEntry(new String[] { item.getTitle() + " ", item.timeText + " " }, row));
        }
        addLeftCommand(new MenuItem(strings.back, new BackAction()));
        super.openLeftMenu(x, y);
    }

    // The shop's entries; those for an item are off on a group.
    void addCommands(Strings strings, TreeNode row, boolean item) {
        entry(strings.buy, new PurchaseAction(this), item);
        entry(strings.refresh, new RefreshAction(this), true);
        if (section.equals("vip")) {
            entry(strings.giftShop, new Command() {
                public void execute() {
                    Game.showProgress();
                    ChatController.getInstance().openSection("gift", 0, false);
                }
            }, true);
        } else {
            entry(strings.viewVipGifts, new OpenVipAction(this), true);
        }
        entry(strings.openFeedText, new OpenGiftFeedAction(this), true);
        entry(strings.readMe, new OpenGiftInfoAction(this), true);
    }

    void entry(String label, Command command, boolean enabled) {
        MenuItem menuItem = new MenuItem(label, command);
        menuItem.enabled = enabled;
        addLeftCommand(menuItem);
    }

    // Fire on an item opens it; on a group the tree opens or closes it.
    private void fire() {
        if (tree.getFocusedItem() instanceof Contact) {
            new OpenShopItemAction(this).execute();
        } else {
            tree.select();
        }
        // The selection is synced after either branch.
        list.syncSelection();
        invalidate();
    }

    protected void onPaint(Graphics g) {
        Game.fillShade(g, 0, 0, width, headerHeight, 60, 35);
        Fonts.header.setColor(16777215);
        Fonts.header.drawString(g, title, 4, 2, Graphics.LEFT | Graphics.TOP);
        Fonts.header.drawString(g, Game.balance + "$", width - 4, 2, Graphics.RIGHT | Graphics.TOP);
        tree.paint(g);
    }

    protected void onUpdate() {
        tree.tick();
    }

    public void handleKey(int keyCode) {
        // Keys reach the tree only while the screen is idle and not waiting. -5 is taken as fire.
        if ((screenState == 0) && !isWaiting()) {
            if (keyCode == -5) {
                fire();
                return;
            }
            if (tree.keyPressed(keyCode)) {
                list.syncSelection();
                invalidate();
                return;
            }
        }
        super.handleKey(keyCode);
    }

    // A tap focuses a row, a tap on the focused row fires on it.
    public void handlePointer(int px, int py) {
        if ((screenState == 0) && !isWaiting()) {
            int row = tree.rowAt(px, py);
            if (row >= 0) {
                if (row != tree.getFocusIndex()) {
                    tree.setFocus(row);
                    invalidate();
                } else {
                    fire();
                }
                return;
            }
        }
        super.handlePointer(px, py);
    }

    protected void handleDragY(int d) {
        if ((screenState == 0) && !isWaiting()) {
            // Negated, so the tree scrolls opposite to d.
            tree.scrollBy(-d);
            invalidate();
            return;
        }
        super.handleDragY(d);
    }

    // Static initialisation hook called through the Static registry: the counts start at zero
    // (SettingsStore loads the stored ones), no item is known and no inventory made.
    public static void cinitclone() {
        // Sized to EVENTS, so every index record() can pick exists.
        counts = new int[EVENTS.length];
        items = new String[0][];
        inventory = null;
    }
}
