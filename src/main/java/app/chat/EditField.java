package app.chat;

/**
 * Only registers itself with Static when loaded; it has no other behaviour.
 */
public class EditField {
    public static EditField instance;

    static {
        Static.regClass(40);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
