/*
 * Shows a horizontal tab strip that hosts several screens and switches between them. Tabs sit in
 * an ItemList ordered by their order number. selected indexes into that list, and lastTab keeps
 * the previous choice for revertSelection. Keys, taps and drags move selected or targetScrollX.
 * onUpdate eases scrollX toward targetScrollX, counts down two timers and ticks the selected
 * screen. scrollTimer opens the selected tab once browsing pauses. focusTimer makes the next paint
 * draw the selected screen beneath the strip.
 */
package app.chat;

import javax.microedition.lcdui.Graphics;

public final class TabPanel extends Screen
{
  /**
   * Ticks to wait after the last tab step or drag before the selected tab opens; cinitclone sets
   * it to 20.
   */
  public static int scrollHoldTicks;
  private ItemList tabs;
  /**
   * The index held before the last selectByName or syncSelection; revertSelection returns to it.
   */
  private int lastTab;
  private int selected;
  /**
   * Top of the tab icons, 5 pixels below the top of the strip.
   */
  private int labelY;
  /**
   * Counts down in onUpdate; reaching zero sends key -5, which opens the selected tab.
   */
  private int scrollTimer;
  /**
   * Counts down from 5 in onUpdate; at zero it sets pendingPaint and requests a repaint.
   */
  private int focusTimer;
  private boolean pendingPaint;
  /**
   * Left edge of the first tab as drawn; it moves toward targetScrollX a step at a time.
   */
  private int scrollX;
  private int targetScrollX;
  /**
   * Each tab takes a slot as wide as the active tab image.
   */
  private int tabWidth;
  /**
   * Centres the smaller inactive icon in its slot; e.g. active size 40 and inactive size 32 give
   * 4.
   */
  private int tabOffset;

  public static void cinitclone() {
    TabPanel.scrollHoldTicks = 20;
  }

  public TabPanel(final int x, final int y, final int width, final int height) {
    this.tabs = new ItemList();
    this.lastTab = 0;
    this.selected = 0;
    this.scrollTimer = 0;
    this.focusTimer = 0;
    this.pendingPaint = false;
    super.offsetX = 0;
    this.offsetY = y;
    this.width = width;
    this.height = height;
    this.labelY = y + 5;
    this.tabWidth = Game.activeTabSize;
    this.tabOffset = (Game.activeTabSize - Game.tabSize) / 2;
  }

  public final void addTab(final Screen screen, final String name, final String title, final int activeFrame, final int frame, final int order) {
    if (this.tabs.size() == 0 || order < 0) {
      this.tabs.add(new TabItem(this, screen, name, title, activeFrame, frame, order));
    }
    else {
      // keep the tabs sorted by their order number
      int n = 0;
      // Counts the tabs with a lower order number, so the new tab goes before any existing tab
      // with an equal or higher order; e.g. orders [1,3,5] with a new 3 give index 1. The first
      // tab, or one with a negative order, is simply appended.
      for (int j = 0; j < this.tabs.size() && order > ((TabItem)this.tabs.get(j)).order; ++j) {
        ++n;
      }
      this.tabs.insert(new TabItem(this, screen, name, title, activeFrame, frame, order), n);
    }
    screen.setHost(this);
    // Recentres the strip as if the tabs fit; e.g. width 240 and 4 tabs of 40 give 40. The result
    // is negative when the tabs are wider than the panel.
    this.targetScrollX = (this.width - this.tabs.size() * this.tabWidth) / 2;
  }

  public final void removeTab(final String name) {
    // Searching from the end means the last tab with that name is the one removed.
    for (int i = this.tabs.size() - 1; i >= 0; --i) {
      if (((TabItem)this.tabs.get(i)).name.equals(name)) {
        this.tabs.remove(i);
        // Keeps selected on the same tab when an earlier one goes, and moves it back one when the
        // selected tab itself goes. Removing tab 0 while it is selected gives -1, which refresh
        // turns back into 0.
        if (this.selected >= i) {
          --this.selected;
        }
        // The strip is centred again below for the tabs that are left.
        break;
      }
    }
    this.targetScrollX = (this.width - this.tabs.size() * this.tabWidth) / 2;
  }

