package app.chat;

/**
 * Closes the dialog via Game.hideDialog.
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
