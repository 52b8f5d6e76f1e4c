package app.chat;

public final class RefreshAction implements Command
{
  private final Stats stats;

  RefreshAction(Stats stats)
  {
    this.stats = stats;
  }

  public final void execute()
  {
    Game.refresh();
    // Loads the shown section again from the server, keeping the focused row.
    ChatController.getInstance().openSection(this.stats.section, this.stats.tree.getFocusIndex(), true);
  }

}
