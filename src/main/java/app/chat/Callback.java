package app.chat;

import java.util.Vector;

/**
 * What DialogAction asks to confirm: the conversation the chat window shows is cleared, its
 * messages forgotten (a group's: those of each member). Then the dialog closes and the canvas
 * takes keys again.
 */
public class Callback implements Command {
    public Callback(DialogAction dialogAction) {
    }

    public void execute() {
        Conversation conversation = Conversation.instance;
        if (conversation != null) {
            // A group conversation keeps one message list per member nick, so each member's list
            // is emptied.
            String[] nicks = conversation.getRecipients();
            for (int i = 0; i < nicks.length; i++) {
                Vector messages = Conversation.messagesOf(nicks[i]);
                if (messages != null) {
                    messages.removeAllElements();
                }
            }
        }
        Game.hideDialog();
        // Unlocked only after the dialog is gone, so keys reach the canvas again.
        Game.canvas().locked = false;
        ChatScreen.refreshList(Game.chatScreen);
        Game.refreshList();
    }
}
