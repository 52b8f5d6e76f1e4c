/*
 * Command that asks the platform to dial a stored number through a tel: request and can bring a
 * given screen back afterwards.
 */
package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

final public class DialAction implements Command {
    private final boolean showScreenAfter;
    private final String number;
    private final Displayable screen;

    DialAction(String number, boolean showScreenAfter, Displayable screen) {
        super();
        this.number = number;
        this.showScreenAfter = showScreenAfter;
        this.screen = screen;
    }

    public void execute() {
        try {
            Game.hideWaitBox();
            // In MIDP, platformRequest returns true when the MIDlet must exit before the request
            // can be served, so the MIDlet then destroys itself.
            if(OlaMEMIDlet.instance.platformRequest("tel:" + this.number)) {
                OlaMEMIDlet.instance.notifyDestroyed();
            }
        }
        catch(Throwable e) {
            Game.hideWaitBox();
            Game.showAlert(Strings.getInstance().dialError);

        }

        // Runs whether the request went through or threw.
        if(this.showScreenAfter) {
            OlaMEMIDlet.display.setCurrent(this.screen);
        }
    }
}
