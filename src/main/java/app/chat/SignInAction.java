package app.chat;

/**
 * The login form's OK: signs in to the form's network with the typed nick and password.
 */
public class SignInAction implements Command {
    private final LoginForm form;
    private final byte network;

    public SignInAction(LoginForm loginForm, byte kind) {
        form = loginForm;
        network = kind;
    }

    public void execute() {
        signIn(form, network);
    }

    /**
     * Refuses an empty nick or password; otherwise keeps the check boxes (and, when remember is
     * checked, the nick and password) in AccountStore and signs in, with the wait box up until the
     * server answers.
     */
    static void signIn(LoginForm form, byte network) {
        if (!filled(form)) {
            return;
        }
        String nick = form.nickField.getText().trim();
        String password = form.passwordField.getText();
        // The flags are stored as "1" or "0".
        String invisible = LoginForm.getInvisibleBox(form).checked ? "1" : "0";
        boolean remember = LoginForm.getRememberBox(form).checked;
        String[] values = AccountStore.gValues;
        // Network 0 writes slots 0 to 3; any other network writes slots 4 to 7 and 9. Slot 8 is
        // not written here.
        if (network == 0) {
            values[0] = invisible;
            // When remember is off, the stored nick and password are blanked, not kept.
            values[1] = remember ? nick : "";
            values[2] = remember ? password : "";
            values[3] = remember ? "1" : "0";
        } else {
            values[4] = remember ? nick : "";
            values[5] = remember ? password : "";
            values[6] = remember ? "1" : "0";
            values[7] = Game.currentAccount;
            values[9] = invisible;
        }
        // Saved before signing in, so the choices stay even if the sign-in fails.
        AccountStore.save();
        Game.showProgress();
        ChatController.getInstance().signIn(network, nick, password);
    }

    // False, with the alert shown, while the nick or the password is empty.
    static boolean filled(LoginForm form) {
        // The nick is checked trimmed. The password is not, so a password of spaces passes.
        if (form.nickField.getText().trim().length() == 0) {
            Game.showAlert(Strings.getInstance().enterNick);
            return false;
        }
        if (form.passwordField.getText().length() == 0) {
            Game.showAlert(Strings.getInstance().enterPassword);
            return false;
        }
        return true;
    }
}
