package app.chat;

public class MenuScreen extends Screen {
    public int rowHeight;
}
