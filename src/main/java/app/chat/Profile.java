/*
 * One shared static byte, status, which starts at zero until assigned.
 */
package app.chat;

public class Profile {
    public static byte status;
}
