package app.chat;

import javax.microedition.lcdui.Graphics;

/**
 * Handles fire on the list view it is attached to (setParent) within its area: the pending
 * command runs if there is one, otherwise the view's own selection. A subclass may fill and show
 * the menu instead; a menu shown that way takes the keys until an entry runs or it closes.
 */
public class ListPanel {
    public boolean defaultMode;
    public Menu menu;
    public Command pendingCommand;
    public int width;

    private int y;
    private int height;
    private ListView parent;
    private boolean menuOpen;

    public ListPanel(int x, int y, int width, int height) {
        this.y = y;
        this.width = width;
        this.height = height;
        menu = new Menu();
    }

    // Top edge for the menu: just under the focused row of the view, kept inside the panel.
    public int getMenuTop() {
        // With no view or no focused row the menu starts at the panel's top. For example, y 20 and
        // height 100 clamp a row bottom of 150 to 120.
        int top = y;
        if ((parent != null) && (parent.getItem() != null)) {
            top = parent.focusBottom();
        }
        if (top > y + height) {
            top = y + height;
        }
        if (top < y) {
            top = y;
        }
        return top;
    }

    protected void handleCommand() {
        if (pendingCommand != null) {
            pendingCommand.execute();
        } else if (parent != null) {
            parent.notifySelection();
        }
    }

    public void setParent(ListView listView) {
        // The old view is detached only if it still points here, so another panel attached to it
        // since then stays.
        if ((parent != null) && (parent.panel == this)) {
            parent.panel = null;
        }
        parent = listView;
        if (listView != null) {
            listView.panel = this;
        }
    }

    // Runs handleCommand; a menu that it filled afresh is now shown and takes the keys.
    void runCommand() {
        // The menu counts as filled afresh only when its items array is a new one; refilling the
        // same array opens nothing.
        MenuItem[] before = (menu == null) ? null : menu.items;
        handleCommand();
        if ((menu != null) && (menu.items != null) && (menu.items != before)) {
            menuOpen = true;
        }
    }

    // Passes a key to the open menu; up and down move in it, any other key runs an entry or closes it.
    boolean menuKey(int keyCode) {
        if (!menuOpen || (menu == null)) {
            return false;
        }
        // Up and down keep the menu open; any other key is the last key it takes.
        if ((keyCode != -1) && (keyCode != -2)) {
            menuOpen = false;
        }
        menu.keyPressed(keyCode);
        return true;
    }

    void menuKeyReleased(int keyCode) {
        if (menu != null) {
            menu.keyReleased(keyCode);
        }
    }

    // The menu draws itself only while it is shown.
    void paintMenu(Graphics g) {
        if (menu != null) {
            menu.paint(g);
        }
    }

    void tickMenu() {
        if (menu != null) {
            menu.animate();
            menu.update();
        }
    }
}
