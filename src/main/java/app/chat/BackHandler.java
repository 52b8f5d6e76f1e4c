package app.chat;

public class BackHandler implements Command {
    public BackHandler(ImageCapture imageCapture) {
    }

    public void execute() {
    }
}
