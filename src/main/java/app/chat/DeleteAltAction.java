/*
 * Command that removes the entry named in the input field for the chosen target on the server and
 * then locally, closing the wait box and showing the deleted notice.
 */
package app.chat;

final public class DeleteAltAction implements Command {
    DeleteAltAction(MediaList list) {
        super();
    }

    public void execute() {
        // Trimmed input that is null or empty ends the command without deleting anything.
        if(Fonts.trim(Game.fieldInput.getText()) == null || Fonts.trim(Game.fieldInput.getText()).length() <= 0) {
            return;
        }


        ChatController.getInstance().deleteRemote(Game.fieldInput.getText(), PendingTarget.chosenName);
        Game.removeLocal(Game.fieldInput.getText(), PendingTarget.chosenName);
        Game.hideWaitBox();
        Game.showAlert(Strings.getInstance().deletedNotice);
    }
}
