/*
 * Confirms opening a link. It hands the URL to the platform and records in setting 21 whether the
 * request needed the app to exit. It then optionally puts back the screen UrlOpenThread switched
 * away from.
 */
package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

public final class OpenUrlAction implements Command
{
  private final String url;
  private final boolean showPrevious;
  private final Displayable returnTo;

  OpenUrlAction(final UrlOpenThread urlOpenThread, final String url, final boolean showPrevious, final Displayable returnTo) {
    this.url = url;
    this.showPrevious = showPrevious;
    this.returnTo = returnTo;
  }

  @Override
  public final void execute() {
    try {
      Game.hideDialog();
      // remember whether the platform needs the app closed to open links
      if (OlaMEMIDlet.instance.platformRequest(this.url)) {
        // The settings are saved only when the stored value actually changes.
        if (!SettingsStore.values[21].equals("0")) {
          SettingsStore.values[21] = "0";
          SettingsStore.getInstance().saveSettings();
        }
        // platformRequest returned true, so the app exits to let the request go ahead.
        OlaMEMIDlet.instance.notifyDestroyed();
      }
      else if (!SettingsStore.values[21].equals("1")) {
        SettingsStore.values[21] = "1";
        SettingsStore.getInstance().saveSettings();
      }
    }
    catch (Throwable t) {
      // A failed request leaves setting 21 unchanged and shows an alert.
      Game.hideDialog();
      Game.showAlert(Strings.getInstance().openUrlFailed);
    }
    // Runs whatever the outcome, so the earlier displayable is restored even after a failure.
    if (this.showPrevious) {
      OlaMEMIDlet.display.setCurrent(this.returnTo);
    }
  }
}
