/*
 * Shows progress and opens the "vip" section at focus 0 through ChatController.
 */
package app.chat;

public final class OpenVipAction implements Command
{

  OpenVipAction(Stats stats)
  {
  }

  public final void execute()
  {
    Game.showProgress();
    ChatController.getInstance().openSection("vip", 0, false);
  }

}
