/*
 * Stand-in for the converter runtime's lib.Thread: a java.lang.Thread, so run, start and sleep
 * are the platform's own.
 */
package lib;

public class Thread extends java.lang.Thread {
    public Thread() {
    }

    public Thread(Runnable target) {
        super(target);
    }
}
