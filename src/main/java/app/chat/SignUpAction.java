package app.chat;

/**
 * The login form's "Sign up" entry: registers the typed nick and password.
 */
public class SignUpAction implements Command {
    private final LoginForm form;

    public SignUpAction(LoginForm loginForm) {
        form = loginForm;
    }

    public void execute() {
        // Goes through RegisterAction, so empty fields are refused there too.
        RegisterAction.register(form);
    }
}
