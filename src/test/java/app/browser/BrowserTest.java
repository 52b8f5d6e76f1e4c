/*
 * Runs the Browser MIDlet inside the headless emulator and checks its engine, its Core status
 * statics and the NetworkInputStream handles the core opens. Before each test the statics are
 * reset through the Static registry, and a fresh Browser is started on empty in-memory record
 * stores. The listen helper starts a loopback ServerSocket that plays the remote side: it either
 * sends a fixed body and closes, or holds the connection open and sends nothing. After each test
 * the engine's timer is cancelled and the listening socket is closed, so neither outlives the
 * test. The assertions read static state, which is why the reset must come before every start.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.TimerTask;

import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import app.Emulator;

public class BrowserTest {
    private MIDlet browser;
    private ServerSocket server;

    @Before
    public void startBrowser() throws Exception {
        // What the runtime does to start the MIDlet again in the same VM.
        Static registry = new Static();
        // clear() drops the statics the previous test left, including Browser.engine, and
        // cinitclone() sets their starting values again; without both, the new start would meet
        // the last test's engine and flags.
        registry.clear();
        registry.cinitclone();
        // Emulator.start installs a new in-memory record store manager, so nothing an earlier test
        // saved is read back.
        browser = Emulator.start(Browser.class);
    }

    @After
    public void stop() throws Exception {
        Browser.engine.timer.cancel();
        // server is only set by tests that went through listen.
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void startCreatesOneEngineShownOnTheDisplayAndResumeKeepsIt() throws Exception {
        // The engine is read first; the wait then lasts until the MIDlet's start has made that
        // engine the current Displayable.
        final GameEngine engine = Browser.engine;
        Emulator.await("the engine's screen", new Emulator.Condition() {
            public boolean holds() {
                return Browser.display.getCurrent() == engine;
            }
        });
        // A pause then a resume must keep the very same engine and leave savedState unset, since
        // nothing was saved.
        MIDletAccess access = MIDletBridge.getMIDletAccess(browser);
        access.pauseApp();
        access.startApp();
        assertSame(engine, Browser.engine);
        assertNull(GameEngine.savedState);
    }

    @Test
    public void exitStopsTheLoadSavesTheStateAndTheNextStartRestoresIt() throws Exception {
        // An address to save and a running load at status index 7 are set up before the MIDlet is
        // destroyed.
        GameEngine.savedState = "http://localhost/".getBytes();
        Core.statusFlag = true;
        Core.statusIndex = 7;
        MIDletBridge.getMIDletAccess(browser).destroyApp(true);
        // destroyApp ends the load: statusIndex goes back to -1, started is cleared and the timer
        // is cancelled.
        assertEquals(-1, Core.statusIndex);
        assertFalse(Browser.started);
        assertTimerCancelled(true);

        // savedState is nulled so the check below can only pass if the next start reads the
        // address back from the record stores, which create keeps from the destroyed MIDlet.
        GameEngine.savedState = null;
        Emulator.create(Browser.class);
        assertEquals("http://localhost/", new String(GameEngine.savedState));
    }

    @Test
    public void keepTimerLeavesTheTimerRunningAndStatusIndexStaysWithoutALoad() throws Exception {
        // With keepTimer set and no load running, destroyApp leaves both the timer and statusIndex
        // as they were.
        Core.keepTimer = true;
        Core.statusIndex = 7;
        MIDletBridge.getMIDletAccess(browser).destroyApp(true);
        assertEquals(7, Core.statusIndex);
        assertTimerCancelled(false);
    }

    @Test
    public void smsKeepsDigitsAndLeadingPlusAndShowsTheResult() throws Exception {
        // The outbox path is passed through a system property; each message sent is written as
        // number, tab, text, newline.
        final File outbox = File.createTempFile("outbox", ".txt");
        System.setProperty("sms.outbox", outbox.getPath());
        // Worked example: "+1 (555) 0100 x+2" keeps its leading plus and the digits 1 5 5 5 0 1 0
        // 0 2, drops every other character, including the later '+', and gives +155501002.
        new SmsSender("+1 (555) 0100 x+2", "hi there").send();
        // send finishes on another thread; the engine's text shows the outcome, and the engine
        // stays the current screen.
        Emulator.await("SMS sent", new Emulator.Condition() {
            public boolean holds() {
                return "SMS sent".equals(Browser.engine.text);
            }
        });
        assertEquals("+155501002\thi there\n", read(outbox));
        assertSame(Browser.engine, Browser.display.getCurrent());

        // An address with no digit is refused by the messaging stand-in and nothing is sent.
        new SmsSender("none", "lost").send();
        Emulator.await("SMS not sent", new Emulator.Condition() {
            public boolean holds() {
                return "SMS not sent".equals(Browser.engine.text);
            }
        });
        // The outbox is unchanged by the refused send.
        assertEquals("+155501002\thi there\n", read(outbox));
    }

    @Test
    public void streamReadsThePageAndCloseClosesTheHandle() throws Exception {
        // serve opens a handle through the engine's core to a local server that writes the body
        // and then closes.
        NetworkInputStream in = serve("page body\n".getBytes());
        byte[] buffer = new byte[64];
        StringBuffer page = new StringBuffer();
        // Reads 64-byte chunks until read returns 0 or less; after the end, read() gives -1, yet
        // the handle stays open until close is called.
        for (int n = in.read(buffer, 0, buffer.length); n > 0; n = in.read(buffer, 0, buffer.length)) {
            page.append(new String(buffer, 0, n));
        }
        assertEquals("page body\n", page.toString());
        assertEquals(-1, in.read());
        assertTrue(in.isOpen());
        in.close();
        assertFalse(in.isOpen());
    }

    @Test
    public void engineShowsThePageAtTheAddressItOpens() throws Exception {
        // The saved address is what run loads: the title becomes that address, the text becomes
        // the body, and statusFlag is cleared once the load ends.
        String address = "socket://localhost:" + listen("hello\nworld".getBytes());
        GameEngine.savedState = address.getBytes();
        Browser.engine.run();
        assertEquals(address, Browser.engine.title);
        assertEquals("hello\nworld", Browser.engine.text);
        assertFalse(Core.statusFlag);

        // An address the platform can't open still ends the load, with the error shown.
        GameEngine.savedState = "nowhere".getBytes();
        Browser.engine.run();
        assertFalse(Core.statusFlag);
        assertTrue(Browser.engine.text.length() > 0);
    }

    @Test
    public void readTimesOutAndAReadClosedWhilePendingFails() throws Exception {
        // serve(null) keeps the connection open without sending, so a read can end only by timeout
        // or by close.
        NetworkInputStream in = serve(null);
        // With a timeout of 1, the read fails and getError reports "Timeout".
        in.core.timeout = 1;
        try {
            in.read();
            fail("read past the timeout");
        } catch (IOException expected) {
            assertEquals("Timeout", in.getError());
        }

        // A second handle is shut down from another thread after 200 ms while read blocks; read
        // must then throw, with getError matching the core's errorMessage.
        final NetworkInputStream pending = serve(null);
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(200);
                    pending.shutdown(true);
                } catch (Exception e) {
                }
            }
        }.start();
        try {
            pending.read();
            fail("read on a stream closed while pending");
        } catch (IOException expected) {
            assertEquals(pending.core.errorMessage, pending.getError());
        }
    }

    @Test
    public void abortLeavesStatus32AndBit16WhileLoading() throws Exception {
        // After abort the handle is closed and statusFlags reports 32; while Core.statusFlag marks
        // a load, bit 16 is added, giving 48.
        NetworkInputStream in = serve(null);
        in.abort();
        assertEquals(32, in.statusFlags());
        assertFalse(in.isOpen());
        Core.statusFlag = true;
        assertEquals(48, in.statusFlags());
    }

    @Test
    public void staticResetClearsEveryRegisteredClassAndAStartAgainMakesANewEngine() throws Exception {
        // Each kind of static gets a non-default value here, so the checks below show that clear()
        // brings every one back to false, 0 or null and drops the engine.
        GameEngine first = Browser.engine;
        Core.keepTimer = true;
        Core.statusFlag = true;
        Core.num1 = 3;
        GameEngine.savedState = new byte[1];
        Static registry = new Static();
        registry.clear();
        assertFalse(Core.keepTimer || Core.statusFlag || Browser.started);
        assertEquals(0, Core.num1);
        assertNull(GameEngine.savedState);
        assertNull(Browser.engine);
        // cinitclone restores the starting values; the first engine's timer is cancelled here
        // because stop() will only reach the engine created next.
        registry.cinitclone();
        first.timer.cancel();

        // create keeps the record stores but must still build a new engine rather than reuse the
        // first.
        Emulator.create(Browser.class);
        assertNotSame(first, Browser.engine);
    }

    // A stream on a handle the engine's core opened to a server on this machine that sends body
    // (or nothing, and keeps the connection open, when body is null).
    private NetworkInputStream serve(byte[] body) throws Exception {
        return Browser.engine.core.open("socket://localhost:" + listen(body));
    }

    /**
     * Port 0 lets the system pick a free port; the accept thread sends the body and closes, or
     * keeps the client socket open when body is null. The socket is kept in server so stop() can
     * close it.
     */
    private int listen(final byte[] body) throws Exception {
        server = new ServerSocket(0);
        final ServerSocket listening = server;
        new Thread() {
            public void run() {
                try {
                    Socket client = listening.accept();
                    if (body != null) {
                        OutputStream out = client.getOutputStream();
                        out.write(body);
                        client.close();
                    }
                } catch (IOException e) {
                }
            }
        }.start();
        return server.getLocalPort();
    }

    /**
     * A cancelled java.util.Timer throws IllegalStateException on schedule; otherwise the empty
     * task is queued a minute ahead and stop() cancels it, so either outcome shows whether the
     * timer was cancelled.
     */
    private void assertTimerCancelled(boolean cancelled) {
        try {
            Browser.engine.timer.schedule(new TimerTask() {
                public void run() {
                }
            }, 60000);
            assertFalse(cancelled);
        } catch (IllegalStateException e) {
            assertTrue(cancelled);
        }
    }

    /**
     * Reads the file's bytes into an array sized by its length and decodes them as UTF-8.
     */
    private static String read(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        byte[] data = new byte[(int) file.length()];
        in.read(data);
        in.close();
        return new String(data, "UTF-8");
    }
}
