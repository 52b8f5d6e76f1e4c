/*
 * Runs Game.openOption on the game canvas for the option at the stored index, like
 * OpenOptionAction but passing false as the third argument.
 */
package app.chat;

public final class OpenOptionInPlaceAction implements Command
{
  private final Option[] options;
  private final int index;

  OpenOptionInPlaceAction(final OptionsMenu optionsMenu, final Option[] options, final int index) {
    this.options = options;
    this.index = index;
  }

  @Override
  public final void execute() {
    Game.openOption(this.options[this.index], Game.canvas(), false);
  }
}
