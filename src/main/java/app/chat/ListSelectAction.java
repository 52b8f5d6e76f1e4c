package app.chat;

public final class ListSelectAction implements Command
{
  ListSelectAction(final ListView listView) {
  }

  @Override
  public final void execute() {
    final TreeNode[] selection;
    // A null selection means nothing was picked; an empty array still goes on to the prompt.
    if ((selection = Game.session.contactTree.getSelection()) == null) {
      Game.showAlert(Strings.getInstance().nothingSelected);
      return;
    }
    Game.showDialog(Strings.getInstance().sendPrompt, new String[] { Strings.getInstance().ok, Strings.getInstance().cancel }, new Command[] { new SendGiftAction(), Game.cancelCommand }, 10);
  }
}
