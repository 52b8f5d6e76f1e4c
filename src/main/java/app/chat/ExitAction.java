/*
 * Asks the user to confirm leaving: yes closes the dialog, signs out of the network, then has the
 * MIDlet tear down and end; no runs the shared cancel command.
 */
package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

/**
 * "Exit": asks, then signs out and ends the program.
 */
public class ExitAction implements Command {
    public ExitAction() {
    }

    public void execute() {
        Strings strings = Strings.getInstance();
        Game.closeMenus();
        // Labels and commands pair by index, so "yes" runs the first.
        Game.showDialog(strings.confirmExit, new String[] { strings.yes, strings.no }, new Command[] { new Command() {
            public void execute() {
                Game.hideDialog();
                Game.disconnect();
                OlaMEMIDlet.instance.destroyApp(true);
                OlaMEMIDlet.instance.notifyDestroyed();
            }
        }, Game.cancelCommand }, 1);
    }
}
