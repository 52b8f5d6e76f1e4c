/*
 * Closes menus and sends ImageCapture.pendingCaption through ChatController with a zero short
 * argument.
 */
package app.chat;

public final class CaptionSubmitAction implements Command {
    CaptionSubmitAction() {
    }

    public final void execute() {
        Game.closeMenus();
        ChatController.getInstance().sendCaption(ImageCapture.pendingCaption, (short) 0);
    }
}
