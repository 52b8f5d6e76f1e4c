package app.chat;

/**
 * Rotate: turns the picture on show a quarter, between its two orientations.
 */
public class RotateHandler implements Command {
    private final ImageCapture capture;

    public RotateHandler(ImageCapture imageCapture) {
        this.capture = imageCapture;
    }

    public void execute() {
        // The menu closes first, as in the other picture commands.
        Game.closeMenus();
        capture.rotate();
    }
}
