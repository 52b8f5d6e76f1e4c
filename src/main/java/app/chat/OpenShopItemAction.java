/*
 * Opens the shop item selected in the Stats list. It finds the item's row in Stats.items by code,
 * stores that index in ItemScreen.selectedIndex, requests the item, and records its code, title
 * and group value as the current item.
 */
package app.chat;

public final class OpenShopItemAction implements Command
{
  private Stats stats;

  OpenShopItemAction(Stats stats)
  {
    this.stats = stats;
  }

  public final void execute()
  {
    Game.showProgress();
    Contact contact = (Contact)stats.list.getSelectedItem();

    Options.itemSelected = true;
    int selectedIndex = -1;
    // Column 1 of each row holds the code; with no match the index stays -1 and is still passed
    // on.
    for (int i = 0; i < Stats.items.length; i++) {
      if (Stats.items[i][1].equals(contact.getCode())) {
        selectedIndex = i;
        break;
      }
    }

    ItemScreen.selectedIndex = selectedIndex;
    ChatController.getInstance().openItem(contact.getCode(), selectedIndex);

    // Remember the selected item and its group
    if(contact.getKind() == 9) {
      CurrentItem.code = contact.getCode();
      CurrentItem.title = contact.getTitle();
      ItemScreen.title2 = stats.list.getSelectedGroup().getValue();
    } else if(contact.getKind() == 10 || contact.getKind() == 12 || contact.getKind() == 11) {
      CurrentItem.code = contact.getCode();
      CurrentItem.title = contact.getTitle();
      ItemScreen.title2 = stats.list.getSelectedGroup().getValue();
    } else {
      CurrentItem.code = contact.getCode();
      CurrentItem.title = contact.getTitle();
      ItemScreen.title2 = stats.list.getSelectedGroup().getValue();
    }
  }

}
