package app.chat;

public class ExitAction implements Command {
    public ExitAction() {
    }

    public void execute() {
    }
}
