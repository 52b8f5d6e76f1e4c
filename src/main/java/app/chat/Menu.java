package app.chat;

import javax.microedition.lcdui.Graphics;

/**
 * Popup list of MenuItems drawn over a screen: the left soft-key menu and the options menu of
 * Screen, and ListPanel's item menu. Up and down move the highlight (held keys repeat), fire, right
 * or a tap runs the highlighted entry, digits 1 to 9 run that entry, left and the left soft key
 * close it. Disabled entries are drawn greyed and do not run. The box slides in when shown.
 */
public class Menu {
    public ItemList entries;
    // the entries as an array; an owner that sets it to null starts the list afresh on the next add
    public MenuItem[] items;

    private Screen screen;
    private boolean shown;
    // resting place of the box, and the offset it is still sliding in from
    private int boxX;
    private int boxY;
    private int boxWidth;
    private int boxHeight;
    private int slideX;
    private int slideY;
    private int rowHeight;
    // entries that fit in the box, the first one shown, and the height of the scroll arrow strips
    private int rows;
    private int firstRow;
    private int arrowHeight;
    private int highlight;
    // entry under a pointer press, run if the release lands on it too
    private int pressedEntry;
    // held up/down key and the ticks it has been held
    private int repeatKey;
    private int repeatTicks;

    public Menu() {
        entries = new ItemList();
        // Null items make the first append clear whatever entries were left.
        items = null;
        shown = false;
        pressedEntry = -1;
    }

    // Adds a command once, so one shared by the focused item and the screen is listed once.
    public void addCommand(MenuItem menuItem) {
        // Null commands are ignored.
        if (menuItem == null) return;
        if (items != null) {
            // Compared by identity, so two equal but separate items are both listed.
            for (int i = 0; i < items.length; i++) {
                if (items[i] == menuItem) return;
            }
        }
        append(menuItem);
    }

    /**
     * Unlike addCommand, adds even if the item is already listed.
     */
    public void addItem(MenuItem menuItem) {
        if (menuItem == null) return;
        append(menuItem);
    }

    private void append(MenuItem menuItem) {
        if (items == null) {
            entries.clear();
        }
        entries.add(menuItem);
        // The array is rebuilt on every add, so items always mirrors entries in order.
        MenuItem[] grown = new MenuItem[entries.size()];
        for (int i = 0; i < grown.length; i++) {
            grown[i] = (MenuItem) entries.elementAt(i);
        }
        items = grown;
    }

    // Moves the box towards its resting place, halving the distance each tick; at once while the
    // graphic effect is off.
    public void animate() {
        // Nothing to do, and no repaint, once the box is at rest.
        if ((slideX == 0) && (slideY == 0)) return;
        slideX = approach(slideX);
        slideY = approach(slideY);
        repaint();
    }

    private static int approach(int offset) {
        // Example: 40, 20, 10, 5, 3, 2, 1, 0; the remainder rounds away from zero, so the step
        // never stalls.
        if (Config.graphicEffectOn && ((offset > 1) || (offset < -1))) {
            return offset - offset / 2;
        }
        return 0;
    }

    public void dispose() {
        shown = false;
        entries.clear();
        items = null;
        screen = null;
        repeatKey = 0;
        pressedEntry = -1;
    }

    public void keyPressed(int keyCode) {
        if (!shown) return;
        // -1 steps back, -2 forward; the key is remembered so update can repeat it while held.
        if ((keyCode == -1) || (keyCode == -2)) {
            move((keyCode == -1) ? -1 : 1);
            repeatKey = keyCode;
            repeatTicks = 0;
        } else if ((keyCode == -5) || (keyCode == -4)) {
            run(highlight);
        } else if ((keyCode == -3) || (keyCode == -6)) {
            close();
        } else if ((keyCode >= 49) && (keyCode <= 57)) {
            // Key codes 49 to 57 are '1' to '9', so '1' runs entry 0; run ignores a digit past the
            // last entry.
            run(keyCode - 49);
        } else {
            // Any other key closes the menu.
            close();
        }
    }

