/*
 * Base class for the app's screens: it keeps an ordered item array and two command lists, routes
 * keys and pointer events to the focused item or to whichever of two menus is open, and paints
 * items, menus, the bottom soft-key bar and a modal wait box. screenState picks the route: 0 sends
 * input to items, 1 to the popup menu built from the focused item's commands and the left
 * commands, 2 to the options menu built from the right commands. tick advances animations,
 * soft-key delays and the wait timeout, and changes set dirty to 1 for repainting through
 * paintScreen or paintOverlay; subclasses plug in through onPaint, paintContent and onUpdate.
 */
package app.chat;

import javax.microedition.lcdui.Graphics;

public abstract class Screen
{
	/**
	 * Registers the class through Static.regClass and then sets the shared static state with
	 * cinitclone, so barHeight and the spinner tables exist before any screen is built.
	 */
	static
	{
		Static.regClass(5);
		cinitclone();
	}

    /**
     * Height of the bottom soft-key bar, 20 after cinitclone; the bar spans height - barHeight to
     * height and bounds both the soft-key tap tests and the chrome painting.
     */
    public static int barHeight;

    public int offsetX;

    public int offsetY;

    public int width;

    public int height;

    protected Item [] items;

    /**
     * Repaint flag, 1 meaning the screen needs painting; input, menu and wait changes set it, tick
     * sets it every frame while waiting so the spinner keeps moving, and nothing in this class
     * clears it.
     */
    public int dirty;

    /**
     * Countdown started at 3 by a left soft key tap or key -6; while above 0 the soft-key image is
     * drawn 1 px lower, and tick opens the left menu when it reaches 1.
     */
    private int softKeyPressTicks;

    // last pointer position, used to compute drag deltas
    private int lastPointerY;

    private int lastPointerX;

    /**
     * Chooses the key mapping in dispatchKey: 0 moves focus with -1/-2, 1 with -3/-4, 2 with
     * either pair, any other value forwards every key; with 4 a tap also leaves focus where it is.
     */
    public int menuMode;

    public int softKeyY;

    public ItemList leftCommands;

    public ItemList rightCommands;

    private Menu popupMenu;

    private Menu optionsMenu;

    /**
     * 0 means no menu is open and input goes to items, 1 means the popup (left) menu is open, 2
     * means the options (right) menu is open, possibly on top of the popup.
     */
    public int screenState;

    private boolean dragging;

    /**
     * Counts calls to tick across all screens; drawSpinner steps the dots only when it is even.
     */
    public static int frameCount;

    /**
     * Tab panel this screen sits in; when set, keys -3 and -4 at the edge of the focused text go
     * to Game.navigator and the centre key image is painted.
     */
    private TabPanel host;

    /**
     * Countdown started at 3 by a tap on the centre key area; tick calls Game.resetKeys when it
     * falls back to 0, and paintChrome draws the key image 1 px lower meanwhile.
     */
    private int centerKeyPressTicks;

    public boolean paused;

    private boolean waiting;

    public String title;

    public boolean commandsEnabled;

    /**
     * True when the options menu was opened with no popup open, so closing it returns straight to
     * state 0 instead of back to the popup.
     */
    private boolean openedFromScreen;

    /**
     * Ticks left before waiting switches itself off; setWaiting puts 1200 here.
     */
    private int waitTicks;

    /**
     * Spinner phase of each of the 8 dots, 0 to 7; a dot is drawn at size phase - 2, so phases 0
     * and 1 are hidden and 7 is the largest.
     */
    public static int [] spinIndex;

    /**
     * Dot offsets from the spinner centre, filled by cinitclone as a ring of radius 12 running
     * clockwise from the top.
     */
    public static int [] spinOffsetX;

    public static int [] spinOffsetY;

    /**
     * Reached only in screenState 0 with a non-null item array; focus moves go to
     * focusPrev/focusNext and other keys reach the focused item through forwardKey.
     */
    protected void dispatchKey (int keyCode)
    {
        if (menuMode == 0)
        {
            handleKeyDefault (keyCode);
        }
        else
        if (menuMode == 1)
        {
            handleKeyArrows (keyCode);
        }
        else
        if (menuMode == 2)
        {
            // Mode 2 accepts both pairs: -3 or -1 moves back, -4 or -2 moves forward.
            if ((keyCode == -3) || (keyCode == -1))
            {
                focusPrev ();
            }
            else
            if ((keyCode == -4) || (keyCode == -2))
            {
                focusNext ();
            }
            else
            {
                forwardKey (keyCode);
            }
        }
        else
        {
            forwardKey (keyCode);
        }
    }

    public final void invalidate ()
    {
        dirty = 1;
    }

    public final void markDirty ()
    {
        dirty = 1;
    }

