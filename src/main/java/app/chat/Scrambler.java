package app.chat;

public class Scrambler {
    public static String decode(byte[] data, byte[] data2) {
        return null;
    }

    public static byte[] encode(byte[] data, String text) {
        return null;
    }

    public static byte[] newKey() {
        return null;
    }
}
