package app.chat;

public class ShareAction implements Command {
    public ShareAction() {
    }

    public void execute() {
    }
}
