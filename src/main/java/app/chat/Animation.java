/*
 * An empty class that holds no state and defines no behaviour.
 */
package app.chat;

public class Animation {

}
