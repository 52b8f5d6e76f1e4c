/*
 * Stand-in for the converter runtime's lib.Class: aorName is the converter's name for
 * Class.forName.
 */
package lib;

public class Class {
    public static java.lang.Class aorName(String name) throws ClassNotFoundException {
        return java.lang.Class.forName(name);
    }
}
