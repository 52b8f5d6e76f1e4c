/*
 * Sends the text in the shared input field to the contacts listed under the groups of the host's
 * list, then always clears the input. It gathers child names, turns them into a String array and
 * passes them, the message and the screen's recipients to ChatController.
 */
package app.chat;

public final class BroadcastAction
        implements Command {
    private BroadcastScreen host;

    BroadcastAction(BroadcastScreen host) {
        this.host = host;
    }

    public final void execute() {
        // Null or empty input skips sending but still reaches clearInput.
        if ((Game.fieldInput.getText() != null) && (Game.fieldInput.getText().length() > 0)) {
            if ((this.host.screen.list.items != null) && (this.host.screen.list.items.length > 0)) {
                ItemList names = new ItemList();
                for (int i = 0; i < this.host.screen.list.items.length; i++) {
                    // Every top-level item must be a GroupItem, or the cast throws
                    // ClassCastException.
                    TreeNode node = (GroupItem) this.host.screen.list.items[i];
                    if ((node.getChildren() != null) && (node.getChildren().length > 0)) {
                        for (int j = 0; j < node.getChildren().length; j++) {
                            // Names of three characters or fewer are skipped, so abcd is sent to
                            // but abc is not.
                            if (node.getChildren()[j].getName().length() > 3) {
                                names.add(node.getChildren()[j].getName());
                            }
                        }
                    }
                }
                String[] strings = new String[names.size()];
                for (int i = 0; i < strings.length; i++) {
                    strings[i] = ((String) names.get(i));
                }
                ChatController.getInstance().broadcast(strings, Game.fieldInput.getText(), this.host.screen.recipients);
            }
        }
        Game.clearInput();
    }
}
