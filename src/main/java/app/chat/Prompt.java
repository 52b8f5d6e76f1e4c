package app.chat;

public class Prompt extends Item {
    public boolean isAtEnd() {
        return false;
    }

    public boolean isAtStart() {
        return false;
    }
}
