package app.chat;

public final class RefreshAction implements Command
{

  RefreshAction(Stats stats)
  {
  }

  public final void execute()
  {
    Game.refresh();
  }

}
