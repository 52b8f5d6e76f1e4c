package app.chat;

import javax.microedition.lcdui.Graphics;

public class Menu {
    public ItemList entries;
    public MenuItem[] items;

    public Menu() {
    }

    public void addCommand(MenuItem menuItem) {
    }

    public void addItem(MenuItem menuItem) {
    }

    public void animate() {
    }

    public void dispose() {
    }

    public void keyPressed(int value) {
    }

    public void keyReleased(int value) {
    }

    public void paint(Graphics g) {
    }

    public void pointerPressed(int value, int value2) {
    }

    public void pointerReleased(int value, int value2) {
    }

    public void setScreen(Screen screen) {
    }

    public void show(int value, int value2) {
    }

    public void show(int value, int value2, int value3, int value4, int value5) {
    }

    public void update() {
    }
}