    /**
     * Hit tests run in a fixed order and stop at the first match: centre key area, left soft key,
     * then items; while waiting only the centre key area still reacts, and in menu states the tap
     * goes to the open menu unless waiting.
     */
    public void handlePointer (int x, int y)
    {
        if (screenState == 0)
        {
            // Centre key area: strictly between width/2 - 10 and width/2 + 10 and within the
            // bottom 20 px; it only counts when a navigator exists.
            if ((((x > ((width / 2) - 10)) && (x < ((width / 2) + 10))) && (y > (height - 20))) && (Game.navigator != null))
            {
                centerKeyPressTicks = 3;
                return;
            }
            if (waiting) return;
            // tap on the left soft key
            if (((y >= (height - barHeight)) && (x <= (width / 2))) && (x < (Game.leftSoftKeyImage.getWidth () + 5)))
            {
                // Example with a 240 px screen and a 30 px soft-key image: a tap in the bar at
                // x=20 qualifies, x=40 does not, since x must be under 35 and at most 120.
                softKeyPressTicks = 3;
                dirty = 1;
                return;
            }
            if (items == null) return;
            // Items are tried in array order; the first focusable, visible item whose box contains
            // the point, edges included, takes focus and the press. A non-focusable ButtonWidget
            // met before that item is handed the press without any bounds test.
            for (int i = 0; i < (items.length); i ++)
            {
                if (((((((((items != null) && (items [i].focusable)) && (items [i].isVisible ()))) && ((items [i].x) <= x))) && (((items [i].x) + (items [i].width)) >= x))) && (((items [i].y) <= y)) && (((items [i].y) + (items [i].height)) >= y))
                {
                    // All other focused items are cleared first so only the tapped one ends up
                    // focused; in menuMode 4 focus is left untouched and the item gets the press
                    // anyway.
                    if ((menuMode != 4) && !(items [i].isFocused ()))
                    {
                        for (int k = 0; k < (items.length); k++)
                        {
                            if (items [k].isFocused ()) items [k].setFocused (false);
                        }
                        items [i].setFocused (true);
                    }
                    items [i].pointerPressed (x, y);
                    return;
                }
                if (!(items [i].focusable) && (items [i] instanceof ButtonWidget))
                {
                    items [i].pointerPressed (x, y);
                }
            }
        }
        else
        if ((screenState == 1) && !(waiting))
        {
            popupMenu.pointerPressed (x, y);
        }
        else
        if ((screenState == 2) && !(waiting))
        {
            optionsMenu.pointerPressed (x, y);
        }
    }

    /**
     * Draws each shown dot as a filled square plus four borders growing 1 px per side in palette
     * colours, so a dot at phase 5 is a 3 px square inside outlines up to 11 px wide.
     */
    public static void drawSpinner (javax.microedition.lcdui.Graphics g, int cx, int cy)
    {
        for (int i = 0; i < (spinIndex.length); i++)
        {
            int x = cx + (spinOffsetX [i]);
            int y = cy + (spinOffsetY [i]);
            // Phase 2 gives 0, which is raised to 1 so it still shows; phases 0 and 1 give
            // negative sizes and are skipped.
            int size = (spinIndex [i]) - 2;
            if (size < 0) size = 0;
            else
            if (size == 0) size = 1;
            if (size != 0)
            {
                g.setColor (Game.palette [78]);
                g.fillRect (x, y, size, size);
                Game.drawBorder (g, Game.palette [68], x - 1, y - 1, size + 2, size + 2, 1);
                Game.drawBorder (g, Game.palette [58], x - 2, y - 2, size + 4, size + 4, 2);
                Game.drawBorder (g, Game.palette [48], x - 3, y - 3, size + 6, size + 6, 3);
                Game.drawBorder (g, Game.palette [42], x - 4, y - 4, size + 8, size + 8, 4);
            }
        }
        // The spinner advances only on even frames, so it moves at half the tick rate. Adding 7
        // modulo 8 subtracts one, which rotates each dot's phase: 0 becomes 7, 3 becomes 2.
        // It stands still while the graphic effect is off.
        if (Config.graphicEffectOn && ((frameCount % 2) == 0))
        {
            for (int i = 0; i < (spinIndex.length); i++)
            {
                spinIndex [i] = ((spinIndex [i]) + 7) % 8;
            }
        }
    }

    /**
     * Rebuilds the popup from scratch each time: commands of any focused item come first, then the
     * screen's left commands, with null entries skipped, after which the state switches to 1 and
     * the menu is placed at (x, y).
     */
    protected void openLeftMenu (int x, int y)
    {
        popupMenu = new Menu ();
        popupMenu.setScreen (this);
        if ((items != null) && ((items.length) > 0))
        {
            for (int i = 0; i < (items.length); i++)
            {
                if ((items [i].isFocused ()) && ((items [i].commands) != null))
                {
                    for (int j = 0; j < (items [i].commands.size ()); j++)
                    {
                        if ((items [i].commands.elementAt (j)) != null)
                        {
                            popupMenu.addCommand ((app.chat.MenuItem) (items [i].commands.elementAt (j)));
                        }
                    }
                }
            }
        }
        if (((leftCommands) != null) && (((leftCommands.size ()) > 0)))
        {
            for (int i = 0; i < (leftCommands.size ()); i++)
            {
                if ((leftCommands.elementAt (i)) != null)
                {
                    popupMenu.addCommand ((app.chat.MenuItem) (leftCommands.elementAt (i)));
                }
            }
        }
        // The state must be 1 before layoutMenu, which picks the menu to place by screenState.
        screenState = 1;
        layoutMenu (x, y);
        dirty = 1;
    }

