package app.chat;

/**
 * The links opened lately (SettingsStore's recent list), newest first: a row opens its link, the
 * menu clears the list or goes back.
 */
public class RecentScreen extends ListScreen {
    /**
     * The list is filled at once, so the screen never shows before its rows exist.
     */
    public RecentScreen() {
        Strings strings = Strings.getInstance();
        title = strings.openLinkText;
        addLeftCommand(new MenuItem(strings.clear, new Command() {
            public void execute() {
                // The menu closes before the list is cleared and filled again.
                Game.closeMenus();
                SettingsStore.getInstance().clearRecent();
                // Refilled right away, so the placeholder row shows in place of the old links.
                fill();
            }
        }));
        addLeftCommand(new MenuItem(strings.back, new BackAction()));
        fill();
    }

    // Read again each time the screen shows, so links opened meanwhile are listed.
    public void resume() {
        super.resume();
        fill();
    }

    private void fill() {
        removeAll();
        StringPairList recent = SettingsStore.hasRecent() ? SettingsStore.getInstance().getRecent() : null;
        String[] names = recent == null ? null : recent.getNames();
        String[] urls = recent == null ? null : recent.getUrls();

        // A missing list or no names shows one disabled placeholder row instead of links.
        if (names == null || urls == null || names.length == 0) {
            MenuItem none = new MenuItem(Strings.getInstance().emptyList, null);
            none.enabled = false;
            append(none);
            return;
        }

        // Bounded by both arrays, so when their lengths differ only the matched name and link
        // pairs are listed.
        for (int i = 0; i < names.length && i < urls.length; i++) {
            append(new MenuItem(names[i], new OpenRecent(urls[i])));
        }
    }

    private static final class OpenRecent implements Command {
        private final String url;

        OpenRecent(String url) {
            this.url = url;
        }

        public void execute() {
            Stats.record("recent");
            Game.openUrl(url);
        }
    }
}
