/*
 * Calls Game.refresh when executed, and nothing else.
 */
package app.chat;

public final class RepaintAction implements Command
{
  RepaintAction() {
  }

  @Override
  public final void execute() {
    Game.refresh();
  }
}