    /**
     * When items exist, an index outside 0..items.length is ignored; otherwise the array is
     * replaced by a copy one longer, e.g. inserting X at 1 into [A, B, C] gives [A, X, B, C].
     */
    public final void insertItem (app.chat.Item item, int index)
    {
        if (((items) == null) && (index == 0))
        {
            items = new app.chat.Item [1];
            items [0] = item;
            item.setScreen (this);
        }
        else
        if ((index < 0) || (index > (items.length))) return;
        else
        {
            item.setScreen (this);
            app.chat.Item[] tmp = new app.chat.Item[(items.length) + 1];
            System.arraycopy (items, 0, tmp, 0, index);
            tmp [index] = item;
            System.arraycopy (items, index, tmp, index + 1, (items.length) - index);
            items = tmp;
        }
    }

    /**
     * Returns null for no items or an index outside the array; otherwise returns the removed item
     * and leaves a copy one shorter, or null when the only item goes. Removing index 1 from [A, B,
     * C, D] copies A and then C, D to give [A, C, D].
     */
    public final app.chat.Item removeItem (int index)
    {
        if (items == null) return null;
        else
        if (index < 0) return null;
        else
        if (index >= (items.length)) return null;
        app.chat.Item removed = items [index];
        if ((items.length) == 1)
        {
            items = null;
            return removed;
        }
        if (index == ((items.length) - 1))
        {
            app.chat.Item[] after = new app.chat.Item[(items.length) - 1];
            System.arraycopy (items, 0, after, 0, (items.length) - 1);
            items = after;
            return removed;
        }
        app.chat.Item [] tmp = new app.chat.Item [(items.length) - 1];
        System.arraycopy (items, 0, tmp, 0, index);
        System.arraycopy (items, index + 1, tmp, index, ((items.length) - 1) - index);
        items = tmp;
        return removed;
    }

    /**
     * Compares with equals, so the result follows Item's equals; a null or empty array gives
     * false.
     */
    public final boolean containsItem (app.chat.Item item)
    {
        if ((items == null) || ((items.length) == 0)) return false;
        for (int i = 0; i < (items.length); i++)
        {
            if (items [i].equals (item)) return true;
        }
        return false;
    }

    /**
     * In state 0 with a host set, keys -3 and -4 are first offered to the tab navigator; keys the
     * focused text keeps, and all others, fall through to the soft-key checks and dispatchKey. In
     * states 1 and 2 keys go to the open menu unless waiting.
     */
    public void handleKey (int keyCode)
    {
        if (screenState == 0)
        {
            if ((keyCode == -3) && (host != null))
            {
                app.chat.Item item = getFocusedItem ();
                // Key -3 goes to the navigator when waiting, when nothing is focused, or when the
                // focused item is neither a ChatItem nor a Prompt; the global key state is reset
                // and set to this single key before the call.
                if ((waiting) || ((item == null) || (!(item instanceof app.chat.ChatItem) && !(item instanceof app.chat.Prompt))))
                {
                    Game.resetKeys ();
                    Game.keyState = 1;
                    Game.lastKey = -3;
                    Game.navigator.handleKey (-3);
                    return;
                }
                if (item instanceof app.chat.ChatItem)
                {
                    app.chat.ChatItem chat = (app.chat.ChatItem) item;
                    // A ChatItem keeps -3 only while it has text and the caret is past position 0;
                    // a Prompt keeps it unless isAtStart.
                    if ((((chat.getText ()) == null) || ((chat.getText ().length ()) == 0)) || ((chat.caret) == 0))
                    {
                        Game.resetKeys ();
                        Game.keyState = 1;
                        Game.lastKey = -3;
                        Game.navigator.handleKey (-3);
                        return;
                    }
                }
                if (item instanceof app.chat.Prompt)
                {
                    app.chat.Prompt prompt = (app.chat.Prompt) item;
                    if (prompt.isAtStart ())
                    {
                        Game.resetKeys ();
                        Game.keyState = 1;
                        Game.lastKey = -3;
                        Game.navigator.handleKey (-3);
                        return;
                    }
                }
            }
            if ((keyCode == -4) && (host != null))
            {
                app.chat.Item item = getFocusedItem ();
                if ((waiting) || ((item == null) || (!(item instanceof app.chat.ChatItem) && !(item instanceof app.chat.Prompt))))
                {
                    Game.resetKeys ();
                    Game.keyState = 1;
                    Game.lastKey = -4;
                    Game.navigator.handleKey (-4);
                    return;
                }
                if (item instanceof app.chat.ChatItem)
                {
                    app.chat.ChatItem chat = (app.chat.ChatItem) item;
                    // A ChatItem gives up -4 only when it has at most one line, no selection, and
                    // is empty or has the caret at the end of its text, e.g. caret 5 in a
                    // 5-character line.
                    if (((chat.lineCount) <= 1) && (((((chat.getText ()) == null) || ((chat.getText ().length ()) == 0))
                            || ((chat.caret) == (chat.getText ().length ())))
                            && ((chat.selection) == null)))
                    {
                        Game.resetKeys ();
                        Game.keyState = 1;
                        Game.lastKey = -4;
                        Game.navigator.handleKey (-4);
                        return;
                    }
                }
                if (item instanceof app.chat.Prompt)
                {
                    app.chat.Prompt prompt = (app.chat.Prompt) item;
                    if (prompt.isAtEnd ())
                    {
                        Game.resetKeys ();
                        Game.keyState = 1;
                        Game.lastKey = -4;
                        Game.navigator.handleKey (-4);
                        return;
                    }
                }
            }
            if (waiting) return;
            // -6 starts the same countdown as a tap on the left soft key; the key still falls
            // through to dispatchKey below.
            if (keyCode == -6)
            {
                softKeyPressTicks = 3;
                dirty = 1;
            }
            else
            if ((keyCode == -7) && ((screenState == 0) && (commandsEnabled)))
            {
                // -7 opens the chats tab through the navigator when there are chats and the
                // focused item is not a ChatItem, or is a ChatItem with no text; the key then also
                // reaches dispatchKey.
                app.chat.Item item = getFocusedItem ();
                if (item instanceof app.chat.ChatItem)
                {
                    app.chat.ChatItem chat = (app.chat.ChatItem) item;
                    if ((((chat.getText ()) == null) || ((chat.getText ().length ()) == 0)) && ((Game.chatCount) > 0))
                    {
                        Game.navigator.selectByName ("curtChats");
                    }
                }
                else
                if ((Game.chatCount) > 0)
                {
                    Game.navigator.selectByName ("curtChats");
                }
            }
            if (items == null) return;
            dispatchKey (keyCode);
        }
        else
        if ((screenState == 1) && !(waiting))
        {
            // Keys -1 to -6 are handed to the menu, as are digit keys from 1 up to the entry count
            // (code minus 48, so key 51 picks entry 3); any other key closes one menu level.
            if ((((keyCode == -3) || (keyCode == -1)) || (keyCode == -4))
             || (((keyCode == -2) || (keyCode == -5))
             || (keyCode == -6)))
            {
                popupMenu.keyPressed (keyCode);
            }
            else
            if (((keyCode - 48) > 0) && ((keyCode - 48) <= (popupMenu.entries.size ())))
            {
                popupMenu.keyPressed (keyCode);
            }
            else
            {
                closeMenu ();
            }
            dirty = 1;
        }
        else
        if ((screenState == 2) && !(waiting))
        {
            // Same rule for the options menu; closing here returns to the popup when one lies
            // under it.
            if ((((keyCode == -3) || (keyCode == -1)) || (keyCode == -4))
             || (((keyCode == -2) || (keyCode == -5))
             || (keyCode == -6)))
            {
                optionsMenu.keyPressed (keyCode);
            }
            else
            if (((keyCode - 48) > 0) && ((keyCode - 48) <= (optionsMenu.entries.size ())))
            {
                optionsMenu.keyPressed (keyCode);
            }
            else
            {
                closeMenu ();
            }
            dirty = 1;
        }
    }

