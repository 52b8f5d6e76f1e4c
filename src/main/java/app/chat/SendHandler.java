package app.chat;

public class SendHandler implements Command {
    public SendHandler(ImageCapture imageCapture) {
    }

    public void execute() {
    }
}
