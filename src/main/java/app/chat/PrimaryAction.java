package app.chat;

public class PrimaryAction implements Command {
    public PrimaryAction(LoginForm loginForm) {
    }

    public void execute() {
    }
}