    public void handleKeyUp (int keyCode)
    {
        // a screen without items still hands the release to its open menu
        if ((items != null) && (screenState == 0))
        {
            for (int i = 0; i < (items.length); i++)
            {
                if ((items [i] != null) && (items [i].isFocused ()))
                {
                    items [i].keyReleased (keyCode);
                }
            }
        }
        // Only releases of -1 and -2 reach an open menu; every focused item above gets each
        // release.
        if ((keyCode == -1) || (keyCode == -2))
        {
            if ((screenState == 1) && ((popupMenu) != null))
            {
                popupMenu.keyReleased (keyCode);
            }
            else
            if ((screenState == 2) && ((optionsMenu) != null))
            {
                optionsMenu.keyReleased (keyCode);
            }
        }
    }

    /**
     * Records the drag start for onPointerDragged and the release check, runs the normal hit
     * tests, then, if there are chats, treats the rightmost 24 px of the bottom bar in state 0 as
     * a shortcut to the chats tab; this check sees screenState after handlePointer may have
     * changed it.
     */
    public final void onPointerPressed (int x, int y)
    {
        dragging = true;
        lastPointerX = x;
        lastPointerY = y;
        handlePointer (x, y);
        if (((Game.chatCount) > 0) && (y >= (height - barHeight)))
        {
            if (x >= (width - 24))
            {
                if (screenState == 0)
                {
                    if (commandsEnabled)
                    {
                        if (Game.navigator != null) Game.navigator.selectByName ("curtChats");
                    }
                }
            }
        }
    }

    protected void handleKeyDefault (int keyCode)
    {
        if (keyCode == -1)
        {
            focusPrev ();
            return;
        }
        if (keyCode == -2)
        {
            focusNext ();
            return;
        }
        forwardKey (keyCode);
    }

    protected void onPaint (final javax.microedition.lcdui.Graphics g)
    {
    }

    /**
     * Steps back one level: the popup closes to state 0; the options menu closes everything when
     * opened from the screen, goes back to state 1 when a popup exists, or drops to state 0
     * otherwise. Any exception falls back to closing every menu.
     */
    public final void closeMenu ()
    {
        try
        {
            if ((screenState) == 1)
            {
                screenState = 0;

                if ((popupMenu) != null)
                {
                    popupMenu.dispose ();
                }
                popupMenu = null;
            }
            else
            if ((screenState) == 2)
            {
                if (openedFromScreen)
                {
                    closeAllMenus ();
                }
                else
                if ((popupMenu) != null)
                {
                    screenState = 1;

                    if ((optionsMenu) != null) optionsMenu.dispose ();
                    optionsMenu = null;
                }
                else
                {
                    screenState = 0;

                    if ((optionsMenu) != null) optionsMenu.dispose ();
                }
            }
        }
        catch (java.lang.Throwable error)
        {
            closeAllMenus ();
        }
        dirty = 1;
    }

