package app.chat;

public class Callback implements Command {
    public Callback(DialogAction dialogAction) {
    }

    public void execute() {
    }
}
