/*
 * Records the inventory screen's selected contact as the current item, putting its code and title
 * in CurrentItem and its group's value in ItemScreen.title2. It then asks ChatController to drop
 * that item by code.
 */
package app.chat;

public final class DropItemAction implements Command
{
  private InventoryScreen owner;

  DropItemAction(InventoryScreen owner)
  {
    this.owner = owner;
  }

  public final void execute()
  {
    Game.showProgress();
    Contact con = (Contact)this.owner.list.getSelectedItem();
    Options.itemSelected = true;

    // Track the current selection
    if(con.getKind() == 9) {
      CurrentItem.code = con.getCode();
      CurrentItem.title = con.getTitle();
      ItemScreen.title2 = this.owner.list.getSelectedGroup().getValue();
    } else if(con.getKind() == 10 || con.getKind() == 12 || con.getKind() == 11) {
      CurrentItem.code = con.getCode();
      CurrentItem.title = con.getTitle();
      ItemScreen.title2 = this.owner.list.getSelectedGroup().getValue();
    } else {
      CurrentItem.code = con.getCode();
      CurrentItem.title = con.getTitle();
      ItemScreen.title2 = this.owner.list.getSelectedGroup().getValue();
    }
    // after the tracking: the answer loads the list again
    ChatController.getInstance().dropItem(con.getCode());
  }

}
