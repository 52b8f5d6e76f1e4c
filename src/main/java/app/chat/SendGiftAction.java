package app.chat;

public final class SendGiftAction implements Command
{

  SendGiftAction(SendScreen screen)
  {
  }

  public final void execute()
  {
    gf.dismissDialog();
    gf.showStatus(Texts.getInstance().sendingText);
    ReportItem item;
    // Sends the item currently selected in gf.itemList, together with the current item code.
    gf.sendItem(item = (ReportItem)gf.itemList.items[gf.itemList.selectedIndex], CurrentItem.code, false);
  }

}
