package app.chat;

public class ChoiceItem {
    public int getSelected() {
        return 0;
    }

    public int getValue() {
        return 0;
    }
}
