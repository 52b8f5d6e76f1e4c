package app.chat;

public final class SendGiftAction implements Command
{

  SendGiftAction()
  {
  }

  public final void execute()
  {
    Game.hideDialog();
    Game.showAlert(Strings.getInstance().sendingText);
    // Sends the item currently selected in Game.itemList, together with the current item code.
    Game.sendItem((ReportItem)Game.itemList.items[Game.itemList.selectedIndex], CurrentItem.code, false);
  }

}
