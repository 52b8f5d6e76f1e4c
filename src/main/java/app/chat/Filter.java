/*
 * Declares an empty public class with no fields or methods.
 */
package app.chat;

public class Filter {

}
