/*
 * Command that only records "olaList" in Stats.
 */
package app.chat;

final public class LoadOlaListAction implements Command {
    LoadOlaListAction(ChatScreen screen) {
        super();
    }

    public void execute() {
         Stats.record("olaList");
    }
}
