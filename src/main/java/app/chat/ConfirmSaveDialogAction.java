/*
 * Opens a text-input dialog whose OK runs SaveNameAction and whose Cancel runs Game.cancelCommand,
 * and limits the input field to 140 characters.
 */
package app.chat;

public final class ConfirmSaveDialogAction implements Command
{
  ConfirmSaveDialogAction() {
  }

  @Override
  public final void execute() {
    Game.showDialog(Strings.getInstance().inputPrompt, new String[] { Strings.getInstance().ok, Strings.getInstance().cancel }, new Command[] { new SaveNameAction(this), Game.cancelCommand }, 4);
    Game.fieldInput.setMaxLength(140);
  }
}
