package app.chat;

/**
 * The buddy list tab.
 */
public class ContactScreen extends Screen {
    public ContactList list;
    public String[] recipients;
    public TreeView tree;

    public ContactScreen() {
        title = Strings.getInstance().ola;
    }
}
