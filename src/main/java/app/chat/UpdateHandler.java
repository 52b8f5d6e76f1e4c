package app.chat;

public class UpdateHandler implements Command {
    public UpdateHandler(SettingsStore settingsStore) {
    }

    public void execute() {
    }
}
