package app.chat;

/**
 * The web browser tab: the pages opened from the app (Stats.showPage) in the order they opened; a
 * row shows its page again, whose Back returns here. Once it holds a page the browser is open
 * (Game.browser): the menu's Back (BrowserBackCommand) then stays on the browser, before that it
 * goes to the chat.
 */
public class BrowserPanel extends ListScreen {
    /**
     * The last panel built. add goes through it, so a panel must exist before any page is added.
     */
    public static BrowserPanel instance;
    public static Object pages;

    static {
        // Id 10 is the one Static's registry dispatches to this class.
        Static.regClass(10);
        cinitclone();
    }

    public BrowserPanel() {
        title = Strings.getInstance().web;
        instance = this;
        addLeftCommand(new MenuItem(Strings.getInstance().back, new BrowserBackCommand(this)));
    }

    // Lists a page opened from the app; the browser is open from now on.
    static void add(final ListScreen page) {
        // Setting Game.browser is what makes the menu's Back stay on the browser.
        Game.browser = instance;
        // Rows are added in the order pages open, and each row keeps its own page.
        instance.append(new MenuItem(page.title, new Command() {
            public void execute() {
                Game.showScreen(page, true);
            }
        }));
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
