package app.chat;

import javax.microedition.lcdui.Graphics;

public class hr {
    public hr(int value, int value2, int value3, int value4, int value5, int value6) {
    }

    public void draw(Graphics g) {
    }
}
