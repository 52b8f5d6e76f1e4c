/*
 * OK handler of the name dialog. It sends the entered name, with the current status, to
 * ChatController and applies it locally, then closes the dialog and shows a confirmation.
 */
package app.chat;

public final class SaveNameAction implements Command
{
  SaveNameAction(final ConfirmSaveDialogAction confirmSaveDialogAction) {
  }

  @Override
  public final void execute() {
    // When Fonts.trim gives null or an empty string, nothing happens and the dialog stays open.
    if (Fonts.trim(Game.fieldInput.getText()) != null && Fonts.trim(Game.fieldInput.getText()).length() > 0) {
      ChatController.getInstance().updateName(Game.fieldInput.getText(), Profile.status);
      Game.applyName(Game.fieldInput.getText(), Profile.status);
      Game.hideDialog();
      Game.showAlert(Strings.getInstance().nameSaved);
    }
  }
}
