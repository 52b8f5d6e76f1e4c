/*
 * An empty class that declares no fields, constructors or methods.
 */
package app.chat;

public class Palette {

}
