package app.chat;

/**
 * The login form's "Remember me" entry: checks or unchecks its remember box.
 */
public class RememberAction implements Command {
    private final LoginForm form;

    public RememberAction(LoginForm loginForm) {
        form = loginForm;
    }

    public void execute() {
        CheckBox remember = LoginForm.getRememberBox(form);
        remember.checked = !remember.checked;
        // Repaints the form so the box shows its new state.
        form.invalidate();
    }
}