    /**
     * Passes the movement since the last event as deltas to the focused item, e.g. moving from
     * x=100 to x=92 passes -8; the stored position is updated even when no item takes it.
     */
    public final void onPointerDragged (int x, int y)
    {
        if (waiting) return;
        handleDragX (x - lastPointerX);
        lastPointerX = x;
        handleDragY (y - lastPointerY);
        lastPointerY = y;
    }

    /**
     * Paints the bar, optional debug texts, the left soft-key image (the menu image while a menu
     * is open) and, inside a host, the centre key image. Debug texts are centred in the bar: with
     * barHeight 20 and a 14 px font they sit 4 px below its top.
     */
    protected void paintChrome (final javax.microedition.lcdui.Graphics g)
    {
        Game.fillBar (g, -2, ((height - barHeight) + 1), (width + 4), barHeight);
        Game.drawBarEdge (g, 0, ((height - barHeight) - 2), width);
        if (Game.showDebug)
        {
            Fonts.body.setColor (16777215);
            Fonts.body.drawString (g, ((Game.debugKey) + ":") + (Game.debugValue), Game.debugTextX, ((Game.screenHeight) - barHeight) + (((barHeight - (Fonts.body.getHeight ())) / 2) + 1), 1);
        }
        if (Game.showDebug)
        {
            Fonts.body.setColor (16777215);
            Fonts.body.drawString (g, ((String.valueOf ((Config.usedMemory) / 1024)) + "Kb"), Game.memoryTextX, ((Game.screenHeight) - barHeight) + (((barHeight - (Fonts.body.getHeight ())) / 2) + 1), 1);
        }
        if (screenState == 0)
        {
            int offset = 0;
            if ((softKeyPressTicks) > 0)
            {
                offset = 1;
            }
            g.drawImage (Game.leftSoftKeyImage, 1, ((height - (Game.leftSoftKeyImage.getHeight ())) + offset), 0);
        }
        else
        {
            g.drawImage (Game.menuSoftKeyImage, 1, (height - (Game.menuSoftKeyImage.getHeight ())), 0);
        }
        if ((Game.showCenterKey) && ((host) != null))
        {
            // While centerKeyPressTicks is counting down, the centre key image is drawn 1 px lower to show
            // it pressed.
            if ((centerKeyPressTicks) == 0)
            {
                g.drawImage (Game.centerKeyImage, (width / 2), (((height + (offsetY)) - 10)), Graphics.HCENTER | Graphics.VCENTER);
            }
            else
            {
                g.drawImage (Game.centerKeyImage, (width / 2), (((height + (offsetY)) - 9)), Graphics.HCENTER | Graphics.VCENTER);
            }
        }
    }

    /**
     * Returns the first focused item in array order, or null when none is focused or the array is
     * empty.
     */
    private app.chat.Item getFocusedItem ()
    {
        if ((items == null) || ((items.length) == 0)) return null;
        for (int i = 0; i < (items.length); i++)
        {
            if (items [i].isFocused ()) return items [i];
        }
        return null;
    }

    protected final void handleKeyArrows (int keyCode)
    {
        if (keyCode == -3)
        {
            focusPrev ();
            return;
        }
        if (keyCode == -4)
        {
            focusNext ();
            return;
        }
        forwardKey (keyCode);
    }

    /**
     * Moves focus from the first focused item to the next visible, focusable one after it; nothing
     * happens when none is focused or it is last. If no later item qualifies, next stays i and the
     * same item is refocused. With [A*, B hidden, C], C gets focus.
     */
    public final void focusNext ()
    {
        for (int i = 0; i < (items.length); i++)
        {
            if (items [i].isFocused ())
            {
                if (i < ((items.length) - 1))
                {
                    int anchor = i, next = i;
                    while (anchor < ((items.length) - 1))
                    {
                        anchor++;
                        if ((items [anchor].isVisible ()) && (items [anchor].focusable))
                        {
                            next = anchor;
                            break;
                        }
                    }
                    items [i].setFocused (false);
                    items [next].setFocused (true);
                    break;
                }
            }
        }
    }

    /**
     * Closes any menu, asks for a repaint and resets Game.idleTicks.
     */
    public void pause ()
    {
        paused = true;
        closeAllMenus ();
        dirty = 1;
        Game.idleTicks = 0;
    }

    public void resume ()
    {
        paused = false;
        closeAllMenus ();
    }

    public final void addLeftCommand (app.chat.MenuItem item)
    {
        if ((leftCommands) == null)
        {
            leftCommands = new ItemList ();
        }
        leftCommands.add (item);
    }

