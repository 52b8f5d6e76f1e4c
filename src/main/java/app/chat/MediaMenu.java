package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

/**
 * The media menu: Photo and Video open the camera (its still-image or its video locator first),
 * Audio plays the bundled tune, Files shows the media files list, and Picture size picks the
 * resolution the camera is asked for (Config.snapshotMode, stored as settings entry 37). Photo,
 * video and audio go through OpenMediaAction, which shows this screen and sets a Config flag that
 * the next tick here acts on.
 */
public class MediaMenu extends ListScreen {
    private final Option[] options;
    private final MediaList files;

    public MediaMenu() {
        Strings strings = Strings.getInstance();
        title = strings.media;
        // Indexes 0, 1 and 2 of this array are photo, video and audio, as passed to
        // OpenMediaAction.
        options = new Option[] { new Option("openphoto", this), new Option("openvideo", this), new Option("openaudio", this) };
        files = new MediaList(strings.media);
        addLeftCommand(new MenuItem(strings.back, new BackAction()));
        fill();
    }

    private void fill() {
        Strings strings = Strings.getInstance();
        String[] sizes = { strings.defaultLabel, strings.small, strings.large, strings.veryLarge };
        // Focus is saved before the rows are rebuilt and restored after, so a refill keeps the
        // highlighted row.
        int focus = view.getFocusIndex();
        removeAll();
        append(new MenuItem(strings.photo, new OpenMediaAction(this, options, 0)));
        append(new MenuItem(strings.video, new OpenMediaAction(this, options, 1)));
        append(new MenuItem(strings.audio, new OpenMediaAction(this, options, 2)));
        append(new MenuItem(strings.file, new Command() {
            public void execute() {
                boolean online = ChatController.getInstance().signedIn;
                // Settings are loaded again before the list is built from their paths and server
                // entries.
                Settings.load();
                // Busy only when signed in, since only then is a server list asked for.
                MediaList.setBusy(files, online);
                MediaList.refresh(files);
                OlaMEMIDlet.display.setCurrent(files);
                if (online) {
                    // the server's media join the list when its answer comes
                    ChatController.getInstance().requestMedia(0);
                }
            }
        }));
        // A mode outside 0 to 3 is labelled as the default size.
        append(new MenuItem(strings.pictureSize + ": " + sizes[Config.snapshotMode < 4 ? Config.snapshotMode : 0], new Command() {
            public void execute() {
                // Cycles 0, 1, 2, 3, then back to 0.
                Config.snapshotMode = (Config.snapshotMode + 1) % 4;
                // Stored as text in entry 37, then saved, so the choice outlasts a restart.
                SettingsStore.values[37] = String.valueOf(Config.snapshotMode);
                SettingsStore.getInstance().saveSettings();
                // Rebuilt so the row shows the new size label.
                fill();
            }
        }));
        view.setFocus(focus);
    }

    // Shown again: the picture size may have changed by a capture that fell back to another.
    public void resume() {
        super.resume();
        fill();
    }

    protected void onUpdate() {
        super.onUpdate();
        // Both flags are cleared before the capture starts so the next tick does not open it
        // again.
        if (Config.openPhoto || Config.openVideo) {
            // Photo wins when both flags are set.
            Game.captureMode = Config.openPhoto ? 0 : 1;
            Config.openPhoto = false;
            Config.openVideo = false;
            new ImageCapture(null, true);
        } else if (Config.openAudio) {
            Config.openAudio = false;
            // A null control means the device could not play the tune.
            if (AudioLoader.getInstance().createVolumeControl("endlesslove", ".mid", "audio/midi") == null) {
                Game.showAlert(Strings.getInstance().deviceNotSupportFunction);
            }
        }
    }
}
