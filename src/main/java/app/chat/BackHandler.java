package app.chat;

/**
 * Exit of the camera screen: leaves the picture for the chat (or home) tab, whose lists are shown
 * afresh.
 */
public class BackHandler implements Command {
    private final ImageCapture capture;

    public BackHandler(ImageCapture imageCapture) {
        this.capture = imageCapture;
    }

    public void execute() {
        Game.closeMenus();
        // true shows the tab's lists afresh.
        capture.returnToChat(true);
    }
}
