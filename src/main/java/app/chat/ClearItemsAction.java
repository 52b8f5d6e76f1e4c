/*
 * Empties the inventory screen's selected group and reloads its messages from offset 0, parsing
 * the group value as a numeric id; any exception shows the error screen.
 */
package app.chat;

public final class ClearItemsAction implements Command
{
  private InventoryScreen owner;

  ClearItemsAction(InventoryScreen owner)
  {
    this.owner = owner;
  }

  public final void execute()
  {
    Game.showProgress();
    try {
      TreeNode group = this.owner.list.getSelectedGroup();
      group.setChildren(null);
      ChatController.getInstance().loadMessages(Long.parseLong(group.getValue()), 0);
    } catch(Exception e) {
      Game.showError();
    }
  }

}
