/*
 * Four shared static fields with no initialiser; they start false or null.
 */
package app.chat;

public class PendingTarget {
    public static boolean active;
    public static String chosenName;
    public static String lastUrl;
    public static boolean pending;
}
