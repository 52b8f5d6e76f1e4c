package app.chat;

/**
 * Holds the string table's shared state, reset by Static case 8: the one Strings instance (built
 * on first use by Strings.getInstance()) and the language it was built for.
 */
public class Texts {
    public static Texts instance;
    public static int language;

    static {
        // Case 8 of the Static registry clears both fields, so the table is built again on its
        // next use after a reset.
        Static.regClass(8);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; both statics start at their
    // defaults (no table yet, language 0), so there is nothing to set up.
    public static void cinitclone() {
    }
}
