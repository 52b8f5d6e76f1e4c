package app.chat;

/**
 * The smileys Emoticons knows, a row each with its name over its sprite. Fire on one puts its name
 * at the end of the chat input (through Game.selectionText, which the chat window takes when it
 * shows again).
 */
public class EmoticonPicker extends ListScreen {
    public static EmoticonPicker instance;

    static {
        Static.regClass(41);
        cinitclone();
    }

    public EmoticonPicker() {
        title = Strings.getInstance().smiley;
        addCommand(new MenuItem(Strings.getInstance().back, new BackAction()));
        TreeNode[] rows = new TreeNode[Emoticons.spriteWidth.length];
        for (int i = 0; i < rows.length; i++) {
            MessageEntry row = new MessageEntry();
            // The code always has three digits: row 7 gives "|007" and row 12 gives "|012".
            row.setBody((i < 10 ? "|00" : "|0") + i);
            // The row shows what ListView.smileyTokens makes of the code.
            row.setName(ListView.smileyTokens(row.getBody()));
            rows[i] = row;
        }
        list.setItems(rows);
    }

    /**
     * The picker is built once and reused on every later open.
     */
    public static EmoticonPicker getInstance() {
        if (instance == null) {
            instance = new EmoticonPicker();
        }
        return instance;
    }

    public void onSelect(int index) {
        // The name waits in selectionText until the chat window shows again.
        Game.selectionText = view.rows[index].getName();
        Game.onBackKey();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
