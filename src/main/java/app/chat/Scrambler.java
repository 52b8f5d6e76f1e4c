package app.chat;

import java.io.UnsupportedEncodingException;
import java.util.Random;

/**
 * Scrambles the two settings SettingsStore keeps in its music store: the UTF-8 bytes of a value
 * are combined with a key made anew on every save, and the same key turns them back.
 */
public class Scrambler {
    /**
     * One unseeded generator, shared by every key made.
     */
    private static final Random random = new Random();

    public static String decode(byte[] key, byte[] data) {
        try {
            return new String(scramble(key, data), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    // null for an empty value, which SettingsStore stores as its one-byte placeholder.
    public static byte[] encode(byte[] key, String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            return scramble(key, text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static byte[] newKey() {
        // Every key is 16 bytes.
        byte[] key = new byte[16];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) random.nextInt();
        }
        return key;
    }

    // Each byte is combined with the key byte at its position, cycling through the key.
    private static byte[] scramble(byte[] key, byte[] data) {
        // A zero-length key would make the modulo below divide by zero.
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // XOR undoes itself, so decode and encode share this. For example, 0x41 ^ 0x0F = 0x4E,
            // and 0x4E ^ 0x0F = 0x41. Byte 17 reuses key[1].
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }
}
