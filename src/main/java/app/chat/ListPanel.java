package app.chat;

public class ListPanel {
    public boolean defaultMode;
    public Menu menu;
    public Command pendingCommand;
    public int width;

    public ListPanel(int value, int value2, int value3, int value4) {
    }

    public int getMenuTop() {
        return 0;
    }

    public String getTitle() {
        return null;
    }

    protected void handleCommand() {
    }

    public void setParent(ListView listView) {
    }
}
