package app.chat;

public class SendCommand implements Command {
    public SendCommand(ConfirmSendAction confirmSendAction, GroupItem groupItem) {
    }

    public void execute() {
    }
}
