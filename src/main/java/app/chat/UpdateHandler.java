package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

/**
 * "Ok" of the update notice (SettingsStore.showUpdateDialog): closes it and opens the download
 * address of the application.
 */
public class UpdateHandler implements Command {
    public UpdateHandler(SettingsStore settingsStore) {
        // the store only built the notice; nothing to keep
    }

    public void execute() {
        // The notice is hidden before the download is tried, so any alert from openDownload comes
        // after it.
        Game.hideDialog();
        openDownload();
    }

    /**
     * Opens the suite's own download address, its "MIDlet-Jar-URL" property, through Game.openUrl;
     * without one the "cannot open the link" alert shows. DialogForm's update button comes here too.
     */
    static void openDownload() {
        // Recorded whether or not there is an address to open.
        Stats.record("update");
        // instance is null until startApp runs. Then there is no property to read, and the alert
        // shows.
        String url = OlaMEMIDlet.instance == null ? null : OlaMEMIDlet.instance.getAppProperty("MIDlet-Jar-URL");

        if (url == null || url.length() == 0) {
            Game.showAlert(Strings.getInstance().openUrlFailed);
        } else {
            Game.openUrl(url);
        }
    }
}
