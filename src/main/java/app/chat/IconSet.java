package app.chat;

import javax.microedition.lcdui.Graphics;

public class IconSet {
    public static IconSet instance;

    static {
        Static.regClass(17);
        cinitclone();
    }

    public static IconSet getInstance() {
        return null;
    }

    public void drawIcon(Graphics g, int value, int value2, int value3, int value4) {
    }

    public int getIconHeight(int value) {
        return 0;
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
