package app.chat;

import javax.microedition.lcdui.Image;

public class Artwork {
    public static Image image;
}