    public final void openRightMenu (int x, int y)
    {
        optionsMenu = new Menu ();
        optionsMenu.setScreen (this);
        if (((rightCommands) != null) && (((rightCommands.size ()) > 0)))
        {
            for (int i = 0; i < (rightCommands.size ()); i++)
            {
                if ((rightCommands.elementAt (i)) != null)
                {
                    optionsMenu.addCommand ((app.chat.MenuItem) (rightCommands.elementAt (i)));
                }
            }
        }
        // opened straight from the screen: closing it closes all menus
        if ((screenState) == 1)
        {
            openedFromScreen = false;
        }
        else
        {
            openedFromScreen = true;
        }
        screenState = 2;

        layoutMenu (x, y);
        dirty = 1;
    }

    protected void handleDragY (int d)
    {
        if (waiting) return;
        if ((items) != null)
        {
            for (int i = 0; i < (items.length); i++)
            {
                if (items [i].isFocused ())
                {
                    items [i].dragY (d);
                    return;
                }
            }
        }
    }

    /**
     * Mirror of focusNext searching backwards; with [A, B hidden, C*], A gets focus.
     */
    public void focusPrev ()
    {
        for (int i = 0; i < (items.length); i++)
        {
            if (items [i].isFocused ())
            {
                if (i > 0)
                {
                    int anchor = i, prev = i;
                    while (anchor > 0)
                    {
                        anchor--;
                        if ((items [anchor].isVisible ()) && (items [anchor].focusable))
                        {
                            prev = anchor;
                            break;
                        }
                    }
                    items [i].setFocused (false);
                    items [prev].setFocused (true);
                    break;
                }
            }
        }
    }

    /**
     * Drops straight to state 0 and disposes both menus; the references stay, but each open method
     * builds a new Menu. Does nothing when no menu is open.
     */
    public final void closeAllMenus ()
    {
        if (screenState != 0)
        {
            screenState = 0;

            if ((popupMenu) != null) popupMenu.dispose ();
            if ((optionsMenu) != null) optionsMenu.dispose ();
            dirty = 1;
        }
    }

    /**
     * Lighter repaint than paintScreen: in state 0 only visible focused items and the chrome,
     * otherwise only the open menu (not the popup under the options menu) and the chrome; the wait
     * box goes on top while waiting.
     */
    public final void paintOverlay (javax.microedition.lcdui.Graphics g)
    {
        if ((screenState) == 0)
        {
            if ((items) != null)
            {
                for (int i = 0; i < (items.length); i++)
                {
                    if (!(items [i].isVisible ()) || !(items [i].isFocused ())) continue;
                    items [i].paint (g);
                }
            }
            paintChrome (g);
        }
        else
        {
            if ((screenState) == 1)
            {
                popupMenu.paint (g);
            }
            else
            if ((screenState) == 2)
            {
                optionsMenu.paint (g);
            }
            paintChrome (g);
        }
        if (waiting)
        {
            drawWaitBox (g);
        }
    }

    /**
     * Gives the key to the first focused item only; with none focused it is dropped.
     */
    protected final void forwardKey (int keyCode)
    {
        for (int i = 0; i < (items.length); i++)
        {
            if (!(items [i].isFocused ())) continue;
            items [i].keyPressed (keyCode);
            return;
        }
    }

    protected void paintContent (final javax.microedition.lcdui.Graphics g)
    {
    }

    /**
     * Removes every item whose getId equals id and returns them in removal order, or null when
     * there are no items, id is null or nothing matches.
     */
    public final Item [] removeItemsById (java.lang.String id)
    {
        if ((items == null) || (((items.length) == 0))) return null;
        if (id == null) return null;
        app.chat.ItemList array = new app.chat.ItemList (10);
        // The items != null test matters because removing the only item sets the array to null.
        for (int j = 0; (items != null) && (j < (items.length)); ++j)
        {
            if ((items [j].getId ()).equals (id))
            {
                array.add (removeItem (j));
                // the array shrank, scan again from the start
                j = -1;
            }
        }
        if ((array.size ()) == 0) return null;
        app.chat.Item[] tmp = new app.chat.Item[array.size ()];
        for(int i = 0; i < tmp.length; i++)
        {
            tmp [i] = (Item) array.elementAt (i);
        }
        return tmp;
    }

    public final Item [] getItems ()
    {
        return items;
    }

    /**
     * Acts only after a press on this screen and clears that flag, so a second release is ignored.
     * In state 0 every visible focusable item gets the release, not just the pressed one; menus
     * get it in states 1 and 2, and waiting stops delivery.
     */
    public void onPointerReleased (int x, int y)
    {
        if (!(dragging)) return;
    	else
    	{
            dragging = false;
            if ((screenState) == 0)
            {
                if (waiting) return;
                if (items == null) return;
                for (int i = 0; i < (items.length); i++)
                {
                    if (items [i] == null) continue;
                    if (!(items [i].focusable) || !(items [i].isVisible ())) continue;
                    items [i].pointerReleased (x, y);
                }
            }
            else
            if ((screenState) == 1)
            {
                if (waiting) return;
                popupMenu.pointerReleased (x, y);
            }
            else
            if ((screenState) == 2)
            {
                if (waiting) return;
                optionsMenu.pointerReleased (x, y);
            }
    	}
    }

    /**
     * Turning waiting on arms a 1200-tick timeout that tick counts down; turning it off clears the
     * timeout.
     */
    public final void setWaiting (boolean _waiting)
    {
        this.waiting = _waiting;

        if (_waiting)
        {
            waitTicks = 1200;
        }
        else
        {
            waitTicks = 0;
        }
        dirty = 1;
    }

