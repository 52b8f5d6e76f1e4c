package app.chat;

public class CancelHandler implements Command {
    public CancelHandler(ImageCapture imageCapture) {
    }

    public CancelHandler(SettingsStore settingsStore) {
    }

    public void execute() {
    }
}
