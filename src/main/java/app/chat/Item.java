package app.chat;

import javax.microedition.lcdui.Graphics;

/**
 * Base of the widgets a Screen draws on the canvas. It keeps the bounds, the focus, the screen the
 * item sits on and the commands the screen's popup menu offers while the item has focus; Screen
 * calls the paint, key, pointer, update and animate hooks.
 */
public abstract class Item {
    public int alignment;
    public boolean alwaysVisible;
    // set with targetX/targetY: animate() slides the item there, then clears it
    public boolean animating;
    public ItemList commands;
    public boolean focusable;
    public boolean focused;
    public int height;
    public int icon;
    public int layoutFlags;
    public Screen screen;
    public int softKeyY;
    public int targetX;
    public int targetY;
    public int width;
    public int x;
    public int y;

    // last pointer position; Screen hands drags over as deltas from it
    private int pointerX;
    private int pointerY;

    public Item() {
        // Items take focus unless a subclass turns this off.
        focusable = true;
        focused = false;
        animating = false;
    }

    /**
     * Slides the item towards targetX/targetY, halving the gap each tick; gaps of one pixel or less,
     * or any gap while the graphic effect is off, snap to the target and end the animation.
     */
    public void animate() {
        if (!animating) return;
        x = approach(x, targetX);
        y = approach(y, targetY);
        if ((x == targetX) && (y == targetY)) {
            animating = false;
        }
        // Repaints on every tick, including the one that reaches the target, so the final position
        // is drawn.
        invalidate();
    }

    private static int approach(int from, int to) {
        int gap = to - from;
        // Halving rounds toward zero, so each tick moves at least 1 in either direction. For
        // example, 0 to 10 goes 5, 7, 8, 9, 10.
        if (Config.graphicEffectOn && ((gap > 1) || (gap < -1))) {
            return from + gap / 2;
        }
        return to;
    }

    /**
     * Detaches the item: it loses focus, its commands and its screen, and is no longer visible.
     */
    public void dispose() {
        focused = false;
        animating = false;
        if (commands != null) {
            // Cleared before it is dropped, so anything else holding the same list also sees it
            // empty.
            commands.clear();
            commands = null;
        }
        screen = null;
    }

    // A horizontal drag of d pixels from the last pointer position.
    public void dragX(int d) {
        // pointerX and pointerY keep the running position; pointerDragged always gets absolute
        // coordinates.
        pointerX += d;
        pointerDragged(pointerX, pointerY);
    }

    public void dragY(int d) {
        pointerY += d;
        pointerDragged(pointerX, pointerY);
    }

    // Items are taken out by their kind (Screen.removeItemsById), so the id is the type name.
    public String getId() {
        return getTypeName();
    }

    public abstract String getTypeName();

    public boolean isFocused() {
        return focused;
    }

    /**
     * True while the item has focus and no menu is open over its screen.
     */
    public boolean isSelected() {
        if (!focused) return false;
        // An item on no screen counts as selected whenever it has focus.
        return (screen == null) || (screen.screenState == 0);
    }

    // An item is shown once it sits on a screen and has an area.
    public boolean isVisible() {
        return (screen != null) && (width > 0) && (height > 0);
    }

    public void keyPressed(int keyCode) {
        // a plain item takes no keys
    }

    public void keyReleased(int keyCode) {
        // a plain item has no key that acts on release
    }

    public abstract void paint(Graphics g);

    public void pointerDragged(int px, int py) {
        // a plain item does not follow drags
    }

    // Records where the press was, so later drag deltas can be turned into positions.
    public void pointerPressed(int px, int py) {
        pointerX = px;
        pointerY = py;
    }

    public void pointerReleased(int px, int py) {
        // a plain item acts on the press only
    }

    /**
     * Focuses (or unfocuses) this item. Taking the focus also takes it from any other item on the
     * same screen, so exactly this one is active.
     */
    public void setActive(boolean active) {
        if (active && (screen != null)) {
            // The other items are unfocused first; an item with no screen only sets its own flag.
            Item[] all = screen.getItems();
            if (all != null) {
                for (int i = 0; i < all.length; i++) {
                    if ((all[i] != null) && (all[i] != this) && all[i].isFocused()) {
                        all[i].setFocused(false);
                    }
                }
            }
        }
        // Passing false clears only this item's focus; no other item gains focus.
        setFocused(active);
    }

    public void setFocused(boolean flag) {
        focused = flag;
        invalidate();
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    public void update() {
        // a plain item has no per-tick work while focused
    }

    // Asks the item's screen for a repaint.
    private void invalidate() {
        if (screen != null) {
            screen.invalidate();
        }
    }
}
