package app.chat;

/**
 * The login form's "Sign in" entry: the same as its OK.
 */
public class SubmitAction implements Command {
    private final LoginForm form;
    private final byte network;

    public SubmitAction(LoginForm loginForm, byte kind) {
        form = loginForm;
        network = kind;
    }

    /**
     * Same path as the form's OK: SignInAction.signIn with the network kind kept at construction.
     */
    public void execute() {
        SignInAction.signIn(form, network);
    }
}