  protected final void onUpdate() {
    if (this.scrollX != this.targetScrollX) {
      // With effects on and a gap of more than one pixel, scrollX covers half the gap each tick;
      // e.g. from 0 toward 40 it goes 20, 30, 35, 37, 38, 39, 40. Otherwise it jumps straight to
      // the target.
      if (Config.graphicEffectOn && (this.targetScrollX - this.scrollX < -1 || this.targetScrollX - this.scrollX > 1)) {
        this.scrollX += (this.targetScrollX - this.scrollX) / 2;
      }
      else {
        this.scrollX = this.targetScrollX;
      }
      this.invalidate();
    }
    if (this.scrollTimer > 0) {
      --this.scrollTimer;
      if (this.scrollTimer == 0) {
        // -5 is handled as a select key, so a pause after browsing opens the highlighted tab.
        this.handleKey(-5);
      }
    }
    if (this.focusTimer > 0) {
      --this.focusTimer;
      if (this.focusTimer == 0) {
        this.pendingPaint = true;
        this.invalidate();
      }
    }
    ((TabItem)this.tabs.get(this.selected)).screen.tick();
  }

  protected final void onPaint(final Graphics graphics) {
    // An empty strip draws nothing.
    if (this.tabs.size() == 0) {
      return;
    }
    final TabItem tabItem = (TabItem)this.tabs.get(this.selected);
    // The selected screen is painted first so the strip can be drawn over it.
    if (this.pendingPaint) {
      tabItem.screen.paintScreen(graphics);
      this.pendingPaint = false;
    }
    graphics.setColor(0);
    graphics.fillRect(super.offsetX, this.offsetY, this.width, this.height);
    for (int i = 0; i < this.tabs.size(); ++i) {
      final TabItem tabItem2 = (TabItem)this.tabs.get(i);
      if (i != this.selected) {
        // Clips to an inactive-size window inside the slot and shifts the sprite sheet left by
        // frame * tabSize, so only that frame shows; e.g. frame 2 at size 32 draws the image 64
        // pixels left.
        graphics.setClip(this.scrollX + i * this.tabWidth + this.tabOffset, this.offsetY, Game.tabSize, this.height);
        graphics.drawImage(Game.tabImage, this.scrollX + i * this.tabWidth + this.tabOffset - tabItem2.frame * Game.tabSize, this.labelY + this.tabOffset, 0);
      }
      else {
        // The selected tab uses the larger sheet, its activeFrame and the full slot width.
        graphics.setClip(this.scrollX + i * this.tabWidth, this.offsetY, Game.activeTabSize, this.height);
        graphics.drawImage(Game.activeTabImage, this.scrollX + i * this.tabWidth - tabItem2.activeFrame * Game.activeTabSize, this.labelY, 0);
        // underline of the selected tab, fading towards the edges
        graphics.setColor(5592320);
        // Six lines on the same row. Each is inset 2 pixels more on each side than the one before
        // and is drawn over it.
        graphics.drawLine(this.scrollX + i * this.tabWidth - 1 + 3, this.offsetY + 3 + Game.activeTabSize + 3, this.scrollX + i * this.tabWidth - 2 + Game.activeTabSize + 2 - 3, this.offsetY + 3 + Game.activeTabSize + 3);
        graphics.setColor(7829248);
        graphics.drawLine(this.scrollX + i * this.tabWidth - 1 + 5, this.offsetY + 3 + Game.activeTabSize + 3, this.scrollX + i * this.tabWidth - 2 + Game.activeTabSize + 2 - 5, this.offsetY + 3 + Game.activeTabSize + 3);
        graphics.setColor(10066176);
        graphics.drawLine(this.scrollX + i * this.tabWidth - 1 + 7, this.offsetY + 3 + Game.activeTabSize + 3, this.scrollX + i * this.tabWidth - 2 + Game.activeTabSize + 2 - 7, this.offsetY + 3 + Game.activeTabSize + 3);
        graphics.setColor(12303104);
        graphics.drawLine(this.scrollX + i * this.tabWidth - 1 + 9, this.offsetY + 3 + Game.activeTabSize + 3, this.scrollX + i * this.tabWidth - 2 + Game.activeTabSize + 2 - 9, this.offsetY + 3 + Game.activeTabSize + 3);
        graphics.setColor(14540032);
        graphics.drawLine(this.scrollX + i * this.tabWidth - 1 + 11, this.offsetY + 3 + Game.activeTabSize + 3, this.scrollX + i * this.tabWidth - 2 + Game.activeTabSize + 2 - 11, this.offsetY + 3 + Game.activeTabSize + 3);
        graphics.setColor(16776960);
        graphics.drawLine(this.scrollX + i * this.tabWidth - 1 + 13, this.offsetY + 3 + Game.activeTabSize + 3, this.scrollX + i * this.tabWidth - 2 + Game.activeTabSize + 2 - 13, this.offsetY + 3 + Game.activeTabSize + 3);
      }
    }
    // Resets the clip to the full screen before the title is drawn.
    graphics.setClip(0, 0, Game.screenWidth, Game.screenHeight);
    Fonts.normal.setColor(16777215);
    // A positive order number is shown before the title, as in "2. Title".
    if (tabItem.order > 0) {
      Fonts.normal.drawString(graphics, tabItem.order + ". " + tabItem.title, super.offsetX + this.width / 2, this.offsetY + this.height - Fonts.normal.getHeight() - 5, Graphics.HCENTER);
    }
    else {
      Fonts.normal.drawString(graphics, tabItem.title, super.offsetX + this.width / 2, this.offsetY + this.height - Fonts.normal.getHeight() - 5, Graphics.HCENTER);
    }
    // The frame reaches 10 pixels past the strip on each side.
    Game.drawFrame(graphics, 10, super.offsetX - 10, this.offsetY - 1, this.width + 20, this.height, 1);
  }

