/*
 * Command that opens an item either from a menu entry or from a row of Stats.items.
 */
package app.chat;

public final class OpenItemAction implements Command
{
  private final int index;
  private final MenuEntry item;

  OpenItemAction(int index)
  {
    this.index = index;
    this.item = null;
  }

  OpenItemAction(final OptionsMenu optionsMenu, final MenuEntry item) {
    this.index = -1;
    this.item = item;
  }

  public final void execute()
  {
    // A non-null entry selects the menu path, which resets the game first. Otherwise index picks
    // the Stats.items row, whose column 1 is the item code.
    if (this.item != null) {
      Game.resetAll();
      ChatController.getInstance().openItem(this.item.getChild().getId());
      return;
    }
    Game.hideDialog();
    Game.showProgress();
    ChatController.getInstance().openItem(Stats.items[this.index][1], this.index);
  }

}
