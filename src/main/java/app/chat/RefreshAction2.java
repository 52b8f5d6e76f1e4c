package app.chat;

/**
 * Runs Game.refresh when triggered.
 */
public final class RefreshAction2 implements Command
{
  RefreshAction2() {
  }

  @Override
  public final void execute() {
    Game.refresh();
  }
}
