package app.chat;

public class OptionsAction implements Command {
    public OptionsAction() {
    }

    public void execute() {
    }
}
