/*
 * Starts buying the item selected in the Stats list. It looks up the item's row by code and shows
 * an alert when Game.balance is below the price. Otherwise it opens a buy/cancel dialog whose buy
 * command is a PurchaseConfirmAction for that row.
 */
package app.chat;

public final class PurchaseAction implements Command
{
  final Stats stats;

  PurchaseAction(Stats stats)
  {
    this.stats = stats;
  }

  public final void execute()
  {
    Contact contact = (Contact)stats.list.getSelectedItem();
    int itemIndex = -1;

    for (int i = 0; i < Stats.items.length; i++) {
      if (Stats.items[i][1].equals(contact.getCode())) {
        itemIndex = i;
        break;
      }
    }

    // With no matching row, itemIndex stays -1 and nothing happens.
    if (itemIndex < 0 || itemIndex >= Stats.items.length) {
      return;
    }

    // Column 2 holds the price as a decimal string and column 3 the name shown in the prompt; for
    // example, balance 40 with price "50" shows the alert.
    if (Game.balance < Integer.parseInt(Stats.items[itemIndex][2])) {
      Game.showAlert(Strings.getInstance().notEnoughBalanceText);
      return;
    }

    {
      Command[] commands = {new PurchaseConfirmAction(this, itemIndex),
          Game.cancelCommand};
      Game.showDialog((new StringBuffer(String.valueOf(Strings.getInstance().buyPromptText)))
              .append(" ").append(Stats.items[itemIndex][3]).append(", ").append(Strings.getInstance().priceText).append(": ")
              .append(Stats.items[itemIndex][2]).append("$ ").append(Strings.getInstance().confirmSuffixText).toString(),
          new String[] {
              Strings.getInstance().buyText, Strings.getInstance().cancelText}, commands, 4);

      // The dialog's input field is prefilled with the last input remembered on Stats.
      if(stats.lastInput != null) Game.fieldInput.setText(stats.lastInput);
    }
  }
}
