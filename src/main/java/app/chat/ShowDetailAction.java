/*
 * Casts the inventory list's selected item to Contact and shows details for its link through Game.
 */
package app.chat;

public final class ShowDetailAction implements Command
{
  private InventoryScreen owner;

  ShowDetailAction(InventoryScreen owner)
  {
    this.owner = owner;
  }

  public final void execute()
  {
    Contact contact = (Contact)this.owner.list.getSelectedItem();
    Game.showDetails(contact.getLink());
  }

}
