/*
 * Declares a type with no members, so its instances carry no state.
 */
package app.chat;

public class KeyRepeater {

}
