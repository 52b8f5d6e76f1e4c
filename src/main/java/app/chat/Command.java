/*
 * An action run through execute(); each MenuItem is built with one.
 */
package app.chat;

public interface Command {
    void execute();
}
