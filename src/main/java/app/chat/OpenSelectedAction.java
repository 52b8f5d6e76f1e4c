/*
 * Opens the media selected in a MediaList as a chat, using the shared input field as the target
 * address. It needs non-blank input. It serialises the chosen media through Settings and records
 * the media path and address. It then marks the list busy, shows the game canvas, starts a session
 * and hands the bytes to ChatController.openChat.
 */
package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

final public class OpenSelectedAction implements Command {
    private MediaList list;

    OpenSelectedAction(MediaList list) {
        super();
        this.list = list;
    }

    public void execute() {
        // Null or whitespace-only input ends the command with nothing changed.
        if(Fonts.trim(Game.fieldInput.getText()) == null || Fonts.trim(Game.fieldInput.getText()).length() <= 0) {
            return;
        }

        try {
            int selectedIndex = list.getSelectedIndex();

            Settings.load();

            byte[] data = Settings.toBytes(MediaList.getMedia(list)[selectedIndex]);
            Config.selectedMedia = MediaList.getMedia(list)[selectedIndex].path;

            PendingTarget.lastUrl = Game.fieldInput.getText();

            Game.hideWaitBox();

            // PendingTarget flags and the last URL are set before the session starts, so later handlers
            // see this request.
            PendingTarget.pending = true;

            MediaList.setBusy(list,true);
            MediaList.refresh(list);
            OlaMEMIDlet.display.setCurrent(Game.canvas());

            Game.beginSession();
            Game.updateLayout();

            ChatController.getInstance().openChat(data, true);
        }
        catch(SecurityException e) {
            Game.showAlert(Strings.getInstance().errorSecurity);
        }
        catch(Throwable e2) {
            Game.showAlert(Strings.getInstance().errorOpen);
        }
    }
}
