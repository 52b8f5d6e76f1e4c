package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Displayable;

final public class DialAction implements Command {
    private final boolean closeAfter;
    private final String number;
    private final Displayable screen;

    DialAction(String number, boolean closeAfter, Displayable screen) {
        super();
        this.number = number;
        this.closeAfter = closeAfter;
        this.screen = screen;
    }

    public void execute() {
        try {
            Game.hideWaitBox();
            // If the platform needs the MIDlet to exit before dialing, it is destroyed right away.
            if(OlaMEMIDlet.instance.platformRequest("tel:" + this.number)) {
                OlaMEMIDlet.instance.notifyDestroyed();
            }
        }
        catch(Throwable e) {
            Game.hideWaitBox();
            Game.showAlert(Strings.getInstance().dialError);

        }

        // Runs even after a failed dial, returning the display to the given screen.
        if(this.closeAfter) {
            OlaMEMIDlet.display.setCurrent(this.screen);
        }
    }
}
