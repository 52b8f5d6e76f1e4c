/*
 * Runs Game.openOption on the game canvas for the option at the stored index, passing true as the
 * third argument.
 */
package app.chat;

public final class OpenOptionAction implements Command
{
  private final Option[] options;
  private final int index;

  OpenOptionAction(final OptionsMenu optionsMenu, final Option[] options, final int index) {
    this.options = options;
    this.index = index;
  }

  @Override
  public final void execute() {
    Game.openOption(this.options[this.index], Game.canvas(), true);
  }
}
