package app.chat;

public class SearchAction implements Command {
    public SearchAction() {
    }

    public void execute() {
    }
}
