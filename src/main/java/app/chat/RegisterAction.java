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
        Strings strings = Strings.getInstance();
        String nick = form.firstField.getText().trim();
        String password = form.secondField.getText();
        if (nick.length() == 0) {
            Game.showAlert(strings.enterNick);
            return;
        }
        if (password.length() == 0) {
            Game.showAlert(strings.enterPassword);
            return;
        }
        Game.showProgress();
        ChatController.getInstance().register(nick, password);
    }
}
