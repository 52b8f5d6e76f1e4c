package app.chat;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A screen showing a list of MenuItem rows (append); fire or a tap on the focused row runs its
 * command (onSelect). The commands list joins the screen's left menu at each layout.
 */
public class ListScreen extends Screen {
    /**
     * Shared by all list screens; each new one sets it again from the current body font.
     */
    public static int rowHeight;
    public CommandList commands;
    public TreeView list;
    public ChoiceItem optionChoice;
    public ListView view;

    // the MenuItem of each row
    private Vector entries;
    // commands put into the left menu by the last layout
    private Vector installed;
    // list height set with attribute 13; -1 gives the list the screen above the soft-key bar
    private int listHeight;
    /**
     * True until the next paint or tick lays the screen out; changes to rows, commands, keys or
     * height set it.
     */
    private boolean layoutPending;

    public ListScreen() {
        entries = new Vector();
        installed = new Vector();
        listHeight = -1;
        commands = new CommandList();
        list = new TreeView();
        list.host = this;
        view = list;
        rowHeight = ListView.lineRowHeight();
        layoutPending = true;
    }

    public void addCommand(MenuItem menuItem) {
        if (commands == null) {
            commands = new CommandList();
        }
        commands.add(menuItem);
        layoutPending = true;
    }

    public void append(MenuItem menuItem) {
        entries.addElement(menuItem);
        rebuildRows();
    }

    /**
     * Puts the commands into the left menu in place of those of the last layout (other left
     * commands stay), and fits the list to width and to height less the soft-key bar, or to the
     * height set with attribute 13 when that is smaller.
     */
    protected void layoutItems(int width, int height) {
        for (int i = 0; i < installed.size(); i++) {
            removeLeftCommand((MenuItem) installed.elementAt(i));
        }
        installed.removeAllElements();
        if (commands != null) {
            for (int i = 0; i < commands.size(); i++) {
                MenuItem menuItem = commands.get(i);
                if (menuItem != null) {
                    addLeftCommand(menuItem);
                    installed.addElement(menuItem);
                }
            }
        }
        int area = height - Screen.barHeight;
        // A set height is used only when it is smaller than the area. For example, area 280 with
        // attribute 13 at 300 gives 280.
        int listH = ((listHeight >= 0) && (listHeight < area)) ? listHeight : area;
        view.setBounds(offsetX, offsetY, width, listH);
        layoutPending = false;
    }

    private void removeLeftCommand(MenuItem menuItem) {
        if (leftCommands == null) {
            return;
        }
        // Going backwards keeps removal from skipping the next entry; every copy of the item is
        // removed.
        for (int i = leftCommands.size() - 1; i >= 0; i--) {
            if (leftCommands.elementAt(i) == menuItem) {
                leftCommands.remove(i);
            }
        }
    }

    // Runs the command of row index when the row is enabled.
    public void onSelect(int index) {
        if ((index < 0) || (index >= entries.size())) {
            return;
        }
        MenuItem menuItem = (MenuItem) entries.elementAt(index);
        // A disabled row, or one with no action, does nothing and causes no repaint.
        if ((menuItem != null) && menuItem.enabled && (menuItem.action != null)) {
            menuItem.action.execute();
            invalidate();
        }
    }

    // White background and the list.
    protected void paintBase(Graphics g) {
        g.setColor(16777215);
        g.fillRect(offsetX, offsetY, width, height - Screen.barHeight);
        view.paint(g);
    }

    public void removeAll() {
        entries.removeAllElements();
        rebuildRows();
    }

    public void setAttribute(int attribute, int value) {
        // 13 is the list height
        if (attribute == 13) {
            listHeight = value;
            layoutPending = true;
            invalidate();
        }
    }

    private void rebuildRows() {
        // The rows are made new each time, so highlight and similar row state is not kept across
        // appends.
        TreeNode[] rows = new TreeNode[entries.size()];
        for (int i = 0; i < rows.length; i++) {
            MenuItem menuItem = (MenuItem) entries.elementAt(i);
            ListItem row = new ListItem();
            row.setName(menuItem.label);
            row.active = menuItem.enabled;
            rows[i] = row;
        }
        list.setItems(rows);
        layoutPending = true;
        invalidate();
    }

    // The paint and the tick threads both come here: one at a time lays the list out.
    private synchronized void ensureLayout() {
        if (layoutPending) {
            layoutItems(width, height);
            layoutPending = false;
        }
    }

    protected void onPaint(Graphics g) {
        ensureLayout();
        paintBase(g);
    }

    protected void onUpdate() {
        ensureLayout();
        view.tick();
    }

    /**
     * Up, down and fire go to the list (fire nobody else took runs the row's command); the list
     * changes the commands, so the screen is laid out again. Other keys go the usual way.
     */
    public void handleKey(int keyCode) {
        if ((screenState == 0) && !isWaiting()) {
            // A key the list took may have moved the focus or closed a panel menu, so the screen
            // is laid out again.
            if (view.keyPressed(keyCode)) {
                listChanged();
                return;
            }
            if ((keyCode == -5) && (view.getItem() != null)) {
                onSelect(view.getFocusIndex());
                listChanged();
                return;
            }
        }
        super.handleKey(keyCode);
    }

    public void handleKeyUp(int keyCode) {
        // Releases go to the view first, so an open panel menu sees them.
        view.keyReleased(keyCode);
        super.handleKeyUp(keyCode);
    }

    // A tap focuses a row; a tap on the focused row selects it.
    public void handlePointer(int px, int py) {
        if ((screenState == 0) && !isWaiting()) {
            int row = view.rowAt(px, py);
            if (row >= 0) {
                // A first tap only moves the focus. A second tap selects, and the row's command
                // runs only when no panel or listener took it.
                if (row != view.getFocusIndex()) {
                    view.setFocus(row);
                } else if (!view.select()) {
                    onSelect(row);
                }
                listChanged();
                return;
            }
        }
        super.handlePointer(px, py);
    }

    protected void handleDragY(int d) {
        if ((screenState == 0) && !isWaiting()) {
            // The rows follow the finger: a drag down of 10 pixels moves them 10 pixels down.
            view.scrollBy(-d);
            invalidate();
            return;
        }
        super.handleDragY(d);
    }

    private void listChanged() {
        layoutPending = true;
        invalidate();
    }
}
