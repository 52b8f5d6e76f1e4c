/*
 * Requests the media whose id ImageCapture.mediaId holds, after closing menus and the dialog and
 * recording that id with ItemScreen.title2 in Game.history when a history exists.
 */
package app.chat;

public final class MediaSendAction implements Command {

    MediaSendAction(MessageHandler messageHandler) {
    }

    public final void execute() {
        Game.clearStatus();
        Game.closeMenus();
        if (Game.history != null) {
            Game.history.add(String.valueOf(ImageCapture.mediaId), ItemScreen.title2);
        }
        Game.hideDialog();
        Game.clearStatus();
        ChatController.getInstance().requestMedia(ImageCapture.mediaId);
    }
}
