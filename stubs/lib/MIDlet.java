/*
 * Stand-in for the converter runtime's lib.MIDlet: the base of the project's MIDlets, handing on
 * to the host's javax.microedition.midlet.MIDlet.
 */
package lib;

public abstract class MIDlet extends javax.microedition.midlet.MIDlet {
}
