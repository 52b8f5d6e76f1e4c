package app.browser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The browser's core: background tasks, saved records, the text table and the connections a page
 * load opens. An instance keeps each open connection under an int handle that a
 * NetworkInputStream reads through. The statics are reset by Static.clears(5), so any new static
 * here needs a matching reset there.
 */
public final class Core {
    /**
     * Static.clears(5) resets these, keepTimer, statusFlag and statusIndex, so any new static also
     * needs a reset there.
     */
    public static int num1, num2, num3, num4, num5, num6, num7, num8, num9, num10, num11, num12,
            num13, num14, num15, num16, num17, num18, num19, num20, num21, num22, num23, num24,
            num25, num26, num27, num28, num29, num30, num31, num32, num33, num34, num35, num36,
            num37, num38, num39, num40, num41, num42, num43, num44, num45, num46, num47, num48,
            num49, num50, num51, num52, num53, num54;
    public static long long1, long2, long3, long4, long5, long6;
    public static boolean flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10,
            flag11, flag12, flag13, flag14, flag15, flag16, flag17, flag18, flag19, flag20, flag21,
            flag22, flag23, flag24, flag25, flag26, flag27, flag28, flag29, flag30, flag31, flag32,
            flag33, flag34, flag35, flag36, flag37, flag38, flag39, flag40, flag41, flag42, flag43,
            flag44, flag45, flag46, flag47, flag48, flag49, flag50, flag51, flag52, flag53, flag54,
            flag55, flag56, flag57, flag58, flag59, flag60, flag61, flag62, flag63, flag64, flag65,
            flag66, flag67, flag68, flag69, flag70, flag71, flag72, flag73, flag74, flag75, flag76,
            flag77, flag78, flag79, flag80, flag81, flag82, flag83, flag84, flag85, flag86, flag87,
            flag88, flag89, flag90, flag91, flag92, flag93, flag94, flag95, flag96, flag97, flag98;
    public static Object obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9, obj10, obj11, obj12,
            obj13, obj14, obj15, obj16, obj17, obj18, obj19, obj20, obj21, obj22, obj23, obj24,
            obj25, obj26, obj27, obj28, obj29, obj30, obj31, obj32, obj33, obj34, obj35, obj36,
            obj37, obj38, obj39, obj40, obj41, obj42, obj43, obj44, obj45, obj46, obj47, obj48,
            obj49, obj50, obj51, obj52, obj53, obj54, obj55, obj56, obj57, obj58, obj59, obj60,
            obj61, obj62, obj63, obj64, obj65, obj66, obj67, obj68, obj69, obj70, obj71, obj72,
            obj73;
    // When set, destroyApp leaves the engine's timer running.
    public static boolean keepTimer;
    // Set while a page load runs: the engine shows its loading indicator.
    public static boolean statusFlag;
    // The loading indicator's frame, advanced by the engine's timer while statusFlag is set.
    public static int statusIndex;

    /**
     * True while at least one connection is held: open sets it, and command 6 clears it once the
     * last handle closes.
     */
    public boolean connected;
    /**
     * The message of the last failed read, which fill sets before it marks the stream closed.
     */
    public String errorMessage;
    // Polling rounds of about a second each that a read waits before it ends as timed out.
    public int timeout = 30;
    /**
     * Both tables are keyed by the same Integer handle. open adds to both and command 6 removes
     * from both, so they hold the same handles.
     */
    private final Hashtable connections = new Hashtable();
    private final Hashtable inputs = new Hashtable();
    /**
     * Handles start at 1 and come from a pre-increment, so a handle is never reused within one
     * Core.
     */
    private int lastHandle;

    static {
        // Registers id 5, the id that Static.cinitclones and Static.clears dispatch to this class.
        Static.regClass(5);
        cinitclone();
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }

    // Runs the task on a thread of its own, so network and messaging calls don't block the caller.
    public static void start(Runnable task) {
        new Thread(task).start();
    }

    /**
     * Closes every connection the engine's core holds. The final stop (endLoad) also ends the load
     * that may be running.
     */
    public static void stop(boolean endLoad) {
        // Browser.engine must already be set, since the connections are reached through it.
        Core core = Browser.engine.core;
        Enumeration handles = core.connections.keys();
        while (handles.hasMoreElements()) {
            core.sendCommand(((Integer) handles.nextElement()).intValue(), 6);
        }
        if (endLoad) {
            statusFlag = false;
        }
    }

