package app.chat;

import javax.microedition.lcdui.Image;

public class ChatItem extends Item {
    public int caret;
    public int lineCount;
    public Object selection;
    public static Image bubbleImage;
    public static int iconSize;
    public static int lineHeight;
    public static FontSet nameFont;
    public static Image statusIcons;
    public static FontSet textFont;
    public static FontSet timeFont;

    static {
        Static.regClass(9);
        cinitclone();
    }

    public ChatItem(String text, String text2, int value, int value2, int value3, int value4) {
    }

    public static String getMaskText(ChatItem chatItem) {
        return null;
    }

    public static int getMode(ChatItem chatItem) {
        return 0;
    }

    public static String getText(ChatItem chatItem) {
        return null;
    }

    public static void setText(ChatItem chatItem, String text) {
    }

    public void finish() {
    }

    public String getText() {
        return null;
    }

    public void setEditable(boolean flag) {
    }

    public void setHint(String text) {
    }

    public void setTitle(String text) {
    }

    public void setValue(String text) {
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
