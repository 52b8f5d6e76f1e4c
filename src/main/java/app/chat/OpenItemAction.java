package app.chat;

public final class OpenItemAction implements Command
{
  private final int index;

  OpenItemAction(int index)
  {
    this.index = index;
  }

  public final void execute()
  {
    gf.dismissDialog();
    gf.showProgress();
    // Column 1 of the item row is the item code that is passed to openItem.
    ChatController.getInstance().openItem(Stats.items[this.index][1], this.index);
  }

}
