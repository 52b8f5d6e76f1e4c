package app.chat;

import javax.microedition.lcdui.Image;

public class PictureView {
    /**
     * One shared image; assigning it replaces the image for every reader.
     */
    public static Image image;

    static {
        Static.regClass(18);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
