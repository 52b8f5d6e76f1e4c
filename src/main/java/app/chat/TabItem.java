package app.chat;

public class TabItem {
    public int activeFrame;
    public int frame;
    public String name;
    public int order;
    public Screen screen;
    public String title;

    public TabItem(TabPanel tabPanel, Screen screen, String text, String text2, int value, int value2, int value3) {
    }
}
