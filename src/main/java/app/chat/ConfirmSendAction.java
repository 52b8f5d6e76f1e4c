/*
 * Opens a Send/Cancel dialog naming the list's selected group; choosing Send runs a SendCommand
 * built from this action and that group.
 */
package app.chat;

public final class ConfirmSendAction
        implements Command {
    final ContactScreen owner;

    ConfirmSendAction(ContactScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        GroupItem group = this.owner.list.getSelectedGroup();
        String[] labels = {Strings.getInstance().send, Strings.getInstance().cancel};
        // Commands match labels by index: send first, then cancel.
        Command[] commands = {new SendCommand(this, group), Game.cancelCommand};
        Game.showDialog(new StringBuffer(String.valueOf(Strings.getInstance().chatToGroup)).append(" ").append(group.getName()).append(" ").append(Strings.getInstance().withMessage).toString(), labels, commands, 4);
    }
}
