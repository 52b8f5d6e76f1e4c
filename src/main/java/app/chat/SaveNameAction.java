package app.chat;

public final class SaveNameAction implements Command
{
  SaveNameAction(final ConfirmSaveDialogAction confirmSaveDialogAction) {
  }

  @Override
  public final void execute() {
    // Blank or whitespace-only input keeps the dialog open and saves nothing.
    if (Fonts.trimText(Game.inputBox.getText()) != null && Fonts.trimText(Game.inputBox.getText()).length() > 0) {
      // The untrimmed text is saved; trimming is only used for the check.
      ChatController.getInstance().updateName(Game.inputBox.getText(), Profile.status);
      Game.applyName(Game.inputBox.getText(), Profile.status);
      Game.hideDialog();
      Game.showMessage(Strings.getInstance().nameSaved);
    }
  }
}
