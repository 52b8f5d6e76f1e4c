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
    // Gives the current item (CurrentItem.code) to the buddy selected in Game.giftReceivers.
    Game.sendItem((ReportItem)Game.giftReceivers.items[Game.giftReceivers.selectedIndex], CurrentItem.code, false);
  }

}
