/*
 * Stand-in for the converter runtime's lib.List: the host's javax.microedition.lcdui.List.
 */
package lib;

public class List extends javax.microedition.lcdui.List {
    public List(String title, int listType) {
        super(title, listType);
    }
}
