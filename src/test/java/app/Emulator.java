package app;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.util.MemoryRecordStoreManager;

/** Test helper: one headless MicroEmulator per JVM, the way its own Headless wires it. */
public final class Emulator {
    /** What the MIDlets asked the platform to handle (platformRequest), oldest first; none is opened. */
    public static final List requests = new ArrayList();
    /** How often a MIDlet asked to end (notifyDestroyed); none is ended, so the next test goes on. */
    public static int destroyed;
    /**
     * Built once per JVM by boot; every later start reuses it.
     */
    private static Common common;

    /** Starts a new MIDlet of that class on fresh, empty record stores. */
    public static MIDlet start(Class midletClass) throws Exception {
        boot();
        // A new in-memory store per start, so no test sees records another test left.
        common.setRecordStoreManager(new MemoryRecordStoreManager());
        common.getRecordStoreManager().init(common);
        return create(midletClass);
    }

    /** Starts a new MIDlet of that class on the record stores the last one left. */
    public static MIDlet create(Class midletClass) throws Exception {
        // A fresh context is set on this thread before the MIDlet is constructed, so the new
        // MIDlet is bound to it and not to an earlier one.
        MIDletBridge.setThreadMIDletContext(new MIDletContext());
        MIDlet midlet = (MIDlet) midletClass.newInstance();
        // startApp runs on the calling thread; create returns only after it does.
        MIDletBridge.getMIDletAccess(midlet).startApp();
        return midlet;
    }

    /** Waits up to twenty seconds for the condition a MIDlet's own thread makes true. */
    public static void await(String what, Condition condition) throws Exception {
        // 400 polls of 50 ms make the twenty seconds. A condition that turns true is seen up to 50
        // ms later.
        for (int i = 0; i < 400 && !condition.holds(); i++) {
            Thread.sleep(50);
        }
        // Checked once more, so a condition that turned true during the last sleep still passes.
        if (!condition.holds()) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /**
     * Synchronized so that tests starting at once cannot build two Commons.
     */
    private static synchronized void boot() {
        if (common != null) {
            return;
        }
        EmulatorContext context = new EmulatorContext() {
            private final DisplayComponent displayComponent = new NoUiDisplayComponent();
            private final InputMethod inputMethod = new J2SEInputMethod();
            private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
            private final FontManager fontManager = new J2SEFontManager();

            public DisplayComponent getDisplayComponent() {
                return displayComponent;
            }

            public InputMethod getDeviceInputMethod() {
                return inputMethod;
            }

            public DeviceDisplay getDeviceDisplay() {
                return deviceDisplay;
            }

            public FontManager getDeviceFontManager() {
                return fontManager;
            }

            public InputStream getResourceAsStream(String name) {
                return getClass().getResourceAsStream(name);
            }

            public boolean platformRequest(String url) {
                requests.add(url);
                // Under MIDP, false tells the MIDlet it need not exit before the request is
                // handled.
                return false;
            }
        };
        common = new Common(context) {
            public void notifyDestroyed(MIDletContext midletContext) {
                destroyed++;
            }
        };
        common.initParams(new ArrayList(), new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false), J2SEDevice.class);
    }
}
