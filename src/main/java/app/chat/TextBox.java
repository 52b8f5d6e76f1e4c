package app.chat;

import javax.microedition.lcdui.TextField;

/** The app's text input screen: a javax.microedition.lcdui.TextBox read and written as text. */
public class TextBox extends javax.microedition.lcdui.TextBox {
    public static Object buffer;
    public static Object charTable;
    public static Object keyMap;

    static {
        Static.regClass(13);
        cinitclone();
    }

    public TextBox(String title) {
        // Starts empty, takes any input and holds up to 256 characters until setMaxLength changes
        // that.
        super(title, "", 256, TextField.ANY);
    }

    public String getText() {
        return getString();
    }

    /**
     * setMaxSize may give a smaller limit than asked for and cuts off existing text beyond the new
     * limit.
     */
    public void setMaxLength(int length) {
        setMaxSize(length);
    }

    public void setText(String text) {
        setString(text);
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
