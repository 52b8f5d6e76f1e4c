package app.chat;

public class ContactScreen {
    public ContactList list;
    public String[] recipients;
    public TreeView tree;
}
