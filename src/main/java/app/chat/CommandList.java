package app.chat;

import java.util.Vector;

/**
 * An ordered list of MenuItems (the commands of a list screen).
 */
public class CommandList {
    private Vector entries;

    public CommandList() {
        entries = new Vector();
    }

    public void add(MenuItem menuItem) {
        entries.addElement(menuItem);
    }

    public MenuItem get(int index) {
        // Entries keep the order they were added in; an index outside 0..size()-1 throws.
        return (MenuItem) entries.elementAt(index);
    }

    public int size() {
        return entries.size();
    }
}
