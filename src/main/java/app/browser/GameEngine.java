package app.browser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The browser's screen. Open asks for an address: an "sms:NUMBER?body=TEXT" address is sent
 * through SmsSender, any other is read through Core as a NetworkInputStream and its text shown.
 * The statics are reset by Static.clears(2), so any new static here needs a matching reset there.
 */
public final class GameEngine extends Canvas implements CommandListener, Runnable {
    public static int num1, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, num12,
            num13, num14, num15, num16, num17, num18, num19, num20;
    public static long long1, long2, long3;
    public static boolean flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10,
            flag11;
    public static Object obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9, obj10, obj11, obj12,
            obj13, obj14, obj15, obj16, obj17, obj18, obj19, obj20, obj21;
    // The last address opened: Browser.destroyApp saves it under "h1" and the next engine restores it.
    public static byte[] savedState;

    public final Timer timer = new Timer();
    /**
     * Each engine has its own Core, and Core.stop and Core.update reach it through Browser.engine.
     */
    public final Core core = new Core();
    private final Command open = new Command("Open", Command.SCREEN, 1);
    private final Command exit = new Command("Exit", Command.EXIT, 2);
    private final Command go = new Command("Go", Command.OK, 1);
    private TextBox addressBox;
    String title = "Browser";
    String text = "";

    static {
        // Registers id 2, the id that Static.cinitclones and Static.clears dispatch to this class.
        Static.regClass(2);
        cinitclone();
    }

    public GameEngine() {
        // Set first, because Core.update from the timer and Core.stop reach this screen through
        // Browser.engine.
        Browser.engine = this;
        savedState = Core.load("h1");
        addCommand(open);
        addCommand(exit);
        setCommandListener(this);
        // Moves the loading indicator while a load runs.
        timer.schedule(new TimerTask() {
            public void run() {
                if (Core.statusFlag) {
                    // The index only grows. paint uses its low two bits, so at 250 ms the dots run
                    // from 1 to 4 once a second.
                    Core.statusIndex++;
                    Core.update(false);
                }
            }
        }, 250, 250);
        Browser.display.setCurrent(this);
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }

    public void showMessage(String title, String text) {
        this.title = title;
        this.text = text;
        Browser.display.setCurrent(this);
        repaint();
    }

    public void commandAction(Command c, Displayable d) {
        if (c == exit) {
            Browser.exit();
        } else if (c == open) {
            // The box is prefilled with the last address and holds at most 256 characters.
            addressBox = new TextBox("Address", savedState == null ? "http://" : new String(savedState), 256, TextField.ANY);
            addressBox.addCommand(go);
            addressBox.setCommandListener(this);
            Browser.display.setCurrent(addressBox);
        } else if (c == go) {
            String address = addressBox.getString();
            // Kept before the check, so sms addresses are remembered as well. run reads the
            // address back from here.
            savedState = address.getBytes();
            if (address.startsWith("sms:")) {
                // "sms:123?body=hi" sends "hi" to 123, where 6 is the length of "?body=". Without
                // "?body=", the whole rest is the number and the text is empty.
                int body = address.indexOf("?body=");
                new SmsSender(address.substring(4, body < 0 ? address.length() : body), body < 0 ? "" : address.substring(body + 6)).send();
            } else {
                showMessage(address, "");
                Core.start(this);
            }
        }
    }

    // Reads the page at the last address opened and shows its text, or the error.
    public void run() {
        String address = new String(savedState);
        NetworkInputStream in = null;
        Core.statusFlag = true;
        try {
            in = core.open(address);
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            // Both 0 and -1 end the loop.
            for (int n = in.read(buffer, 0, buffer.length); n > 0; n = in.read(buffer, 0, buffer.length)) {
                page.write(buffer, 0, n);
            }
            Core.statusFlag = false;
            // Decoded only once all bytes are in, so a UTF-8 character split across two reads
            // still comes out whole.
            showMessage(address, new String(page.toByteArray(), "UTF-8"));
        } catch (Exception e) {
            // An address the platform can't open ends here too, so the load always ends.
            Core.statusFlag = false;
            // Before the stream exists the exception's text is shown, and after that the stream's
            // own error.
            showMessage(address, in == null ? e.toString() : in.getError());
        }
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    protected void paint(Graphics g) {
        int width = getWidth();
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, width, getHeight());
        g.setColor(0);
        Font font = g.getFont();
        g.drawString(title, 0, 0, Graphics.TOP | Graphics.LEFT);
        if (Core.statusFlag) {
            g.drawString("....".substring(0, 1 + (Core.statusIndex & 3)), width, 0, Graphics.TOP | Graphics.RIGHT);
        }
        // Wraps the text at line breaks and at the screen's width.
        int y = font.getHeight();
        int start = 0;
        // Drawing stops once y reaches the bottom, and the rest of the text is not shown.
        for (int i = 0; i <= text.length() && y < getHeight(); i++) {
            // A line ends before the character that would make it wider than the screen. That
            // character starts the next line, while a '\n' is skipped.
            if (i == text.length() || text.charAt(i) == '\n' || font.substringWidth(text, start, i - start + 1) > width) {
                g.drawSubstring(text, start, i - start, 0, y, Graphics.TOP | Graphics.LEFT);
                y += font.getHeight();
                start = i < text.length() && text.charAt(i) == '\n' ? i + 1 : i;
            }
        }
    }
}
