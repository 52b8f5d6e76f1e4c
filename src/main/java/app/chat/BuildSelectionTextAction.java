/*
 * Builds Game.selectionText from a menu entry's labels, and adds a tag for the entry's child if it
 * has one.
 */
package app.chat;

public final class BuildSelectionTextAction implements Command
{
  private final MenuEntry item;

  BuildSelectionTextAction(final OptionsMenu optionsMenu, final MenuEntry item) {
    this.item = item;
  }

  @Override
  public final void execute() {
    if (this.item.labels == null || this.item.labels.length <= 0) {
      return;
    }
    Game.selectionText = "";
    // Joins every label except the last; e.g. labels {"ab","cd"} give "ab" here and "c" from the
    // last one below.
    for (int i = 0; i < this.item.labels.length - 1; ++i) {
      Game.selectionText += this.item.labels[i];
    }
    // the last label loses its final character
    Game.selectionText += this.item.labels[this.item.labels.length - 1].substring(0, this.item.labels[this.item.labels.length - 1].length() - 1);
    if (this.item.getChild() != null) {
      // Appends " #", the escape character, the child's id and a closing "#".
      Game.selectionText = Game.selectionText + " #" + '\u001b' + this.item.getChild().getId() + "#";
    }
  }
}
