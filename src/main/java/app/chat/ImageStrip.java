/*
 * Declares a type with no fields or methods, so it holds no state.
 */
package app.chat;

public class ImageStrip {

}
