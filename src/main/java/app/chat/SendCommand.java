package app.chat;

/**
 * Sends the text typed in the input box to every buddy of the group, then closes the box.
 */
public class SendCommand implements Command {
    private GroupItem group;

    /**
     * The confirm action is not kept.
     */
    public SendCommand(ConfirmSendAction confirmSendAction, GroupItem groupItem) {
        this.group = groupItem;
    }

    public void execute() {
        String text = Fonts.trim(Game.fieldInput.getText());
        TreeNode[] buddies = group.getChildren();
        // Nothing is sent for empty text or a group with no buddies, but the input is cleared
        // either way.
        if ((text != null) && (text.length() > 0) && (buddies != null) && (buddies.length > 0)) {
            String[] nicks = new String[buddies.length];
            for (int i = 0; i < nicks.length; i++) {
                // Each buddy's id is used as its nick.
                nicks[i] = buddies[i].getId();
            }
            ChatController.getInstance().broadcast(nicks, Emoticons.replaceSmileys(text), null);
        }
        Game.clearInput();
    }
}
