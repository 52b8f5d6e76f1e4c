package app.chat;

/**
 * Names and urls paired by index (SettingsStore's recent list); serialize() joins the pairs as
 * "name|url|name|url".
 */
public class StringPairList {
    private String[] names;
    private String[] urls;

    // The arrays themselves, so SettingsStore renames an entry in place.
    public String[] getNames() {
        return names;
    }

    public String[] getUrls() {
        return urls;
    }

    // "" when there is no pair.
    public String serialize() {
        StringBuffer sb = new StringBuffer();

        // Pairs stop at the shorter array, and a null array writes nothing. For example, names {a,
        // b} with urls {x} give "a|x".
        for (int i = 0; names != null && urls != null && i < names.length && i < urls.length; i++) {
            if (i > 0) {
                sb.append('|');
            }

            // A null name or url is written as the text "null".
            sb.append(names[i]).append('|').append(urls[i]);
        }

        return sb.toString();
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
    }
}
