package app.chat;

public final class UrlAction implements Command {

    private final int action;
    private final String argument;

    UrlAction(BuddyListScreen buddyListScreen, int action, String argument) {
        this.action = action;
        this.argument = argument;
    }

    public void execute() {
        switch (action) {
            case 1: {
                try {
                    Game.disconnect();
                    // Drops the argument's first six characters. Any Throwable here, such as from
                    // an argument shorter than six characters, is caught and ignored.
                    ChatController.getInstance().openFeed(argument.substring(6));
                    return;
                } catch (Throwable t) {
                }
                return;
            }
            case 2: {
                Game.openUrl(argument);
                return;
            }
            default: {
                // The prefix check ignores case, so "TEL:555" dials "555".
                if (argument.toLowerCase().startsWith("tel:")) {
                    new DialAction(argument.substring(4), true, Game.canvas()).execute();
                    return;
                }
                Game.openUrl("http://" + argument);
            }
        }
    }
}
