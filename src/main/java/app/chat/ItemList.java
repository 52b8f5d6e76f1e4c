package app.chat;

public class ItemList {
    public ItemList() {
    }

    public ItemList(int value) {
    }

    public void add(Object object) {
    }

    public void clear() {
    }

    public Object elementAt(int value) {
        return null;
    }

    public Object get(int value) {
        return null;
    }

    public void insert(Object object, int value) {
    }

    public void remove(int value) {
    }

    public int size() {
        return 0;
    }
}
