package app.chat;

/**
 * The login form's "Main account" entry: on the second network's form it opens the main
 * network's login form; on the main one it puts the saved main account back into the fields.
 */
public class PrimaryAction implements Command {
    private final LoginForm form;

    public PrimaryAction(LoginForm loginForm) {
        form = loginForm;
    }

    public void execute() {
        Game.closeMenus();
        // Any mode other than 0 opens a fresh main-network form instead of filling this one.
        if (form.mode != 0) {
            Game.showScreen(new LoginForm((byte) 0), true);
            return;
        }
        form.nickField.setValue(AccountStore.gValues[1]);
        form.passwordField.setValue(AccountStore.gValues[2]);
        // Invisible is checked for any stored flag other than "0"; remember is checked only for
        // exactly "1".
        LoginForm.getInvisibleBox(form).checked = !AccountStore.gValues[0].equals("0");
        LoginForm.getRememberBox(form).checked = AccountStore.gValues[3].equals("1");
        form.invalidate();
    }
}
