package app.chat;

public class RotateHandler implements Command {
    public RotateHandler(ImageCapture imageCapture) {
    }

    public void execute() {
    }
}
