package app.chat;

public final class OpenGiftFeedAction implements Command
{

  OpenGiftFeedAction(Stats stats)
  {
  }

  public final void execute()
  {
    gf.showProgress();
    // The feed address is built from the current account id.
    ChatController.getInstance().openUrl((new StringBuffer("rss://gift/")).append(gf.accountId).toString());
  }
}
