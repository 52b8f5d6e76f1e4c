package app.chat;

import javax.microedition.lcdui.Graphics;

public class ListScreen extends Screen {
    public static int rowHeight;
    public CommandList commands;
    public TreeView list;
    public ChoiceItem optionChoice;
    public ListView view;

    public ListScreen() {
    }

    public void addCommand(MenuItem menuItem) {
    }

    public void append(MenuItem menuItem) {
    }

    protected void layoutItems(int value, int value2) {
    }

    public void onSelect(int value) {
    }

    protected void paintBase(Graphics g) {
    }

    public void removeAll() {
    }

    public void setAttribute(int value, int value2) {
    }
}
