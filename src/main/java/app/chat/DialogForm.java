/*
 * Builds an information form. An info box, an optional update notice and a centred update button
 * are stacked top to bottom, each a fixed GAP below the one before, and back and update commands
 * are added to the left menu. addItemBelow places items as they are added. layoutItems rebuilds
 * the same stack from the current scroll position. onUpdate repaints the form every 20 ticks.
 */
package app.chat;

public final class DialogForm extends Form
{
  private MenuItem backItem;
  private MenuItem updateItem;
  private ButtonWidget updateButton;
  private int tickCount;

  public DialogForm(final String updateNote) {
    this.tickCount = 0;
    final MessageTextBox infoBox;
    (infoBox = new MessageTextBox(Strings.getInstance().infoTitle, Strings.getInstance().infoText, super.width - 2)).alignment = 1;
    this.addItemBelow(infoBox);
    if (updateNote != null && updateNote.length() > 0) {
      final MessageTextBox updateBox;
      (updateBox = new MessageTextBox(Strings.getInstance().updateTitle, Strings.getInstance().updateText + ": " + updateNote, super.width - 2)).alignment = 1;
      this.addItemBelow(updateBox);
    }
    else if (Config.latestVersion > 0 && Integer.parseInt(Game.appVersion) != Config.latestVersion) {
      final MessageTextBox updateBox;
      (updateBox = new MessageTextBox(Strings.getInstance().updateTitle, Strings.getInstance().updateText, super.width - 2)).alignment = 1;
      this.addItemBelow(updateBox);
    }
    int width;
    // The button is the label width plus 10, but at least two thirds of the form; e.g. a form
    // width of 240 gives 160 unless the label needs more.
    if ((width = Fonts.small.stringWidth(Strings.getInstance().updateLabel) + 10) < 2 * super.width / 3) {
      width = 2 * super.width / 3;
    }
    (this.updateButton = new ButtonWidget(Strings.getInstance().updateLabel, new UpdateAction(this), (super.width - width) / 2, 0, width, Fonts.small.getHeight() + 6)).layoutFlags = 76;
    this.addItemBelow(this.updateButton);
    // Since the button was just added, items[length - 2] is the box directly above it, and that
    // box gets focus.
    if (super.items != null) {
      if (super.items.length > 1) {
        super.items[super.items.length - 2].setFocused(true);
      }
      else {
        super.items[0].setFocused(true);
      }
    }
    super.focusIndex = 0;
    this.backItem = new MenuItem(Strings.getInstance().back, new DialogBackAction(this));
    this.addLeftCommand(this.backItem);
    this.updateItem = new MenuItem(Strings.getInstance().updateLabel, this.updateButton.action);
    this.addLeftCommand(this.updateItem);
  }

  /**
   * Items go GAP below the bottom edge of the last item, or GAP below offsetY when the form is
   * still empty.
   */
  private void addItemBelow(final Item item) {
    if (super.items == null || super.items.length == 0) {
      item.y = super.offsetY + GAP;
    }
    else {
      item.y = super.items[super.items.length - 1].y + super.items[super.items.length - 1].height + GAP;
    }
    super.addItem(item);
  }

  @Override
  protected final void layoutItems() {
    if (super.items != null && super.items.length > 0) {
      // Only the first item takes scrollY and contentOffset. Every later item follows the one
      // above it, so the whole stack moves together.
      super.items[0].y = super.offsetY + GAP + super.scrollY + super.contentOffset;
      if (super.items.length > 1) {
        for (int i = 1; i < super.items.length; ++i) {
          super.items[i].y = super.items[i - 1].y + super.items[i - 1].height + GAP;
        }
      }
    }
    this.updateScroll();
  }

  @Override
  protected final void onUpdate() {
    super.onUpdate();
    ++this.tickCount;
    // repaint every 20 ticks
    if (this.tickCount % 20 == 0) {
      this.invalidate();
    }
  }
}
