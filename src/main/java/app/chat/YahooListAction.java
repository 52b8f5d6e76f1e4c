/*
 * Starts the Yahoo login when there is neither an account nor a session; otherwise records
 * "yahooList" in Stats.
 */
package app.chat;

final public class YahooListAction implements Command {
    YahooListAction(HomeScreen screen) {
        super();
    }

    public void execute() {
        // The login path returns early, so nothing is recorded then.
        if(Game.account == null && Game.session == null) {
            Game.startYahooLogin();
            return;
        }
        
        Stats.record("yahooList");
    }
}
