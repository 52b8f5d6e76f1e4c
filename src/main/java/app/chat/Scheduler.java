/*
 * Declares an empty public class: no fields, methods, constructors or static initialisation.
 */
package app.chat;

public class Scheduler {

}
