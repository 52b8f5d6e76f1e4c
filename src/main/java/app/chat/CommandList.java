package app.chat;

public class CommandList {
    public CommandList() {
    }

    public void add(MenuItem menuItem) {
    }

    public MenuItem get(int value) {
        return null;
    }

    public int size() {
        return 0;
    }
}
