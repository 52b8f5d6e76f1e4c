package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * The media files: the phone's folders (Settings' root and download) each followed by its files,
 * then the media the user holds on the server, marked with the server's name. On a file, Open
 * (or select) asks the nick whose chat it opens in (OpenSelectedAction), Open in group the group
 * (OpenSelectedAltAction), Delete the name to delete, the file's own at first (DeleteAction for a
 * phone file, DeleteAltAction for a server one); Back returns to the canvas.
 */
public class MediaList extends List implements CommandListener {
    /**
     * Starts empty so the bounds check in commandAction holds before the first refresh.
     */
    private MediaFile[] media = new MediaFile[0];
    private boolean busy;
    private final javax.microedition.lcdui.Command open;
    private final javax.microedition.lcdui.Command openGroup;
    private final javax.microedition.lcdui.Command delete;
    private final javax.microedition.lcdui.Command back;
    // the list the last refresh filled: the server's answers go to it, whatever is on screen
    static MediaList filled;

    public MediaList(String title) {
        super(title, Choice.IMPLICIT);
        Strings strings = Strings.getInstance();
        open = new javax.microedition.lcdui.Command(strings.chatTo, javax.microedition.lcdui.Command.ITEM, 1);
        openGroup = new javax.microedition.lcdui.Command(strings.toGroup, javax.microedition.lcdui.Command.ITEM, 2);
        delete = new javax.microedition.lcdui.Command(strings.delete, javax.microedition.lcdui.Command.ITEM, 3);
        back = new javax.microedition.lcdui.Command(strings.back, javax.microedition.lcdui.Command.BACK, 1);
        addCommand(open);
        addCommand(openGroup);
        addCommand(delete);
        addCommand(back);
        setSelectCommand(open);
        setCommandListener(this);
    }

    // The entries in the order of the rows.
    public static MediaFile[] getMedia(MediaList mediaList) {
        return mediaList.media;
    }

    // Lists the phone's folders and files and the server's media again.
    public static void refresh(MediaList mediaList) {
        Settings settings = Settings.getInstance();
        MediaFile[] root = settings.files(settings.rootPath);
        MediaFile[] download = settings.files(settings.downloadPath);
        // Two folder header rows plus every file, e.g. 3 root files, 2 downloads and 1 server file
        // give 8 rows.
        MediaFile[] rows = new MediaFile[2 + root.length + download.length + settings.remote.size()];
        int n = 0;
        // Header row for a folder; a row whose path ends in "/" is drawn in brackets and commands
        // ignore it.
        rows[n++] = new MediaFile(settings.rootPath, null, true);
        for (int i = 0; i < root.length; i++) {
            rows[n++] = root[i];
        }
        rows[n++] = new MediaFile(settings.downloadPath, null, true);
        for (int i = 0; i < download.length; i++) {
            rows[n++] = download[i];
        }
        for (int i = 0; i < settings.remote.size(); i++) {
            rows[n++] = (MediaFile) settings.remote.elementAt(i);
        }
        mediaList.deleteAll();
        for (int i = 0; i < rows.length; i++) {
            MediaFile file = rows[i];
            // Folders in brackets, phone files indented two spaces, server files followed by the
            // server's name.
            String label = file.path.endsWith("/") ? "[" + file.name + "]" : (file.local ? "  " + file.name : file.name + " (" + Strings.getInstance().server + ")");
            mediaList.append(label, null);
        }
        // Swapped in only after the rows are appended, so row i and media[i] stay the same entry.
        mediaList.media = rows;
        filled = mediaList;
    }

    // While busy (waiting for the server's list) the title says so and the commands but Back wait.
    public static void setBusy(MediaList mediaList, boolean busy) {
        mediaList.busy = busy;
        mediaList.setTitle(busy ? Strings.getInstance().downloading : Strings.getInstance().media);
    }

    public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
        if (c == back) {
            OlaMEMIDlet.display.setCurrent(Game.canvas());
            return;
        }
        int index = getSelectedIndex();
        // Back works while busy; every other command needs a selected file that is not a folder
        // row.
        if (busy || index < 0 || index >= media.length || media[index].path.endsWith("/")) {
            return;
        }
        MediaFile file = media[index];
        Strings strings = Strings.getInstance();
        // Set before the dialog so the chosen action can read the file's path.
        PendingTarget.chosenName = file.path;
        // Cancel hides the dialog and brings this list back, not the canvas.
        Command cancel = new Command() {
            public void execute() {
                Game.hideDialog();
                OlaMEMIDlet.display.setCurrent(MediaList.this);
            }
        };
        Command action;
        String title;
        String text;
        // Delete prefills the file's name; open prefills the last URL, or nothing when there is
        // none.
        if (c == delete) {
            action = file.local ? (Command) new DeleteAction(this) : new DeleteAltAction(this);
            title = strings.confirmDeleteMedia;
            text = file.name;
        } else {
            action = c == openGroup ? (Command) new OpenSelectedAltAction(this) : new OpenSelectedAction(this);
            title = c == openGroup ? strings.toGroup : strings.chatTo;
            text = PendingTarget.lastUrl == null ? "" : PendingTarget.lastUrl;
        }
        Game.showDialog(title, new String[] { strings.ok, strings.cancel }, new Command[] { action, cancel }, 4);
        Game.fieldInput.setText(text);
    }
}
