package app.chat;

public class SaveHandler implements Command {
    public SaveHandler(ImageCapture imageCapture) {
    }

    public void execute() {
    }
}