    // Keeps data as the one record of the record store of that name; null leaves the store as it is.
    public static void save(String name, byte[] data) {
        if (data == null) {
            return;
        }
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            try {
                // RMS gives the first record added the id 1, so this store only ever holds record
                // 1, which setRecord then overwrites.
                if (store.getNumRecords() == 0) {
                    store.addRecord(data, 0, data.length);
                } else {
                    store.setRecord(1, data, 0, data.length);
                }
            } finally {
                // Each open is matched by a close, even when the write fails.
                store.closeRecordStore();
            }
        } catch (RecordStoreException e) {
        }
    }

    // What save kept under that name, or null when nothing was saved.
    public static byte[] load(String name) {
        try {
            // false creates no store. A missing store, or one without record 1, throws a
            // RecordStoreException and so gives null.
            RecordStore store = RecordStore.openRecordStore(name, false);
            try {
                return store.getRecord(1);
            } finally {
                store.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            return null;
        }
    }

    // Text id of the table texts.txt, whose lines are "id=text"; "" when the id has no line.
    public static String getText(int id) {
        // The key includes '=', so that id 1 matches "1=..." and not "12=...".
        String key = id + "=";
        try {
            InputStreamReader reader = new InputStreamReader(Core.class.getResourceAsStream("texts.txt"), "UTF-8");
            try {
                StringBuffer line = new StringBuffer();
                for (int c = reader.read(); ; c = reader.read()) {
                    // End of file also ends a line, so a last line without a newline is still
                    // checked.
                    if (c == -1 || c == '\n') {
                        if (line.toString().startsWith(key)) {
                            return line.toString().substring(key.length());
                        }
                        if (c == -1) {
                            break;
                        }
                        line.setLength(0);
                    } else if (c != '\r') {
                        line.append((char) c);
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
        }
        // A read error also ends here with "".
        return "";
    }

    /**
     * A null connection is ignored and close errors are swallowed.
     */
    public static void closeConnection(Connection connection) {
        if (connection != null) {
            try {
                connection.close();
            } catch (IOException e) {
            }
        }
    }

    // Opens a connection (socket:// or http://) and returns a stream on its new handle.
    public NetworkInputStream open(String url) throws IOException {
        StreamConnection connection = (StreamConnection) Connector.open(url);
        InputStream in;
        try {
            in = connection.openInputStream();
        } catch (IOException e) {
            // A stream that fails to open closes its connection before the error is passed on,
            // since no handle would ever close it.
            closeConnection(connection);
            throw e;
        }
        // A handle is registered only after its stream opened, so every handle has both a
        // connection and an input.
        Integer handle = new Integer(++lastHandle);
        connections.put(handle, connection);
        inputs.put(handle, in);
        connected = true;
        NetworkInputStream stream = new NetworkInputStream();
        stream.core = this;
        stream.handle = handle.intValue();
        return stream;
    }

    // Command 6 closes the handle's stream and connection.
    public void sendCommand(int handle, int command) {
        if (command == 6) {
            Integer key = new Integer(handle);
            // Both entries are removed, so a second command 6 on the same handle, or one on an
            // unknown handle, does nothing.
            InputStream in = (InputStream) inputs.remove(key);
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            closeConnection((Connection) connections.remove(key));
            // The value stays true while other handles remain open.
            connected = !connections.isEmpty();
        }
    }

    // Starts the stream's pending read on a task; fill hands the buffer back when it is done.
    public static void beginRead(final NetworkInputStream stream) {
        // The count is reset, so each read gets the full timeout again.
        stream.count = 0;
        start(new Runnable() {
            public void run() {
                stream.core.fill(stream);
            }
        });
    }

    private void fill(NetworkInputStream stream) {
        // A handle closed while this task waited to run has no input, and ends as the error
        // "Closed".
        InputStream in = (InputStream) inputs.get(new Integer(stream.handle));
        int n = -1;
        String error = null;
        try {
            if (in == null) {
                throw new IOException("Closed");
            }
            n = in.read(stream.buffer, stream.offset, stream.length);
        } catch (IOException e) {
            // Some exceptions carry no message, and toString still gives the class name.
            error = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        // The result is set under the core's lock, the same one waitFor waits on, so the waiter
        // sees it once woken.
        synchronized (this) {
            if (error != null) {
                errorMessage = error;
                stream.closed = true;
            } else {
                // n is -1 at end of stream. A null buffer marks the read as done, which waitFor
                // tests.
                stream.length = n;
                stream.buffer = null;
            }
            notifyAll();
        }
    }

    // Counts one polling round of the stream's pending read; past timeout the read ends timed out.
    public void poll(NetworkInputStream stream) {
        // With timeout 30, the 31st round ends the read. Nothing is notified, and waitFor's next
        // check sees closed.
        if (++stream.count > timeout) {
            synchronized (this) {
                stream.timedOut = true;
                stream.closed = true;
            }
        }
    }

    // Waits up to ms for the stream's pending read to end.
    public static void waitFor(NetworkInputStream stream, int ms) {
        Core core = stream.core;
        synchronized (core) {
            // Checked under the lock before waiting, so a read that ended first is not waited for
            // again.
            if (stream.buffer != null && !stream.closed) {
                try {
                    // The wait can also end early through wake or the ms limit, so callers check
                    // the stream again.
                    core.wait(ms);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    public synchronized void wake() {
        notifyAll();
    }

    // Redraws the engine's screen so a changed status shows; now (true) waits for the redraw.
    public static void update(boolean now) {
        // engine is null until a GameEngine is built, and then nothing is redrawn.
        GameEngine engine = Browser.engine;
        if (engine != null) {
            engine.repaint();
            if (now) {
                // Blocks until the pending paint has run.
                engine.serviceRepaints();
            }
        }
    }
}
