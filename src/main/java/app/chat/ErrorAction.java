/*
 * Command whose execution shows the game's error screen; the constructor keeps nothing.
 */
package app.chat;

public final class ErrorAction implements Command
{

  ErrorAction(InventoryScreen owner)
  {
  }

  public final void execute()
  {
    Game.showError();
  }

}
