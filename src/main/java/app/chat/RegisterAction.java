package app.chat;

/**
 * The login form's "Register" entry: makes a new account with the typed nick and password; the
 * server's answer is shown in an alert.
 */
public class RegisterAction implements Command {
    private final LoginForm form;

    public RegisterAction(LoginForm loginForm) {
        form = loginForm;
    }

    public void execute() {
        register(form);
    }

    // Refuses an empty nick or password before anything is sent.
    static void register(LoginForm form) {
        if (SignInAction.filled(form)) {
            // The progress box goes up only after the check passes. The nick is trimmed, but the
            // password is sent as typed.
            Game.showProgress();
            ChatController.getInstance().register(form.nickField.getText().trim(), form.passwordField.getText());
        }
    }
}
