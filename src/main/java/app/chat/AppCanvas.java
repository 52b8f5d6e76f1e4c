package app.chat;

public abstract class AppCanvas extends lib.Canvas {
    public boolean locked;

    public void setState(int value) {
    }
}
