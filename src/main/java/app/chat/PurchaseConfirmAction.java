/*
 * Confirms a purchase. Only when the dialog's input field holds text does it close the dialog and
 * call Stats.buyItem with that text and the chosen row; empty input leaves the dialog open.
 */
package app.chat;

public final class PurchaseConfirmAction implements Command
{
  private PurchaseAction purchase;
  private final int itemIndex;

  PurchaseConfirmAction(PurchaseAction purchase, int itemIndex)
  {
    this.purchase = purchase;
    this.itemIndex = itemIndex;
  }

  public final void execute()
  {
    if(Game.fieldInput.getText() != null
            && Game.fieldInput.getText().length() > 0) {
      Game.hideDialog();
      Game.showProgress();
      Stats.buyItem(this.purchase.stats, Game.fieldInput.getText(), this.itemIndex);
    }
  }
}
