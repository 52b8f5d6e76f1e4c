package app.chat;

/**
 * The login form's "Forgot password" entry: asks the server for a hint about the typed nick's
 * password, shown in an alert.
 */
public class ForgotPasswordAction implements Command {
    private final LoginForm form;

    public ForgotPasswordAction(LoginForm loginForm) {
        form = loginForm;
    }

    public void execute() {
        // Trimmed, so a nick of only spaces counts as empty and no request is sent.
        String nick = form.nickField.getText().trim();
        if (nick.length() == 0) {
            Game.showAlert(Strings.getInstance().enterNick);
            return;
        }
        Game.showProgress();
        ChatController.getInstance().forgot(nick);
    }
}
