package app.chat;

public class CaptureHandler implements Command {
    public CaptureHandler(ImageCapture imageCapture) {
    }

    public void execute() {
    }
}
