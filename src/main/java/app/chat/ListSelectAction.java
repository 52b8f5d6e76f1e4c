package app.chat;

public final class ListSelectAction implements Command
{
  // the buddy list the item's receiver is chosen in
  private final TreeView view;

  ListSelectAction(final ListView listView) {
    this.view = (TreeView) listView;
  }

  @Override
  public final void execute() {
    final TreeNode[] selection;
    // A null selection means nothing was picked; an empty array still goes on to the prompt.
    if ((selection = this.view.getSelection()) == null) {
      Game.showAlert(Strings.getInstance().nothingSelected);
      return;
    }
    // the chosen buddies; the gift goes to the first (SendGiftAction)
    Game.giftReceivers = new ContactList(null);
    Game.giftReceivers.setItems(selection);
    Game.showDialog(Strings.getInstance().sendPrompt, new String[] { Strings.getInstance().ok, Strings.getInstance().cancel }, new Command[] { new SendGiftAction(), Game.cancelCommand }, 10);
  }
}
