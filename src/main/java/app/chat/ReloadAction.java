/*
 * Closes the dialog, then marks the main screen for repainting.
 */
package app.chat;

public final class ReloadAction implements Command
{
  ReloadAction() {
  }

  @Override
  public final void execute() {
    Game.hideDialog();
    Game.mainScreen().invalidate();
  }
}
