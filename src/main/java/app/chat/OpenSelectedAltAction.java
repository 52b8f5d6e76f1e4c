/*
 * Same flow as opening a selected media for chat, but it also sets PendingTarget.active and ends
 * in ChatController.openThread instead.
 */
package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

final public class OpenSelectedAltAction implements Command {
    private MediaList list;

    OpenSelectedAltAction(MediaList list) {
        super();
        this.list = list;
    }

    public void execute() {
        // Null and blank trimmed input both return before anything changes.
        if(Fonts.trim(Game.fieldInput.getText()) != null) {
            if(Fonts.trim(Game.fieldInput.getText()).length() <= 0) {
                return;
            }
        }
        else {
            return;
        }

        try {
            int selectedIndex = list.getSelectedIndex();
            Settings.load();
            byte[] data = Settings.toBytes(MediaList.getMedia(list)[selectedIndex]);

            Config.selectedMedia = MediaList.getMedia(list)[selectedIndex].path;
            // active, the URL and pending are all set before the session starts.
            PendingTarget.active = true;
            PendingTarget.lastUrl = Game.fieldInput.getText();
            Game.hideWaitBox();
            PendingTarget.pending = true;

            MediaList.setBusy(list,true);
            MediaList.refresh(list);
            OlaMEMIDlet.display.setCurrent(Game.canvas());
            Game.beginSession();
            Game.updateLayout();

            ChatController.getInstance().openThread(data, true);
        }
        catch(SecurityException e) {
            Game.showAlert(Strings.getInstance().errorSecurity);
        }
        catch(Throwable e) {
            Game.showAlert(Strings.getInstance().errorOpen);
        }
    }
}