    /**
     * Places the menu matching screenState, so both open methods set the state before calling it.
     */
    private void layoutMenu (int x, int y)
    {
        if ((screenState) == 1)
        {
            popupMenu.show (x, (width / 2), y, -((height / 2)), 0);
        }
        else
        if ((screenState) == 2)
        {
            optionsMenu.show (x, -(width), y, 0, 3);
        }
    }

    /**
     * Clears and drops both command lists, disposes each non-null item and drops the array; if
     * anything throws, the item array is dropped anyway.
     */
    public void dispose ()
    {
        try
        {
            if ((leftCommands) != null)
            {
                leftCommands.clear ();
                leftCommands = null;
            }
            if ((rightCommands) != null)
            {
                rightCommands.clear ();
                rightCommands = null;
            }
            if ((items == null) || (((items.length) == 0))) return;
            for (int i = 0; i < (items.length); i++)
            {
                if ((items [i]) == null) continue;
                items [i].dispose ();
            }
            items = null;
            return;
        }
        catch (java.lang.Throwable error)
        {
            items = null;
        }
    }

    public final void addRightCommand (app.chat.MenuItem item)
    {
        if ((rightCommands) == null)
        {
            rightCommands = new ItemList ();
        }
        rightCommands.add (item);
    }

    protected void handleDragX (int d)
    {
        if (waiting) return;
        if ((items) != null)
        {
            for (int i = 0; i < (items.length); i++)
            {
                if (items [i].isFocused ())
                {
                    items [i].dragX (d);
                    return;
                }
            }
        }
    }

    /**
     * Leaves nothing focused, so forwardKey and the focus moves do nothing until focus is set
     * again.
     */
    public final void deselectItems ()
    {
        if (((items) == null) || (((items.length) == 0))) return;
        for (int i = 0; i < (items.length); i++)
        {
            if (items [i].isFocused ())
            {
                items [i].setFocused (false);
            }
        }
    }

    /**
     * Drops the list; addRightCommand creates a new one on the next add.
     */
    public final void clearRightCommands ()
    {
        rightCommands = null;
    }

    /**
     * Full repaint in layers: onPaint, unfocused items, the focused item, paintContent, open menus
     * (the popup under the options menu in state 2), the chrome, then the wait box.
     */
    public final void paintScreen (javax.microedition.lcdui.Graphics g)
    {
        onPaint (g);
        if ((items) != null)
        {
            int i;
            int selected = -1;
            for (i = 0; i < (items.length); i++)
            {
                // A focused item is set aside for the end even when isVisible is false; only the
                // last focused index is kept.
                if (!(items [i].isVisible ()) || (items [i].isFocused ()))
                {
                    if (!(items [i].isFocused ())) continue;
                    selected = i;
                    continue;
                }
                if (items [i].alwaysVisible)
                {
                    items [i].paint (g);
                    continue;
                }
                // A visible unfocused item is painted when alwaysVisible, when its top or bottom
                // edge lies within 0..Game.screenHeight, or when it spans the screen: on a 320 px
                // screen an item at y=-50 with height 400 fails both edge tests but spans it and
                // is painted.
                if (((items [i].y) >= 0) && ((items [i].y) <= (Game.screenHeight)))
                {
                    items [i].paint (g);
                    continue;
                }
                if ((((items [i].y) + (items [i].height)) >= 0) && ((items [i].y) + (items [i].height) <= (Game.screenHeight)))
                {
                    items [i].paint (g);
                    continue;
                }
                if (((items [i].y) > 0) || ((items [i].y) + (items [i].height)) < (Game.screenHeight)) continue;
                items [i].paint (g);
            }
            // the focused item is painted last, on top of the others
            if (selected >= 0)
            {
                items [selected].paint (g);
            }
        }
        paintContent (g);
        if ((screenState) == 1)
        {
            popupMenu.paint (g);
        }
        else
        if ((screenState) == 2)
        {
            if ((popupMenu) != null) popupMenu.paint (g);
            optionsMenu.paint (g);
        }
        paintChrome (g);
        if (waiting)
        {
            drawWaitBox (g);
        }
    }

    // modal box with the title and a spinner, shown while waiting
    private void drawWaitBox (javax.microedition.lcdui.Graphics g)
    {
        g.setColor (Game.palette [40]);
        // The box is the screen width less 2/30 of it, centred: on a 240 px screen 240 - 480/30 =
        // 224 px wide at offsetX + 8. Its height is three header lines with 6 px padding plus one
        // line, e.g. 20 * 3 + 14 = 74 with a 14 px font.
        int boxWidth = Game.screenWidth - 2 * Game.screenWidth / 30;
        int boxX = offsetX + (width - boxWidth) / 2;
        int boxHeight = ((Fonts.header.getHeight ()) + 6) * 3 + (Fonts.header.getHeight ());
        int boxY = offsetY + (height - boxHeight) / 2;
        Game.fillShade (g, boxX + 3, boxY + 3, boxWidth - 7, boxHeight - 7, 50, 40);
        Game.drawBorder (g, Game.palette [70], boxX + 2, boxY + 2, boxWidth - 4, boxHeight - 4, 0);
        Game.drawBorder (g, Game.palette [70], boxX + 1, boxY + 1, boxWidth - 2, boxHeight - 2, 0);
        Game.drawBorder (g, Game.palette [40], boxX, boxY, boxWidth, boxHeight, 1);
        // With displayMode 2 the title is left out; otherwise it is centred two body lines above
        // the bottom edge, and the spinner is centred 22 px below the box top.
        if (Game.displayMode != 2)
        {
            Fonts.body.setColor (16777215);
            Fonts.body.drawString (g, title, boxX + boxWidth / 2, boxY + boxHeight - 2 * (Fonts.body.getHeight ()), Graphics.HCENTER);
        }
        drawSpinner (g, boxX + boxWidth / 2, boxY + 15 + 12 - 5);
    }

