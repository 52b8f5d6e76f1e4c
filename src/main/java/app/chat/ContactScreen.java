package app.chat;

import javax.microedition.lcdui.Graphics;

/**
 * The buddy list tab: the groups of ChatController.contacts in a tree (fire opens or closes a
 * group), each buddy with its status and the last line of its conversation. Fire on a buddy opens
 * the chat with it through the BuddyListScreen panel; a buddy whose last line holds a link gets a
 * small menu with the chat, the profile and the link instead. '#' marks buddies for a broadcast.
 * The left menu holds the buddy-list actions, the status choice and the name.
 */
public class ContactScreen extends Screen {
    public ContactList list;
    public String[] recipients;
    public TreeView tree;

    private BuddyListScreen panel;
    // the entries of the panel's menu for a buddy with a link
    private MenuItem[] buddyMenu;
    // true while the panel's menu is shown over the tree
    private boolean panelMenuShown;
    // the status choice screen, made on first use
    private ListScreen statusScreen;
    // menu entries that need a focused buddy, a focused node, a line of text or a group
    private MenuItem chatEntry;
    private MenuItem profileEntry;
    private MenuItem serverEntry;
    private MenuItem messageEntry;
    private MenuItem copyEntry;
    private MenuItem groupEntry;
    private MenuItem broadcastEntry;
    private int headerHeight;

    public ContactScreen() {
        Strings strings = Strings.getInstance();
        title = strings.ola;
        // The header is 4 pixels taller than its font; the tree and panel start below it.
        headerHeight = Fonts.header.getHeight() + 4;
        tree = new TreeView();
        tree.host = this;
        // Screen height less the bar, the header and a 2 pixel gap; height 320, bar 30 and header
        // 20 give 268.
        tree.setBounds(0, headerHeight, width, height - barHeight - headerHeight - 2);
        list = new ContactList(tree);
        panel = new BuddyListScreen(0, headerHeight, width, height - barHeight - headerHeight - 2);
        panel.setParent(tree);
        // This chat entry opens the chat through the panel for the focused row, not through
        // OpenChatAction.
        buddyMenu = new MenuItem[] { new MenuItem(strings.chatTo, new Command() {
            public void execute() {
                BuddyListScreen.showMessage(tree.getFocusedItem(), true);
            }
        }), new MenuItem(strings.viewProfile, profileCommand()) };

        chatEntry = new MenuItem(strings.chatTo, new OpenChatAction(this));
        profileEntry = new MenuItem(strings.viewProfile, profileCommand());
        serverEntry = new MenuItem(strings.change + " " + strings.server, new ChangeServerAction(this));
        messageEntry = new MenuItem(strings.message, new LockAction(this));
        copyEntry = new MenuItem(strings.copy, new CopyMessageAction(this));
        groupEntry = new MenuItem(strings.chatToGroup, new ConfirmSendAction(this));
        broadcastEntry = new MenuItem(strings.chatToAll, new BroadcastScreen(this));
        addLeftCommand(chatEntry);
        addLeftCommand(messageEntry);
        addLeftCommand(profileEntry);
        addLeftCommand(copyEntry);
        addLeftCommand(groupEntry);
        addLeftCommand(broadcastEntry);
        addLeftCommand(new MenuItem(strings.collapseAll, new ResetGroupsAction(this)));
        addLeftCommand(new MenuItem(strings.clear, new ClearScreenAction(this)));
        addLeftCommand(serverEntry);
        addLeftCommand(new MenuItem(strings.available + "/" + strings.invisible, new Command() {
            public void execute() {
                showStatusChoice();
            }
        }));
        addLeftCommand(new MenuItem(strings.statusMessage, new ConfirmSaveDialogAction()));
        // Builds the first tree from the contacts held now.
        refresh();
    }

    // Shows the buddy tree as ChatController holds it now, the statuses in the current language.
    void refresh() {
        TreeNode[] groups = ChatController.contacts;
        // A null group array shows an empty list; groups with null children are skipped.
        for (int i = 0; (groups != null) && (i < groups.length); i++) {
            TreeNode[] buddies = groups[i].getChildren();
            for (int j = 0; (buddies != null) && (j < buddies.length); j++) {
                // Only ReportItem buddies get a status label and a last line; other nodes stay as
                // they are.
                if (buddies[j] instanceof ReportItem) {
                    ((ReportItem) buddies[j]).statusLabel = ChatController.statusText(buddies[j].status);
                    showLastLine((ReportItem) buddies[j]);
                }
            }
        }
        list.setItems(groups);
        invalidate();
    }

