package app.chat;

/**
 * Scales ARGB pixels to another size: each target pixel is the average of the source pixels it
 * covers, or a copy of the nearest one when the image grows.
 */
public class ImageScaler {
    // Nothing is kept between two scalings, so there is nothing to reset.
    public static void reset() {
    }

    public static int[] scale(int[] pixels, int width, int height, int newWidth, int newHeight) {
        int[] scaled = new int[newWidth * newHeight];
        for (int y = 0; y < newHeight; y++) {
            int top = y * height / newHeight;
            // Each target row covers source rows top to bottom-1, and always at least one, so n is
            // never zero. For example, height 4 scaled to 2 gives row 1 source rows 2 and 3.
            int bottom = Math.max(top + 1, (y + 1) * height / newHeight);
            for (int x = 0; x < newWidth; x++) {
                int left = x * width / newWidth;
                int right = Math.max(left + 1, (x + 1) * width / newWidth);
                int a = 0;
                int r = 0;
                int g = 0;
                int b = 0;
                for (int sy = top; sy < bottom; sy++) {
                    for (int sx = left; sx < right; sx++) {
                        int p = pixels[sy * width + sx];
                        // The unsigned shift keeps alpha in 0..255 even for pixels with the top
                        // bit set.
                        a += p >>> 24;
                        r += (p >> 16) & 0xFF;
                        g += (p >> 8) & 0xFF;
                        b += p & 0xFF;
                    }
                }
                int n = (bottom - top) * (right - left);
                scaled[y * newWidth + x] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
        return scaled;
    }
}
