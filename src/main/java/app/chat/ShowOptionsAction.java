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
    gf.showDialog(Texts.getInstance().confirmQuestion, new String[] {
            Texts.getInstance().confirmText, Texts.getInstance().declineText}, new Command[] {
            new ConfirmOptionAction(this), gf.cancelCommand}, 1);
  }

}
