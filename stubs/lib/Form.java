/*
 * Stand-in for the converter runtime's lib.Form: the host's javax.microedition.lcdui.Form.
 */
package lib;

public class Form extends javax.microedition.lcdui.Form {
    public Form(String title) {
        super(title);
    }
}