    /**
     * Per-frame step, in order: wait timeout, frame counter, soft key countdown, the open menu's
     * animate and update, onUpdate, items, centre key countdown, and a repaint request while
     * waiting.
     */
    public final void tick ()
    {
        // When the 1200-tick timeout reaches 0, waiting is switched off through setWaiting and a
        // log line is printed.
        if (((waiting) && ((waitTicks) > 0)) && ((waitTicks) > 0))
        {
            waitTicks--;
            if ((waitTicks) == 0)
            {
                setWaiting (false);
                Log.print ("Tu dong tat che do waiting");
            }
        }
        frameCount++;
        // the left soft key opens the menu once its press animation ends
        if ((softKeyPressTicks) > 0) softKeyPressTicks--;
        // From 3 the countdown reads 2 after the first tick and 1 after the second, so the menu
        // opens on the second tick and the key image is back up after the third.
        if ((softKeyPressTicks) == 1) openLeftMenu (3, -1);
        if (((screenState) == 1) && ((popupMenu) != null))
        {
            popupMenu.animate ();
            popupMenu.update ();
        }
        else
        if (((screenState) == 2) && ((optionsMenu) != null))
        {
            optionsMenu.animate ();
            optionsMenu.update ();
        }
        onUpdate ();
        if ((items) != null)
        {
            for (int i = 0; i < (items.length); i++)
            {
                if ((items [i]) == null) continue;
                // Only the focused, visible item gets update; every non-null item gets animate.
                if ((items [i].isFocused ()) && (items [i].isVisible ()))
                {
                    items [i].update ();
                }
                items [i].animate ();
            }
        }
        if ((centerKeyPressTicks) > 0)
        {
            centerKeyPressTicks--;

            if ((centerKeyPressTicks) == 0)
            {
                Game.resetKeys ();
            }
        }
        if (waiting)
        {
            dirty = 1;
        }
    }

    /**
     * Appends at the end through insertItem, which also covers the empty case with index 0.
     */
    public final void addItem (app.chat.Item item)
    {
        if ((items) == null)
        {
            insertItem (item, 0);
            return;
        }
        insertItem (item, ((items.length) + 0));
    }

    public final void clearLeftCommands ()
    {
        leftCommands = null;
    }

    protected void onUpdate ()
    {
    }

    /**
     * Resets the shared statics and builds the spinner ring: with unset entries at 0, dot 0 sits
     * at (0, -12), dot 2 at (12, 0), dot 4 at (0, 12), dot 6 at (-12, 0), and the odd dots on the
     * diagonals at ±8.
     */
    public static void cinitclone ()
    {
        frameCount = 0;
        barHeight = 20;
        spinIndex = new int[8];
        for (int i = 0; i < (spinIndex.length); i++)
        {
            // Phases start as 0..7, so dot 7 is largest and dots 0 and 1 are hidden.
            spinIndex [i] = i;
        }
        spinOffsetX = new int[8];
        spinOffsetX [1] = 8;
        spinOffsetX [2] = 12;
        spinOffsetX [3] = 8;
        spinOffsetX [5] = -8;
        spinOffsetX [6] = -12;
        spinOffsetX [7] = -8;
        spinOffsetY = new int[8];
        spinOffsetY [0] = -12;
        spinOffsetY [1] = -8;
        spinOffsetY [3] = 8;
        spinOffsetY [4] = 12;
        spinOffsetY [5] = 8;
        spinOffsetY [7] = -8;
    }

    /**
     * Takes its size from Game's screen dimensions and starts with no menu, empty command lists,
     * commands enabled, not waiting, dirty, and the default title from Strings.
     */
    public Screen ()
    {
        offsetX = 0;
        offsetY = 0;
        width = Game.screenWidth;
        height = Game.screenHeight;
        dirty = 1;
        softKeyPressTicks = 0;
        menuMode = 0;
        softKeyY = 78;
        leftCommands = new ItemList ();
        rightCommands = new ItemList ();
        screenState = 0;
        dragging = false;
        host = null;
        centerKeyPressTicks = 0;
        paused = false;
        waiting = false;
        title = Strings.getInstance ().defaultTitle;
        commandsEnabled = true;
    }

    public final boolean isWaiting ()
    {
        return waiting;
    }

    /**
     * A non-null host enables the navigator hand-off for keys -3 and -4 in handleKey and the
     * centre key image in paintChrome.
     */
    public final void setHost (TabPanel _host)
    {
        host = _host;
    }
}
