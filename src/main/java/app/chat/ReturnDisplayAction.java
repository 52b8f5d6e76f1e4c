/*
 * Cancel command for the prompt shown when links need the app closed. It hides the dialog and, if
 * UrlOpenThread had switched to the canvas, shows the earlier displayable again.
 */
package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

public final class ReturnDisplayAction implements Command
{
  private final boolean showPrevious;
  private final Displayable previous;

  ReturnDisplayAction(final UrlOpenThread urlOpenThread, final boolean showPrevious, final Displayable previous) {
    this.showPrevious = showPrevious;
    this.previous = previous;
  }

  @Override
  public final void execute() {
    Game.hideDialog();
    if (this.showPrevious) {
      OlaMEMIDlet.display.setCurrent(this.previous);
    }
  }
}
