/*
 * Opens a URL on its own thread. It first makes the game canvas current, remembering any other
 * displayable, then acts on setting 21. With "1" it opens the link directly. With "0" it asks
 * before opening and exiting. With any other value it asks through OpenUrlAction, which works out
 * and stores the setting.
 */
package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

public final class UrlOpenThread extends Thread
{
  private final String url;

  UrlOpenThread(final String url) {
    this.url = url;
  }

  public final void run() {
    Displayable previous;
    boolean switched;
    // previous and switched go to the dialog commands so they can put the earlier screen back.
    // When the canvas was already current, there is nothing to restore.
    if (!OlaMEMIDlet.display.getCurrent().equals(Game.canvas())) {
      previous = OlaMEMIDlet.display.getCurrent();
      OlaMEMIDlet.display.setCurrent(Game.canvas());
      switched = true;
    }
    else {
      previous = null;
      switched = false;
    }
    // setting 21: "1" if links open without closing the app, "0" if the app has to close first
    if (SettingsStore.values[21].equals("1")) {
      try {
        Game.hideDialog();
        OlaMEMIDlet.instance.platformRequest(this.url);
      }
      catch (Throwable t) {
        Game.hideDialog();
        Game.showAlert(Strings.getInstance().openUrlFailed);
      }
      // The direct path leaves the canvas current and does not restore the earlier displayable.
      return;
    }
    if (SettingsStore.values[21].equals("0")) {
      Game.showDialog(Strings.getInstance().openUrlExitPrompt, new String[] { Strings.getInstance().confirm, Strings.getInstance().cancel }, new Command[] { new OpenUrlExitAction(this, this.url, switched, previous), new ReturnDisplayAction(this, switched, previous) }, 1);
      return;
    }
    Game.showDialog(Strings.getInstance().openUrlPrompt, new String[] { Strings.getInstance().confirm, Strings.getInstance().cancel }, new Command[] { new OpenUrlAction(this, this.url, switched, previous), new RestoreDisplayAction(this, switched, previous) }, 1);
  }
}
