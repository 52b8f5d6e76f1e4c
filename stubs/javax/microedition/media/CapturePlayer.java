/*
 * Stand-in for a phone camera, which MicroEmulator lacks: the player that Manager gives for
 * capture://image and capture://video (JSR-135). Its VideoControl shows a preview Item on a Form and
 * takes snapshots of a picture it draws itself: sky and sea colours, a sun, the time and the size.
 * getSnapshot takes null (320x240 PNG) or "encoding=png" / "encoding=jpeg" with optional
 * "&width=W&height=H" up to the 640x480 sensor, and answers PNG bytes for either encoding (a jpeg
 * request gets PNG too); another encoding or a larger size is refused with a MediaException.
 */
package javax.microedition.media;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.control.VideoControl;

final class CapturePlayer extends SilentPlayer implements VideoControl, Runnable {
    static final int SENSOR_WIDTH = 640, SENSOR_HEIGHT = 480;

    private Preview preview;
    private boolean visible = true;
    private Thread animator;

    CapturePlayer() {
        super("video/x-raw");
    }

    public void start() throws MediaException {
        super.start();
        synchronized (this) {
            if (animator == null) {
                animator = new Thread(this, "camera preview");
                animator.setDaemon(true);
                animator.start();
            }
        }
    }

    // While started, the preview is drawn again every half second, so its clock runs.
    public void run() {
        while (getState() == STARTED) {
            if (preview != null) {
                preview.refresh();
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                break;
            }
        }
        synchronized (this) {
            animator = null;
        }
    }

    public Control[] getControls() {
        return new Control[] { this };
    }

    public Control getControl(String name) {
        return "VideoControl".equals(name) || "javax.microedition.media.control.VideoControl".equals(name) ? this : null;
    }

    // Only the GUI primitive mode: the preview is an Item to append to a Form.
    public Object initDisplayMode(int mode, Object arg) {
        if (mode != USE_GUI_PRIMITIVE || (arg != null && !"javax.microedition.lcdui.Item".equals(arg))) {
            throw new IllegalArgumentException("only USE_GUI_PRIMITIVE with an lcdui Item");
        }
        // A second call hands back the same preview here, where JSR-135 throws
        // IllegalStateException once initDisplayMode has succeeded.
        if (preview == null) {
            preview = new Preview();
        }
        return preview;
    }

    // The Form places the Item itself, so the location is ignored, as JSR-135 says for this mode.
    public void setDisplayLocation(int x, int y) {
    }

    public void setDisplaySize(int width, int height) throws MediaException {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("size " + width + "x" + height);
        }
        preview().resize(width, height);
    }

    public void setDisplayFullScreen(boolean fullScreenMode) throws MediaException {
        if (fullScreenMode) {
            throw new MediaException("no full screen preview on a Form");
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        preview().refresh();
    }

    public int getDisplayWidth() {
        return preview().width;
    }

    public int getDisplayHeight() {
        return preview().height;
    }

    public byte[] getSnapshot(String imageType) throws MediaException {
        preview();
        if (getState() == CLOSED) {
            throw new IllegalStateException("Player is closed");
        }
        String encoding = "png";
        int width = 320;
        int height = 240;
        String[] params = imageType == null ? new String[0] : imageType.split("&");
        try {
            for (int i = 0; i < params.length; i++) {
                String[] pair = params[i].split("=", 2);
                String value = pair.length > 1 ? pair[1].trim() : "";
                if (pair[0].trim().equals("encoding")) {
                    encoding = value;
                } else if (pair[0].trim().equals("width")) {
                    width = Integer.parseInt(value);
                } else if (pair[0].trim().equals("height")) {
                    height = Integer.parseInt(value);
                }
            }
        } catch (NumberFormatException e) {
            throw new MediaException("bad size in " + imageType);
        }
        if (!encoding.equals("png") && !encoding.equals("jpeg")) {
            throw new MediaException("encoding not supported: " + encoding);
        }
        if (width < 1 || height < 1 || width > SENSOR_WIDTH || height > SENSOR_HEIGHT) {
            throw new MediaException("size not supported: " + width + "x" + height);
        }
        Image image = Image.createImage(width, height);
        draw(image.getGraphics(), width, height);
        int[] rgb = new int[width * height];
        image.getRGB(rgb, 0, width, 0, 0, width, height);
        try {
            // A jpeg request still gets PNG bytes here, where a JSR-135 player answers in the
            // encoding asked for.
            return png(rgb, width, height);
        } catch (IOException e) {
            throw new MediaException(e.toString());
        }
    }

    private Preview preview() {
        if (preview == null) {
            throw new IllegalStateException("initDisplayMode not called");
        }
        return preview;
    }

    // The test picture: sky down to the horizon, sea below it, a setting sun, the time and size.
    // One drawing at a time: the preview's paint and a snapshot set their many colours at once into
    // the emulator's colour cache (a plain HashMap), which broke it (a ClassCastException) and
    // failed the capture.
    static synchronized void draw(Graphics g, int width, int height) {
        int horizon = height * 2 / 3;
        for (int y = 0; y < height; y++) {
            if (y < horizon) {
                g.setColor(40 + 200 * y / horizon, 110 + 80 * y / horizon, 230 - 90 * y / horizon);
            } else {
                g.setColor(20, 70 + 90 * (y - horizon) / (height - horizon), 130);
            }
            g.drawLine(0, y, width - 1, y);
        }
        int r = Math.max(4, height / 6);
        g.setColor(0xFFD040);
        g.fillArc(width * 2 / 3 - r, horizon - r, 2 * r, 2 * r, 0, 180);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, height >= 200 ? Font.SIZE_LARGE : Font.SIZE_SMALL));
        g.setColor(0xFFFFFF);
        g.drawString(new SimpleDateFormat("HH:mm:ss").format(new Date()), width / 2, 3, Graphics.HCENTER | Graphics.TOP);
        g.drawString(width + "x" + height, width / 2, height - 3, Graphics.HCENTER | Graphics.BOTTOM);
    }

    // 8-bit RGB PNG; each row uses filter 1 (the difference to the pixel on its left).
    static byte[] png(int[] rgb, int width, int height) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream zip = new DeflaterOutputStream(pixels, new Deflater(9));
        byte[] row = new byte[1 + width * 3];
        row[0] = 1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = rgb[y * width + x];
                int left = x > 0 ? rgb[y * width + x - 1] : 0;
                row[1 + x * 3] = (byte) ((p >> 16) - (left >> 16));
                row[2 + x * 3] = (byte) ((p >> 8) - (left >> 8));
                row[3 + x * 3] = (byte) (p - left);
            }
            zip.write(row);
        }
        zip.finish();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[] { 8, 2, 0, 0, 0 });
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(file);
        out.write(new byte[] { (byte) 137, 'P', 'N', 'G', 13, 10, 26, 10 });
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return file.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    // The preview on the Form: the test picture at the display size, blank while hidden.
    private final class Preview extends CustomItem {
        int width = 160;
        int height = 120;

        Preview() {
            super(null);
        }

        protected int getMinContentWidth() {
            return width;
        }

        protected int getMinContentHeight() {
            return height;
        }

        protected int getPrefContentWidth(int h) {
            return width;
        }

        protected int getPrefContentHeight(int w) {
            return height;
        }

        protected void paint(Graphics g, int w, int h) {
            if (visible) {
                draw(g, w, h);
            } else {
                g.setColor(0);
                g.fillRect(0, 0, w, h);
            }
        }

        void resize(int w, int h) {
            width = w;
            height = h;
            invalidate();
        }

        void refresh() {
            repaint();
        }
    }
}
