package app.chat;

/**
 * Back of the picture: a photo goes back to the camera for another one; a picture opened from a
 * file or received goes back to the chat.
 */
public class CaptureHandler implements Command {
    private final ImageCapture capture;

    public CaptureHandler(ImageCapture imageCapture) {
        this.capture = imageCapture;
    }

    public void execute() {
        Game.closeMenus();
        // Set for a file or received picture; a photo is dropped and a new camera screen opens.
        if (ImageCapture.hasImage) {
            capture.returnToChat(false);
        } else {
            ImageCapture.clearImage();
            // The new camera screen keeps the chat mode of this one.
            new ImageCapture(null, capture.chatMode);
        }
    }
}
