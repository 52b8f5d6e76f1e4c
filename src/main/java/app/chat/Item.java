package app.chat;

import javax.microedition.lcdui.Graphics;

public abstract class Item {
    public int alignment;
    public boolean alwaysVisible;
    public boolean animating;
    public ItemList commands;
    public boolean focusable;
    public boolean focused;
    public int height;
    public int icon;
    public int layoutFlags;
    public Screen screen;
    public int softKeyY;
    public int targetX;
    public int targetY;
    public int width;
    public int x;
    public int y;

    public Item() {
    }

    public void animate() {
    }

    public void dispose() {
    }

    public void dragX(int value) {
    }

    public void dragY(int value) {
    }

    public String getId() {
        return null;
    }

    public String getTypeName() {
        return null;
    }

    public boolean isFocused() {
        return false;
    }

    public boolean isSelected() {
        return false;
    }

    public boolean isVisible() {
        return false;
    }

    public void keyPressed(int value) {
    }

    public void keyReleased(int value) {
    }

    public void paint(Graphics g) {
    }

    public void pointerDragged(int value, int value2) {
    }

    public void pointerPressed(int value, int value2) {
    }

    public void pointerReleased(int value, int value2) {
    }

    public void setActive(boolean flag) {
    }

    public void setFocused(boolean flag) {
    }

    public void setScreen(Screen screen) {
    }

    public void update() {
    }
}
