/*
 * With no active overlay, resets everything and shows home; otherwise calls Game.showOverlays with
 * null.
 */
package app.chat;

public final class ResetOrCloseAction implements Command
{
  ResetOrCloseAction(final MainMenu mainMenu) {
  }

  @Override
  public final void execute() {
    if (Game.activeOverlay == null) {
      Game.resetAll();
      ChatController.getInstance().showHome();
    }
    else {
      Game.showOverlays(null);
    }
  }
}