    public void keyReleased(int keyCode) {
        // Only releasing the held key stops the repeat.
        if (keyCode == repeatKey) {
            repeatKey = 0;
        }
    }

    public void paint(Graphics g) {
        // An empty menu draws nothing even when shown.
        if (!shown || (entries.size() == 0)) return;
        int x = boxX + slideX;
        int y = boxY + slideY;
        // shadow, body and frame
        g.setColor(Game.palette[2]);
        // The shadow is offset 3 px right and down.
        g.fillRect(x + 3, y + 3, boxWidth, boxHeight);
        Game.fillShade(g, x, y, boxWidth, boxHeight, 35, 15);
        Game.drawBorder(g, Game.palette[70], x, y, boxWidth, boxHeight, 2);

        // The caller's clip is saved here and restored at the end, so drawing after the menu is
        // not clipped.
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        // Keeps labels inside the 2 px frame; clipRect intersects with the current clip.
        g.clipRect(x + 2, y + 2, boxWidth - 4, boxHeight - 4);
        FontSet font = Fonts.normal;
        int top = y + 4 + arrowHeight;
        for (int r = 0; r < rows; r++) {
            int index = firstRow + r;
            if (index >= entries.size()) break;
            MenuItem menuItem = (MenuItem) entries.elementAt(index);
            int rowY = top + r * rowHeight;
            if (index == highlight) {
                g.setColor(Game.palette[78]);
                g.fillRoundRect(x + 3, rowY, boxWidth - 6, rowHeight, 6, 6);
            }
            if (!menuItem.enabled) {
                // Grey for disabled entries, black on the highlight, white otherwise.
                font.setColor(8421504);
            } else if (index == highlight) {
                font.setColor(0);
            } else {
                font.setColor(16777215);
            }
            // Rows are the font height plus 6, so text sits 3 px below the row top.
            font.drawString(g, rowText(index), x + 8, rowY + (rowHeight - font.getHeight()) / 2, Graphics.LEFT | Graphics.TOP);
        }
        // arrows in the strips above and below the rows when entries are scrolled out
        if (arrowHeight > 0) {
            int cx = x + boxWidth / 2;
            // An arrow is bright only when entries are scrolled out that way.
            g.setColor((firstRow > 0) ? 16777215 : Game.palette[40]);
            g.fillTriangle(cx, y + 5, cx - 4, y + 3 + arrowHeight, cx + 4, y + 3 + arrowHeight);
            int bottom = y + boxHeight - 5;
            g.setColor((firstRow + rows < entries.size()) ? 16777215 : Game.palette[40]);
            g.fillTriangle(cx, bottom, cx - 4, bottom + 2 - arrowHeight, cx + 4, bottom + 2 - arrowHeight);
        }
        g.setClip(clipX, clipY, clipW, clipH);
    }

    public void pointerPressed(int px, int py) {
        if (!shown) return;
        int x = boxX + slideX;
        int y = boxY + slideY;
        // Cleared first, so a release after a tap outside or on an arrow strip runs nothing.
        pressedEntry = -1;
        if ((px < x) || (px >= x + boxWidth) || (py < y) || (py >= y + boxHeight)) {
            // a tap beside the box closes it
            close();
            return;
        }
        int top = y + 4 + arrowHeight;
        // Taps above the first row scroll up one; scrollBy clamps, so nothing moves when no entry
        // is above.
        if (py < top) {
            scrollBy(-1);
            return;
        }
        int row = (py - top) / rowHeight;
        // Taps below the last visible row scroll down one.
        if (row >= rows) {
            scrollBy(1);
            return;
        }
        int index = firstRow + row;
        // Taps on empty rows past the last entry do nothing.
        if (index < entries.size()) {
            highlight = index;
            pressedEntry = index;
            repaint();
        }
    }

