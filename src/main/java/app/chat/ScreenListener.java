package app.chat;

public class ScreenListener {
    public ScreenListener(MessageBaseScreen messageBaseScreen) {
    }
}
