package app.chat;

public class InventoryScreen {
    public ContactList list;
}
