package app.chat;

/**
 * Cancel: on the camera screen it drops the picture and leaves the camera; as "Later" of the
 * update notice (SettingsStore.showUpdateDialog) it just closes the notice.
 */
public class CancelHandler implements Command {
    private ImageCapture capture;

    public CancelHandler(ImageCapture imageCapture) {
        this.capture = imageCapture;
    }

    public CancelHandler(SettingsStore settingsStore) {
        // the store only built the notice; nothing to keep
    }

    public void execute() {
        // Built from SettingsStore no capture is kept, so only the notice closes.
        if (capture == null) {
            Game.hideDialog();
            return;
        }

        Game.closeMenus();
        // The picture is dropped before the camera screen goes back to chat.
        ImageCapture.clearImage();
        capture.returnToChat(false);
    }
}
