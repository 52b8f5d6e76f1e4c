/*
 * An empty class with no fields, methods or static setup.
 */
package app.chat;

public class Ticker {

}
