package app.chat;

public final class OpenItemAction implements Command
{
  private final MenuEntry item;

  OpenItemAction(final OptionsMenu optionsMenu, final MenuEntry item) {
    this.item = item;
  }

  @Override
  public final void execute() {
    Game.resetAll();
    // Resets first, then opens the item by its child's id; a null child would throw.
    ChatController.getInstance().openItem(this.item.getChild().getId());
  }
}
