package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import javax.microedition.io.StreamConnection;

/**
 * A socket to the chat server: one UTF-8 text line per message. A reader thread opens the socket,
 * sends the lines queued while it was opening, then hands every line it reads to the listener
 * (ChatController). Each network signs in over its own connection; the statics describe the
 * main network's one (instance).
 */
public class Connection implements Runnable {
    public static boolean closed;
    public static boolean compressed;
    public static boolean connected;
    public static boolean connecting;
    public static String host;
    public static InputStream input;
    public static Connection instance;
    public static long lastActivity;
    public static ChatController listener;
    public static OutputStream output;
    // set while the main network signs in again by itself (no wait box, no tab switch)
    public static boolean reconnect;
    public static boolean secure;
    public static String sessionId;
    public static StreamConnection socket;
    public static boolean waiting;

    // the network whose account signs in over this connection
    final byte network;

    private String address;
    private StreamConnection stream;
    private InputStream in;
    private OutputStream out;
    private boolean open;
    // set once closed by close() or by a failure; no line is sent or handed on after that
    private boolean ended;
    // lines sent before the socket was open
    private Vector queue;

    static {
        Static.regClass(39);
        cinitclone();
    }

    /**
     * Starts connecting to the server of the setting; lines sent meanwhile go out once it is open.
     */
    static Connection open(byte network) {
        // Only network 0 touches the statics; any other connection is known only through the
        // returned object.
        Connection connection = new Connection(network);
        if (network == 0) {
            // The old main connection is closed first, then closed is cleared for the new one.
            if (instance != null) {
                instance.close();
            }
            instance = connection;
            closed = false;
            connected = false;
            connecting = true;
            host = connection.address;
            secure = host.startsWith("ssl://");
        }
        new Thread(connection).start();
        return connection;
    }

    private Connection(byte network) {
        this.network = network;
        address = serverAddress();
        queue = new Vector();
        // Every connection sets the same shared listener.
        listener = ChatController.getInstance();
    }

    /**
     * The server address: the MIDlet's "Chat-Server" property, else the system property
     * chat.server, else this machine. A bare host:port gets the socket:// scheme.
     */
    static String serverAddress() {
        String value = null;
        if (OlaMEMIDlet.instance != null) {
            value = OlaMEMIDlet.instance.getAppProperty("Chat-Server");
        }
        if (value == null || value.trim().length() == 0) {
            value = System.getProperty("chat.server");
        }
        if (value == null || value.trim().length() == 0) {
            value = "socket://localhost:5222";
        }
        value = value.trim();
        if (value.indexOf("://") < 0) {
            value = "socket://" + value;
        }
        return value;
    }

    // True until the connection is closed or fails.
    synchronized boolean isLive() {
        return !ended;
    }

    // Writes one line, or queues it while the socket is still opening.
    public synchronized void send(String line) {
        // Lines sent after the end are dropped silently.
        if (ended) {
            return;
        }
        // Queued in order; run writes them before anything sent after the socket opened.
        if (!open) {
            queue.addElement(line);
            return;
        }
        try {
            write(line);
        } catch (IOException e) {
            // the reader thread sees the broken socket and reports it
            closeStreams();
        }
    }

    private void write(String line) throws IOException {
        // Each line goes out with "\n" added, so a line holding "\n" reaches the server as two
        // lines.
        byte[] data = (line + "\n").getBytes("UTF-8");
        out.write(data);
        out.flush();
        // Shared by all connections; any write or read updates it.
        lastActivity = System.currentTimeMillis();
    }

    // Ends the connection without reporting it: the owner asked for it.
    public void close() {
        close(null);
    }

    /**
     * Sends a last line (when open) and ends the connection; the server closing its side after
     * that line is not reported either.
     */
    void close(String lastLine) {
        // ended is set under the lock so send and run see it; a second close returns at once.
        synchronized (this) {
            if (ended) {
                return;
            }
            ended = true;
            queue.removeAllElements();
            // The last line goes out only on an open socket; queued lines are dropped, not sent.
            if (open && lastLine != null) {
                try {
                    write(lastLine);
                } catch (IOException e) {
                    // closing anyway
                }
            }
        }
        if (this == instance) {
            closed = true;
        }
        // Streams are closed outside the lock, so a read blocked in run fails and the thread ends
        // without a report, as ended is already set.
        closeStreams();
    }

    private void closeStreams() {
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException e) {
            // already closed
        }
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            // already closed
        }
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // already closed
        }
        // Only the main connection clears the shared flags.
        if (this == instance) {
            connected = false;
            connecting = false;
        }
    }

    /**
     * Opens the socket, then reads lines until it closes. A connection that ends without close()
     * is reported to the listener, saying whether it had been open.
     */
    public void run() {
        boolean wasOpen = false;
        try {
            // Blocks until the socket opens or fails; the third argument asks for timeout
            // exceptions.
            stream = (StreamConnection) javax.microedition.io.Connector.open(address, javax.microedition.io.Connector.READ_WRITE, true);
            in = stream.openInputStream();
            out = stream.openOutputStream();
            // A close() that came while opening has set ended; the new streams are closed and
            // nothing is reported.
            synchronized (this) {
                if (ended) {
                    closeStreams();
                    return;
                }
                open = true;
                wasOpen = true;
                // Flushed under the lock, so a concurrent send waits and keeps its place after the
                // queued lines.
                for (int i = 0; i < queue.size(); i++) {
                    write((String) queue.elementAt(i));
                }
                queue.removeAllElements();
            }
            // The statics change only after the queue is flushed.
            if (this == instance) {
                socket = stream;
                input = in;
                output = out;
                connecting = false;
                connected = true;
            }
            readLines();
        } catch (IOException e) {
            // refused, or dropped: reported below
        } catch (SecurityException e) {
            // the platform refused the socket: reported below
        }
        // dropped is true only when close() never ran; setting ended here makes later sends do
        // nothing.
        boolean dropped;
        synchronized (this) {
            dropped = !ended;
            ended = true;
            open = false;
            queue.removeAllElements();
        }
        closeStreams();
        if (dropped) {
            // wasOpen false means the socket never opened.
            listener.connectionEnded(this, wasOpen);
        }
    }

    private void readLines() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        byte[] chunk = new byte[512];
        int count;
        // Ends when read returns -1; bytes after the last "\n" are dropped.
        while ((count = in.read(chunk)) > 0) {
            lastActivity = System.currentTimeMillis();
            for (int i = 0; i < count; i++) {
                // Bytes gather until "\n" and are decoded as a whole, so a UTF-8 character split
                // across chunks decodes intact.
                if (chunk[i] != '\n') {
                    line.write(chunk[i]);
                    continue;
                }
                String text = new String(line.toByteArray(), "UTF-8");
                line.reset();
                // A line ending "\r\n" loses its "\r" too.
                if (text.endsWith("\r")) {
                    text = text.substring(0, text.length() - 1);
                }
                // Empty lines are skipped; isLive is checked per line, so nothing is handed on
                // after close().
                if (text.length() > 0 && isLive()) {
                    try {
                        listener.receive(network, text);
                    } catch (RuntimeException e) {
                        // one bad line must not end the connection
                        Log.debug(Connection.class, "Cannot handle line: " + e);
                    }
                }
            }
        }
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
