package app.chat;

/**
 * The login form's "Open account" entry: opens (registers) a new account with the typed nick and
 * password.
 */
public class OpenAccountAction implements Command {
    /**
     * Final, so the action stays bound to one form for its whole life.
     */
    private final LoginForm form;

    public OpenAccountAction(LoginForm loginForm) {
        form = loginForm;
    }

    public void execute() {
        RegisterAction.register(form);
    }
}