  // centres the tabs if they fit, otherwise keeps the selected tab in view
  private void clampScroll() {
    if (this.tabs.size() * this.tabWidth < this.width) {
      this.targetScrollX = (this.width - this.tabs.size() * this.tabWidth) / 2;
      this.invalidate();
    }
    else if (this.targetScrollX + this.selected * this.tabWidth <= 30) {
      this.targetScrollX = 30 - this.selected * this.tabWidth;
      if (this.targetScrollX >= 10) {
        this.targetScrollX = 10;
      }
    }
    else if (this.targetScrollX + this.selected * this.tabWidth + Game.activeTabSize >= this.width - 30) {
      this.targetScrollX = this.width - 30 - (this.selected * this.tabWidth + Game.activeTabSize);
      if (this.selected == this.tabs.size() - 1 && this.targetScrollX + this.selected * this.tabWidth + Game.activeTabSize <= this.width - 10) {
        this.targetScrollX = this.width - 10 - (this.selected * this.tabWidth + Game.activeTabSize);
      }
    }
  }

  public final void handleKey(final int n) {
    int n2 = n;
    // Maps -1 to -3 and -2 to -4, so those keys step through tabs instead of opening one.
    if (Game.verticalTabKeys) {
      if (n == -1) {
        n2 = -3;
      }
      else if (n == -2) {
        n2 = -4;
      }
    }
    if (n2 == -4) {
      // Wraps around; e.g. with 3 tabs, selected 2 gives 0. Stepping only moves the highlight, and
      // the tab opens when scrollTimer runs out.
      this.selected = (this.selected + 1) % this.tabs.size();
      this.scrollTimer = TabPanel.scrollHoldTicks;
      this.focusTimer = 5;
    }
    else if (n2 == -3) {
      // Adding size before the modulo keeps the result non-negative; e.g. selected 0 of 3 gives 2.
      this.selected = (this.selected + this.tabs.size() - 1) % this.tabs.size();
      this.scrollTimer = TabPanel.scrollHoldTicks;
      this.focusTimer = 5;
    }
    else if (n == -11 || n == -7) {
      Game.onBackKey();
    }
    else if (n == -5 || n == -6 || n == -1 || n == -2) {
      this.fireSelected();
      if (n == -1 || n == -2) {
        Game.keyForwardMode = 1;
        Game.forwardedKey = n;
        Game.currentScreen().handleKey(n);
      }
    }
    else if (n >= 48 && n <= 57) {
      // Key codes 48 to 57 are the digits '0' to '9', each looked up in Game.tabHotkeys.
      this.hotkey(n - 48);
    }
    // Every key, even one that matched no branch, reclamps the scroll and repaints.
    this.clampScroll();
    this.invalidate();
  }

  private void fireSelected() {
    // selected already points at this tab, so selectByName leaves lastTab equal to it.
    this.selectByName(((TabItem)this.tabs.get(this.selected)).name);
  }

  @Override
  public final void handleKeyUp(final int n) {
    // A key release goes through the same handling as handleKey.
    this.handleKey(n);
  }

  @Override
  protected final void paintChrome(final Graphics graphics) {
  }

