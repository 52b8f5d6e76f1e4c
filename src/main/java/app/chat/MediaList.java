package app.chat;

import javax.microedition.lcdui.Choice;

public class MediaList extends lib.List {
    public MediaList(String title) {
        super(title, Choice.IMPLICIT);
    }

    public static MediaFile[] getMedia(MediaList mediaList) {
        return null;
    }

    public static void refresh(MediaList mediaList) {
    }

    public static void setBusy(MediaList mediaList, boolean flag) {
    }
}
