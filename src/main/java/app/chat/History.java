package app.chat;

import java.util.Vector;

/**
 * The media viewed: their ids, newest first, at most 20. A picture sent again under an id already
 * here is not offered again.
 */
public class History {
    public static History instance;

    private final Vector ids = new Vector();

    static {
        Static.regClass(51);
        cinitclone();
    }

    // Records the media id as viewed; its title is not kept, nothing lists them.
    public void add(String id, String title) {
        // Removing first keeps each id once and moves a repeat to the front.
        ids.removeElement(id);
        ids.insertElementAt(id, 0);
        // After one insert the size is at most 21, so dropping index 20, the oldest, keeps 20.
        if (ids.size() > 20) {
            ids.removeElementAt(20);
        }
    }

    boolean contains(String id) {
        return ids.indexOf(id) >= 0;
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
