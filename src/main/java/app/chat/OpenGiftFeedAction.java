package app.chat;

public final class OpenGiftFeedAction implements Command
{

  OpenGiftFeedAction(Stats stats)
  {
  }

  public final void execute()
  {
    Game.showProgress();
    // The feed address is built from the current account id.
    ChatController.getInstance().openUrl((new StringBuffer("rss://gift/")).append(Game.accountId).toString());
  }
}
