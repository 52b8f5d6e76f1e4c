package app.chat;

public class BroadcastScreen {
    public ContactScreen screen;
}
