package app.chat;

import java.util.Vector;

/**
 * Growable list of objects (menu items, tabs, names) backed by a Vector, with the add/get/remove
 * names the callers use.
 */
public class ItemList {
    private Vector elements;

    public ItemList() {
        elements = new Vector();
    }

    public ItemList(int capacity) {
        elements = new Vector(capacity);
    }

    public void add(Object object) {
        elements.addElement(object);
    }

    public void clear() {
        elements.removeAllElements();
    }

    /**
     * Same as get; an index outside 0..size()-1 throws ArrayIndexOutOfBoundsException.
     */
    public Object elementAt(int index) {
        return elements.elementAt(index);
    }

    public Object get(int index) {
        return elements.elementAt(index);
    }

    // Puts the object at index and shifts the later ones up; index may equal size() to append.
    public void insert(Object object, int index) {
        elements.insertElementAt(object, index);
    }

    /**
     * The later elements shift down by one.
     */
    public void remove(int index) {
        elements.removeElementAt(index);
    }

    public int size() {
        return elements.size();
    }
}
