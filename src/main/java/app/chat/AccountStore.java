package app.chat;

public class AccountStore {
    public static String[] gValues;
}