  @Override
  public final void handlePointer(final int n, final int n2) {
    // Touches above or below the strip open the selected tab, then pass the point to the screen
    // that is now current.
    if (n2 < this.offsetY || n2 > this.offsetY + this.height) {
      this.fireSelected();
      Game.currentScreen().handlePointer(n, n2);
      return;
    }
    // Only the icon row reacts. Tapping the selected tab opens it. Tapping another tab selects it
    // and starts focusTimer without opening it; e.g. scrollX 40, tabWidth 40 and x 130 give tab 2.
    if (n2 <= this.labelY + Game.activeTabSize) {
      if (n > this.scrollX + this.selected * this.tabWidth && n < this.scrollX + this.selected * this.tabWidth + Game.activeTabSize) {
        this.handleKey(-5);
      }
      else if (n >= this.scrollX && n < this.scrollX + this.tabs.size() * this.tabWidth) {
        this.selected = (n - this.scrollX) / this.tabWidth;
        this.clampScroll();
        this.focusTimer = 5;
      }
    }
    this.invalidate();
  }

  @Override
  protected final void handleDragX(final int n) {
    super.handleDragX(n);
    // Drags scroll nothing when the tabs fit inside the panel.
    if (this.tabs.size() * this.tabWidth < this.width) {
      return;
    }
    this.targetScrollX += n;
    // A rightward drag stops the first tab 10 pixels from the left. A leftward drag stops the last
    // tab's right edge 10 pixels from the right.
    if (n > 0) {
      if (this.targetScrollX >= 10) {
        this.targetScrollX = 10;
      }
    }
    else if (this.targetScrollX + this.tabs.size() * this.tabWidth <= this.width - 10) {
      this.targetScrollX = this.width - 10 - this.tabs.size() * this.tabWidth;
    }
    // Restarts the hold, so the selected tab opens scrollHoldTicks after the last drag.
    this.scrollTimer = TabPanel.scrollHoldTicks;
  }

  @Override
  public final void pause() {
    super.pause();
    // Game.tabBarShown is true while this panel is paused and false again after resume.
    Game.tabBarShown = true;
    this.clampScroll();
  }

  @Override
  public final void resume() {
    super.resume();
    Game.tabBarShown = false;
  }

  /**
   * Points selected at the tab whose screen is Game.currentScreen(), saving the old index in
   * lastTab. With no match, nothing changes.
   */
  public final void syncSelection() {
    if (this.tabs == null || this.tabs.size() == 0) {
      return;
    }
    for (int i = 0; i < this.tabs.size(); ++i) {
      if (((TabItem)this.tabs.get(i)).screen == Game.currentScreen()) {
        this.lastTab = this.selected;
        this.selected = i;
        return;
      }
    }
  }

  public final void selectByName(final String name) {
    // Searching from the end means the last tab with a repeated name wins. An unknown name changes
    // nothing.
    for (int i = this.tabs.size() - 1; i >= 0; --i) {
      final TabItem tabItem;
      if ((tabItem = (TabItem)this.tabs.get(i)).name.equals(name)) {
        Game.showScreen(tabItem.screen, false);
        this.lastTab = this.selected;
        this.selected = i;
        break;
      }
    }
  }

  public final void hotkey(final int n) {
    // An index outside Game.tabHotkeys, or any failure while switching, shows a fixed alert text.
    try {
      this.selectByName(Game.tabHotkeys[n]);
    }
    catch (Throwable t) {
      Game.showAlert("Tab Hotkey ko hop le");
    }
  }

  public final void refresh() {
    // An out-of-range selection, such as -1 after a removal, is reset to the first tab before that
    // tab is shown.
    if (this.selected > this.tabs.size() - 1 || this.selected < 0) {
      this.lastTab = 0;
      this.selected = 0;
    }
    this.selectByName(((TabItem)this.tabs.get(this.selected)).name);
  }

  @Override
  public final void dispose() {
    // Afterwards tabs is null, so the panel cannot be used again.
    this.tabs.clear();
    this.tabs = null;
    this.lastTab = 0;
    this.selected = 0;
  }

  public final void onResume() {
    this.revertSelection();
  }

  public final void revertSelection() {
    // Returns to the previous tab and shows it through refresh, which also corrects an
    // out-of-range index.
    this.selected = this.lastTab;
    this.refresh();
  }

  static {
    // Registers the class under 35, then sets scrollHoldTicks through cinitclone.
    Static.regClass(35);
    cinitclone();
  }
}
