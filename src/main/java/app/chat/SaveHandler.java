package app.chat;

/**
 * Save: keeps the picture on show in the phone's root folder (Settings), named after its content,
 * so the media files list has it. A picture that was uploaded instead is kept by the server.
 */
public class SaveHandler implements Command {
    /**
     * The argument is not kept: the bytes come from the static ImageCapture.imageData.
     */
    public SaveHandler(ImageCapture imageCapture) {
    }

    public void execute() {
        Game.closeMenus();
        Strings strings = Strings.getInstance();
        byte[] data = ImageCapture.imageData;
        // No bytes here means the picture went to the server, so the alert says it is kept there.
        if (data == null) {
            Game.showAlert(strings.photoSaved + " (" + strings.server + ")");
            return;
        }
        Settings settings = Settings.getInstance();
        // The same bytes always give the same name, so saving one picture twice replaces the
        // earlier record.
        String name = Settings.nameOf(data);
        if (settings.save(settings.rootPath, name, data)) {
            Game.showAlert(strings.photoSaved + ": " + name);
        } else {
            Game.showAlert(strings.memoryProblem);
        }
    }
}