    /**
     * The buddy's second line is the last message of its conversation, smileys back as their
     * tokens; a link in it becomes the buddy's url.
     */
    private static void showLastLine(ReportItem buddy) {
        MessageEntry[] messages = Conversation.copy(Conversation.messagesOf(buddy.getId()));
        // An empty conversation clears both the line and the link.
        if (messages.length == 0) {
            buddy.setHeadline(null);
            buddy.url = null;
            return;
        }
        MessageEntry last = messages[messages.length - 1];
        // The body is preferred, the text used when there is none.
        String text = (last.getBody() != null) ? last.getBody() : last.getText();
        buddy.setHeadline(ListView.smileyTokens(text));
        buddy.url = findLink(text);
    }

    // The first word of the text that is a link (rss://, http://, www. or a tel: number), or null.
    private static String findLink(String text) {
        if (text == null) {
            return null;
        }
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end).toLowerCase();
            if (word.startsWith("rss://") || word.startsWith("http://") || word.startsWith("www.") || word.startsWith("tel:")) {
                return text.substring(start, end);
            }
            // Steps past the space; the loop ends past the last word.
            start = end + 1;
        }
        return null;
    }

    // Records the profile view (ShowProfileAction) and asks the server for the buddy's profile.
    private Command profileCommand() {
        return new Command() {
            public void execute() {
                // The focused row is read when the entry runs, not when the menu was built.
                TreeNode buddy = tree.getFocusedItem();
                new ShowProfileAction(ContactScreen.this).execute();
                ChatController.getInstance().requestProfile(buddy.getId());
            }
        };
    }

    /**
     * The status choice: a list of the statuses with the current one starred. Picking one goes
     * back to the buddy list and asks there whether to keep it (OptionsDialogCommand).
     */
    private void showStatusChoice() {
        final Strings strings = Strings.getInstance();
        // Built once and reused; its entries are rebuilt on every show.
        if (statusScreen == null) {
            statusScreen = new ListScreen();
            statusScreen.title = strings.available + "/" + strings.invisible;
            // Index 0 (available) has value 1, index 1 (invisible) value 0.
            statusScreen.optionChoice = new ChoiceItem(new String[] { strings.available, strings.invisible }, new int[] { 1, 0 });
            statusScreen.addCommand(new MenuItem(strings.back, new Command() {
                public void execute() {
                    Game.onBackKey();
                }
            }));
        }
        // SettingsToggleCommand reads setting 19, which the store holds once loaded
        SettingsStore.getInstance();
        final ChoiceItem choice = statusScreen.optionChoice;
        // Setting 19 equal to "1" selects invisible; any other value, null included, selects
        // available.
        choice.setSelected("1".equals(SettingsStore.values[19]) ? 1 : 0);
        // Cleared so repeated opens do not pile up entries.
        statusScreen.removeAll();
        for (int i = 0; i < choice.size(); i++) {
            // Copied to a final local for the anonymous command.
            final int index = i;
            // The current entry gets "* ", the others two spaces, so the labels stay aligned.
            String label = ((i == choice.getSelected()) ? "* " : "  ") + choice.getLabel(i);
            statusScreen.append(new MenuItem(label, new Command() {
                public void execute() {
                    choice.setSelected(index);
                    // Back first, so the dialog opens over the buddy list.
                    Game.onBackKey();
                    new OptionsDialogCommand(statusScreen).execute();
                }
            }));
        }
        Game.showScreen(statusScreen, true);
    }

    // The menu offers only the entries the focused row allows.
    protected void openLeftMenu(int x, int y) {
        TreeNode item = tree.getFocusedItem();
        // A buddy is a non-group node with an owner; a top-level node never counts.
        boolean buddy = (item != null) && !(item instanceof GroupItem) && (item.getOwnerItem() != null);
        chatEntry.enabled = buddy;
        profileEntry.enabled = buddy;
        messageEntry.enabled = buddy;
        serverEntry.enabled = item != null;
        // Copy needs a ReportItem with non-empty text.
        copyEntry.enabled = (item instanceof ReportItem) && (((ReportItem) item).getText() != null)
                && (((ReportItem) item).getText().length() > 0);
        groupEntry.enabled = list.getSelectedGroup() != null;
        broadcastEntry.enabled = (list.items != null) && (list.items.length > 0);
        super.openLeftMenu(x, y);
    }

    // The nicks of the buddies marked with '#', or null when none is marked.
    String[] markedNicks() {
        TreeNode[] marked = tree.getSelection();
        // with nothing marked the selection is the focused row
        if ((marked == null) || !tree.isMarked(marked[0])) {
            return null;
        }
        // The ids of the marked nodes, in selection order.
        String[] nicks = new String[marked.length];
        for (int i = 0; i < marked.length; i++) {
            nicks[i] = marked[i].getId();
        }
        return nicks;
    }

    protected void onPaint(Graphics g) {
        Game.fillShade(g, 0, 0, width, headerHeight, 60, 35);
        Fonts.header.setColor(16777215);
        // not the title, which a wait box may have changed
        String header = Strings.getInstance().ola;
        ChatController controller = ChatController.instance;
        // The nick is shown only while signed in.
        if ((controller != null) && controller.signedIn && (controller.nick != null)) {
            header = header + ": " + controller.nick;
        }
        Fonts.header.drawString(g, header, 4, 2, Graphics.LEFT | Graphics.TOP);
        tree.paint(g);
    }

    protected void onUpdate() {
        tree.tick();
    }

    /**
     * Up, down, fire and '#' go to the tree while no screen menu is open; the panel's menu takes
     * every key while it is shown.
     */
    public void handleKey(int keyCode) {
        // The tree gets keys only with no screen menu open and no wait box.
        if ((screenState == 0) && !isWaiting()) {
            if (keyCode == -5) {
                // The panel's menu is chosen before the tree fires on the row.
                prepareFire();
            }
            boolean menuWasShown = panelMenuShown;
            // Kept to see whether fire gave the panel a new menu, by reference.
            MenuItem[] before = panel.menu.items;
            if (tree.keyPressed(keyCode)) {
                // Any key the tree takes except -1 and -2 ends the shown panel menu; fire that
                // changes the panel's items shows it.
                if (menuWasShown && (keyCode != -1) && (keyCode != -2)) {
                    panelMenuShown = false;
                } else if ((keyCode == -5) && (panel.menu.items != before) && (panel.menu.items != null)) {
                    panelMenuShown = true;
                }
                // Tree keys can move the focus; keeps selectedIndex on its group.
                list.syncSelection();
                invalidate();
                return;
            }
        }
        // Keys the tree does not take go to the screen.
        super.handleKey(keyCode);
    }

    public void handleKeyUp(int keyCode) {
        tree.keyReleased(keyCode);
        super.handleKeyUp(keyCode);
    }

    // A tap focuses a row, a tap on the focused row fires on it; the panel's menu takes taps while shown.
    public void handlePointer(int px, int py) {
        if ((screenState == 0) && !isWaiting()) {
            // While the panel's menu is shown, it takes every tap.
            if (panelMenuShown) {
                panel.menu.pointerPressed(px, py);
                invalidate();
                return;
            }
            int row = tree.rowAt(px, py);
            if (row >= 0) {
                // The first tap focuses a row, a second tap on it fires.
                if (row != tree.getFocusIndex()) {
                    tree.setFocus(row);
                } else {
                    prepareFire();
                    MenuItem[] before = panel.menu.items;
                    tree.select();
                    // Shown only when selecting gave the panel new, non-null items.
                    panelMenuShown = (panel.menu.items != before) && (panel.menu.items != null);
                }
                list.syncSelection();
                invalidate();
                return;
            }
        }
        super.handlePointer(px, py);
    }

    public void onPointerReleased(int px, int py) {
        if (panelMenuShown) {
            panel.menu.pointerReleased(px, py);
            // Releasing ends the panel's menu.
            panelMenuShown = false;
            invalidate();
        }
        super.onPointerReleased(px, py);
    }

    protected void handleDragY(int d) {
        if ((screenState == 0) && !isWaiting() && !panelMenuShown) {
            // Reversed: a drag of d scrolls the tree by -d.
            tree.scrollBy(-d);
            invalidate();
            return;
        }
        super.handleDragY(d);
    }

    // A buddy with a link in its last line gets the panel's menu; any other buddy opens the chat.
    private void prepareFire() {
        TreeNode item = tree.getFocusedItem();
        // A url or a contact on the buddy counts as a link.
        boolean withLink = (item instanceof ReportItem)
                && ((((ReportItem) item).url != null) || (((ReportItem) item).contact != null));
        // null means fire opens the chat directly.
        panel.menuItems = withLink ? buddyMenu : null;
    }
}
