package app.chat;

/**
 * Send: asks for a caption, then CaptionSubmitAction sends the picture with it to the chat
 * window's buddy (or each member of its group).
 */
public class SendHandler implements Command {
    public SendHandler(ImageCapture imageCapture) {
    }

    public void execute() {
        Game.closeMenus();
        Strings strings = Strings.getInstance();
        // Without an open chat window there is no one to send to, so no dialog opens.
        if (Conversation.instance == null) {
            Game.showAlert(strings.noCurrentNicks);
            return;
        }
        Command submit = new Command() {
            public void execute() {
                // The caption is handed to CaptionSubmitAction through a static.
                ImageCapture.pendingCaption = Game.fieldInput.getText();
                new CaptionSubmitAction().execute();
            }
        };
        Game.showDialog(strings.enterTitle, new String[] { strings.sendText, strings.cancelText }, new Command[] { submit, Game.cancelCommand }, 4);
        // Cleared after the dialog opens, so the caption box starts empty.
        Game.fieldInput.setText("");
    }
}
