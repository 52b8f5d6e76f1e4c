package app.chat;

public class CheckBox extends Item {
    public boolean checked;
    public static int boxSize;

    static {
        Static.regClass(3);
        cinitclone();
    }

    public CheckBox(String text) {
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
