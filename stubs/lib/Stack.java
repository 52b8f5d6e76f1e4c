/*
 * Stand-in for the converter runtime's lib.Stack: the runtime side of a package's Static
 * registry. It keeps the Vector of registered class ids and walks it, the calls a runtime makes
 * to start a MIDlet again in the same VM: clear() resets each class's statics through clears(id),
 * cinitclone() runs each class's static setup again through cinitclones(id).
 */
package lib;

import java.util.Vector;

public abstract class Stack {
    private final Vector ids;

    protected Stack(Vector ids) {
        this.ids = ids;
    }

    public abstract void cinitclones(int id);

    public abstract void clears(int id);

    public void clear() {
        for (int i = 0; i < ids.size(); i++) {
            clears(((Integer) ids.elementAt(i)).intValue());
        }
    }

    public void cinitclone() {
        for (int i = 0; i < ids.size(); i++) {
            cinitclones(((Integer) ids.elementAt(i)).intValue());
        }
    }
}
