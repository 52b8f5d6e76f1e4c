/*
 * Shows a confirm/decline dialog. Confirm runs a ConfirmOptionAction built around this action, and
 * decline runs Game.cancelCommand.
 */
package app.chat;

public final class ShowOptionsAction implements Command
{
  final InventoryScreen owner;

  ShowOptionsAction(InventoryScreen owner)
  {
    this.owner = owner;
  }

  public final void execute()
  {
    Game.showDialog(Strings.getInstance().confirmQuestion, new String[] {
            Strings.getInstance().confirmText, Strings.getInstance().declineText}, new Command[] {
            new ConfirmOptionAction(this), Game.cancelCommand}, 1);
  }

}
