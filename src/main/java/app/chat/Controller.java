package app.chat;

/**
 * A request from the server that needs an answer (a PROMPT, e.g. a friend request): shown as a
 * dialog whose OK sends the acceptance (SendAction) and whose Cancel only closes it (ClearAction).
 */
public class Controller {
    // the prompt shown last, until it is answered
    public static Controller instance;

    static {
        Static.regClass(23);
        cinitclone();
    }

    /**
     * Only OK sends the acceptance; Cancel just closes the dialog. Type 1 draws the dialog on the
     * canvas, where type 4 would ask for text.
     */
    Controller(long userId, String token, String text) {
        // This is set before the dialog shows, so instance names this prompt for as long as its
        // dialog is open.
        instance = this;
        Strings strings = Strings.getInstance();
        Game.showDialog(text, new String[] { strings.ok, strings.cancel },
                new Command[] { new SendAction(this, userId, token, (short) 1), new ClearAction(this) }, 1);
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
