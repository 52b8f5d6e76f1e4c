package app.chat;

/**
 * Closes the current view via Game.dismiss.
 */
public final class DismissAction implements Command
{
  DismissAction() {
  }

  @Override
  public final void execute() {
    Game.hideDialog();
  }
}
