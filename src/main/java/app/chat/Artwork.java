package app.chat;

import javax.microedition.lcdui.Image;

/**
 * The picture of the item the item screen shows, or null when the item has none.
 */
public class Artwork {
    /**
     * A static field, so there is one picture for the item screen at a time.
     */
    public static Image image;
}
