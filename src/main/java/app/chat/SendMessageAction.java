/*
 * Disconnects through Game, then starts a chat with the stored contact's address; the screen
 * argument is not kept.
 */
package app.chat;

public final class SendMessageAction implements Command {

    private final Contact contact;

    SendMessageAction(BuddyListScreen buddyListScreen, Contact contact) {
        this.contact = contact;
    }

    public void execute() {
        Game.disconnect();
        ChatController.getInstance().startChat(contact.getAddress());
    }
}
