package app.chat;

public class ConfirmOptionAction implements Command {
    public ConfirmOptionAction(ShowOptionsAction showOptionsAction) {
    }

    public void execute() {
    }
}
