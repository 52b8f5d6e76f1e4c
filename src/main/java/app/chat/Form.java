package app.chat;

import javax.microedition.lcdui.Graphics;

/**
 * A screen whose items are stacked top to bottom, 5 px apart, starting contentOffset below its
 * top. The stack scrolls (scrollY, 0 or less) to keep the focused item, focusIndex, in view.
 */
public class Form extends Screen {
    /**
     * This is static, so it is shared by every form; the form laid out last sets it.
     */
    public static int focusIndex;
    public int contentOffset;
    public int scrollY;

    // gap above, between and below the items
    static final int GAP = 5;
    private boolean layoutPending;

    static {
        Static.regClass(49);
        cinitclone();
    }

    public Form() {
        // Building any form resets the shared focus index.
        focusIndex = 0;
        // Layout waits for the first paint or update, so it uses the form's size and items as they
        // are by then.
        layoutPending = true;
    }

    protected void layoutItems() {
        if (items != null) {
            // The first item sits one gap below contentOffset and moves with scrollY, which is 0
            // or negative.
            int top = offsetY + GAP + scrollY + contentOffset;
            for (int i = 0; i < items.length; i++) {
                items[i].y = top;
                top += items[i].height + GAP;
            }
        }
        updateScroll();
    }

    /**
     * Takes focusIndex from the focused item and moves the stack just enough to show that item
     * above the soft-key bar, never above the stack's start nor past its end.
     */
    public void updateScroll() {
        if ((items == null) || (items.length == 0)) {
            scrollY = 0;
            return;
        }
        for (int i = 0; i < items.length; i++) {
            if (items[i].isFocused()) {
                focusIndex = i;
                break;
            }
        }
        if ((focusIndex < 0) || (focusIndex >= items.length)) {
            focusIndex = 0;
        }
        int viewTop = offsetY + contentOffset;
        int viewBottom = offsetY + height - Screen.barHeight;
        Item focused = items[focusIndex];
        int shift = 0;
        // First the item's bottom plus one gap is lifted above the bar, then its top is kept below
        // viewTop. For an item taller than the view, the top rule wins.
        if (focused.y + focused.height + GAP > viewBottom) {
            shift = viewBottom - (focused.y + focused.height + GAP);
        }
        if (focused.y + shift < viewTop + GAP) {
            shift = viewTop + GAP - focused.y;
        }
        Item first = items[0];
        Item last = items[items.length - 1];
        // Example: first.y 20, last.y 200, last.height 30 gives 200 + 30 - 20 + 10 = 220.
        int contentHeight = last.y + last.height - first.y + 2 * GAP;
        // Content shorter than the view gets minScroll 0, so it never scrolls.
        int minScroll = (viewBottom - viewTop) - contentHeight;
        if (minScroll > 0) {
            minScroll = 0;
        }
        int newScroll = scrollY + shift;
        if (newScroll < minScroll) {
            newScroll = minScroll;
        }
        if (newScroll > 0) {
            newScroll = 0;
        }
        // Items are moved in place by the change; they are not laid out again.
        int delta = newScroll - scrollY;
        if (delta != 0) {
            for (int i = 0; i < items.length; i++) {
                items[i].y += delta;
            }
            scrollY = newScroll;
            invalidate();
        }
    }

    // A key may move the focus, so the stack is laid out again.
    protected void dispatchKey(int keyCode) {
        super.dispatchKey(keyCode);
        layoutItems();
    }

    protected void onPaint(Graphics g) {
        ensureLayout();
        // A white background, which the items paint over.
        g.setColor(16777215);
        g.fillRect(offsetX, offsetY, width, height);
    }

    protected void onUpdate() {
        ensureLayout();
    }

    private void ensureLayout() {
        if (layoutPending) {
            // The flag is cleared first, so layout runs only once even though it invalidates.
            layoutPending = false;
            layoutItems();
            invalidate();
        }
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
