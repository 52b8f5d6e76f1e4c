package app.chat;

public class Option {
    public String getName() {
        return null;
    }
}
