package app.chat;

public class Form extends Screen {
    public static int focusIndex;
    public int contentOffset;
    public int scrollY;

    static {
        Static.regClass(49);
        cinitclone();
    }

    public Form() {
    }

    protected void layoutItems() {
    }

    public void updateScroll() {
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
