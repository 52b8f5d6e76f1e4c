package app.chat;

public class AccountStore {
    public static String[] gValues = { "0", "", "", "0", "", "", "", "", "", "0" };
}