    public void pointerReleased(int px, int py) {
        if (!shown || (pressedEntry < 0)) return;
        int index = pressedEntry;
        pressedEntry = -1;
        int x = boxX + slideX;
        int top = boxY + slideY + 4 + arrowHeight;
        // A release outside the box or above the rows runs nothing.
        if ((px < x) || (px >= x + boxWidth) || (py < top)) return;
        int row = (py - top) / rowHeight;
        // Runs only if the release lands on the entry that was pressed; sliding off cancels.
        if ((row < rows) && (firstRow + row == index)) {
            run(index);
        }
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    // Opens the menu centred on x with its top at y.
    public void show(int centerX, int top) {
        int width = fitWidth();
        // Height 0 limits the box to the screen area; from -1 shows it without sliding.
        open(centerX - width / 2, width, top, 0, -1);
    }

    /**
     * Opens the menu with its left edge at x.
     * width: above 0 the box is at least that wide (wider if a label needs it); below 0 the box
     * spans -width less a margin of x on both sides; 0 fits the labels.
     * y and height: a y below 0 puts the bottom of the box on the soft-key bar; otherwise a height
     * below 0 makes y the bottom edge and the box grows upwards, else y is the top. A non-zero
     * height limits the box to |height|, which scrolls when the entries do not fit.
     * from: where the box slides in from: 0 out of the soft-key bar, 1 from above, 2 from the
     * right, 3 from the left; anything else shows it in place.
     */
    public void show(int x, int width, int y, int height, int from) {
        int boxW;
        if (width < 0) {
            // Example: x 10, width -176 gives a box 156 wide, 10 px in from each side.
            boxW = -width - 2 * x;
        } else {
            boxW = Math.max(width, fitWidth());
        }
        open(x, boxW, y, height, from);
    }

    // Repeats a held up or down key: after 6 ticks, one step every other tick.
    public void update() {
        if (!shown || (repeatKey == 0)) return;
        repeatTicks++;
        // The first repeat comes on tick 8, then on ticks 10, 12 and so on.
        if ((repeatTicks > 6) && ((repeatTicks % 2) == 0)) {
            move((repeatKey == -1) ? -1 : 1);
        }
    }

    private void open(int x, int width, int y, int height, int from) {
        int areaWidth = (screen != null) ? screen.width : Game.screenWidth;
        // The soft-key bar is not part of the area the box may cover.
        int areaHeight = ((screen != null) ? screen.height : Game.screenHeight) - Screen.barHeight;
        rowHeight = Fonts.normal.getHeight() + 6;
        int count = entries.size();
        // Height 0 means the whole area; a larger height is cut to the area.
        int maxHeight = (height != 0) ? Math.abs(height) : areaHeight;
        if (maxHeight > areaHeight) maxHeight = areaHeight;
        rows = count;
        arrowHeight = 0;
        // 8 px is the padding above and below the rows. Example: area 200, row 20, 12 entries: 248
        // > 200, so rows = (200 - 8 - 16) / 20 = 8 and the box is 184 high.
        if (rows * rowHeight + 8 > maxHeight) {
            arrowHeight = 8;
            rows = (maxHeight - 8 - 2 * arrowHeight) / rowHeight;
            // At least one row even if the box then exceeds the limit; the top clamp below keeps
            // it on screen.
            if (rows < 1) rows = 1;
        }
        boxHeight = rows * rowHeight + 8 + 2 * arrowHeight;
        // At least 24 px wide, at most the area width.
        boxWidth = Math.min(Math.max(width, 24), areaWidth);
        if (y < 0) {
            boxY = areaHeight - boxHeight;
        } else if (height < 0) {
            boxY = y - boxHeight;
        } else {
            boxY = y;
        }
        // The top clamp comes last, so a box taller than the area keeps its top edge visible.
        if (boxY + boxHeight > areaHeight) boxY = areaHeight - boxHeight;
        if (boxY < 0) boxY = 0;
        boxX = x;
        if (boxX + boxWidth > areaWidth) boxX = areaWidth - boxWidth;
        if (boxX < 0) boxX = 0;

        // start on the first entry that can run
        highlight = 0;
        // If no entry is enabled the highlight stays on entry 0.
        for (int i = 0; i < count; i++) {
            if (((MenuItem) entries.elementAt(i)).enabled) {
                highlight = i;
                break;
            }
        }
        firstRow = 0;
        keepInView();

        slideX = 0;
        slideY = 0;
        // Each offset places the box just outside the area on that side, so it slides fully in.
        if (from == 0) {
            slideY = areaHeight - boxY;
        } else if (from == 1) {
            slideY = -(boxY + boxHeight);
        } else if (from == 2) {
            slideX = areaWidth - boxX;
        } else if (from == 3) {
            slideX = -(boxX + boxWidth);
        }
        // A press or held key from a previous opening does not carry over.
        pressedEntry = -1;
        repeatKey = 0;
        shown = true;
        repaint();
    }

    // Width that fits the widest numbered label.
    private int fitWidth() {
        int widest = 0;
        for (int i = 0; i < entries.size(); i++) {
            int w = Fonts.normal.stringWidth(rowText(i));
            if (w > widest) widest = w;
        }
        // 8 px of margin on each side of the label.
        return widest + 16;
    }

    // Label of an entry, numbered 1 to 9 for the digit keys.
    private String rowText(int index) {
        String label = ((MenuItem) entries.elementAt(index)).label;
        if (label == null) label = "";
        // Entries from the tenth on have no digit key, so they get no number.
        if (index < 9) {
            return (index + 1) + ". " + label;
        }
        return label;
    }

    // Moves the highlight one entry, wrapping at both ends.
    private void move(int step) {
        int count = entries.size();
        if (count == 0) return;
        // Example: 5 entries, highlight 0, step -1 gives 4. Disabled entries can be highlighted,
        // but they do not run.
        highlight = (highlight + step + count) % count;
        keepInView();
        repaint();
    }

    private void scrollBy(int step) {
        // Negative when every entry fits; the clamp to 0 below then keeps the list still.
        int last = entries.size() - rows;
        firstRow += step;
        if (firstRow > last) firstRow = last;
        if (firstRow < 0) firstRow = 0;
        repaint();
    }

    private void keepInView() {
        if (highlight < firstRow) {
            firstRow = highlight;
        } else if (highlight >= firstRow + rows) {
            firstRow = highlight - rows + 1;
        }
    }

    /**
     * Runs an enabled entry's command; the screen's menus close after it, unless it changed them.
     */
    private void run(int index) {
        if ((index < 0) || (index >= entries.size())) return;
        MenuItem menuItem = (MenuItem) entries.elementAt(index);
        if ((menuItem == null) || !menuItem.enabled) return;
        highlight = index;
        // Captured before the action runs, as an action may dispose of this menu and clear screen.
        Screen owner = screen;
        if (owner == null) {
            // Without a screen, the menu hides itself before running the entry.
            shown = false;
        }
        // The entry runs with its menu still open, so an entry that opens the options menu opens
        // it over this one; any other entry closes the menus after it ran.
        int state = owner != null ? owner.screenState : 0;
        if (menuItem.action != null) {
            menuItem.action.execute();
        }
        if (owner != null) {
            if (owner.screenState == state) {
                owner.closeAllMenus();
            }
            owner.invalidate();
        } else {
            Game.refresh();
        }
    }

    // Left, the left soft key or a tap beside the box: the screen steps back one menu.
    private void close() {
        repeatKey = 0;
        if (screen != null) {
            // The screen decides what closing means, such as stepping back to the menu below.
            screen.closeMenu();
        } else {
            shown = false;
            Game.refresh();
        }
    }

    private void repaint() {
        if (screen != null) {
            screen.invalidate();
        } else {
            Game.refresh();
        }
    }
}
