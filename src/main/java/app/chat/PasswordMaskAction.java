/*
 * Stores the input field's string in a chat item and, in mode 2, builds its mask text as one
 * asterisk per character before finishing the item.
 */
package app.chat;

final public class PasswordMaskAction implements Command {
    private ChatItem item;

    PasswordMaskAction(ChatItem item) {
        super();
        this.item = item;
    }

    public void execute() {
        this.item.setValue(Game.fieldInput.getString());

        if(ChatItem.getMode(this.item) == 2) {
            ChatItem.setMaskText(this.item, "");

            // Text "abc" gives mask "***"; empty text leaves the mask "".
            int i = 0;
            while(i < ChatItem.getText(this.item).length()) {
                ChatItem current = this.item;
                ChatItem.setMaskText(current, ChatItem.getMaskText(current) +  "*");
                ++i;
            }
        }

        this.item.finish();
    }
}
