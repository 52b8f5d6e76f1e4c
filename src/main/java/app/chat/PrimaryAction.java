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
        if (form.mode != 0) {
            Game.showScreen(new LoginForm((byte) 0), true);
            return;
        }
        form.firstField.setValue(AccountStore.gValues[1]);
        form.secondField.setValue(AccountStore.gValues[2]);
        LoginForm.getCheckboxOne(form).checked = !AccountStore.gValues[0].equals("0");
        LoginForm.getCheckboxTwo(form).checked = AccountStore.gValues[3].equals("1");
        form.invalidate();
    }
}
