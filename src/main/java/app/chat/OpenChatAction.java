/*
 * Switches to the chat view, closes menus, then opens a chat with the focused item's id, passing 0
 * and false.
 */
package app.chat;

public final class OpenChatAction
        implements Command {
    private ContactScreen screen;

    OpenChatAction(ContactScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        Game.showChat();
        Game.closeMenus();
        ChatController.getInstance().openChat(this.screen.tree.getFocusedItem().getId(), 0, false);
    }
}
