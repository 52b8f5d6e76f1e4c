package app.chat;

public class ImageScaler {
    public static void reset() {
    }

    public static int[] scale(int[] ints, int value, int value2, int value3, int value4) {
        return null;
    }
}
