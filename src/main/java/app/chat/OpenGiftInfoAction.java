/*
 * Shows progress and opens a fixed gift information path through ChatController.
 */
package app.chat;

public final class OpenGiftInfoAction implements Command
{

  OpenGiftInfoAction(Stats stats)
  {
  }

  public final void execute()
  {
    Game.showProgress();
    ChatController.getInstance().openUrl("ola/info/2010/02/ola-gifts");
  }
}
