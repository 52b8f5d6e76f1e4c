package app.chat;

public class StatusBar {
    public void update(short code) {
    }
}
