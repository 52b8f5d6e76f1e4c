package app.chat;

final public class LoadOlaListAction implements Command {
    LoadOlaListAction(ChatScreen screen) {
        super();
    }

    public void run() {
         // Only records the event in the logger; the screen argument is not kept.
         Game.logger.record("olaList");
    }
}
