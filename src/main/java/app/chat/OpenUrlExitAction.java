/*
 * Handles the confirm button of the prompt shown when links need the app closed. It requests the
 * URL and exits at once. If that throws, it alerts instead and optionally restores the earlier
 * screen.
 */
package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

public final class OpenUrlExitAction implements Command
{
  private final String url;
  private final boolean showPrevious;
  private final Displayable returnTo;

  OpenUrlExitAction(final UrlOpenThread urlOpenThread, final String url, final boolean showPrevious, final Displayable returnTo) {
    this.url = url;
    this.showPrevious = showPrevious;
    this.returnTo = returnTo;
  }

  @Override
  public final void execute() {
    try {
      // The return value is ignored, so setting 21 is not touched here.
      OlaMEMIDlet.instance.platformRequest(this.url);
      OlaMEMIDlet.instance.notifyDestroyed();
    }
    catch (Throwable t) {
      Game.hideDialog();
      Game.showAlert(Strings.getInstance().openUrlFailed);
    }
    if (this.showPrevious) {
      OlaMEMIDlet.display.setCurrent(this.returnTo);
    }
  }
}
