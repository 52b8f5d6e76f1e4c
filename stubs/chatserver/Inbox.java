// Stand-in for the chat service's message archive (an outside service): keeps every message two users exchange, a thread per pair, in memory, and hands a user's threads and messages back.
package chatserver;

import java.util.*;

/**
 * The archive requests of a signed-in user (one ChatServer line each):
 * <pre>
 *   INBOX                    -&gt; BOX &lt;threadId&gt; &lt;buddy&gt; &lt;count&gt; per thread of the user, then BOXEND
 *   ITEMS &lt;threadId&gt; &lt;from&gt;  -&gt; MAIL &lt;threadId&gt; &lt;messageId&gt; &lt;sender&gt; &lt;time&gt; &lt;text&gt; for ten messages,
 *                               newest first, from the from-th on, then MAILEND &lt;threadId&gt;
 *   MAILDEL &lt;threadId&gt; &lt;messageId&gt; -&gt; MAILDEL OK &lt;threadId&gt; &lt;messageId&gt;: gone from the user's view
 * </pre>
 * Thread ids start at 1001, apart from the shop's group ids, which ITEMS also loads (Shop).
 */
final class Inbox {
    private static class Thread {
        int id;
        String a, b;
        final List<String[]> messages = new ArrayList<String[]>(); // {id, sender, time, text}, oldest first
        final Set<String> deletedByA = new HashSet<String>(), deletedByB = new HashSet<String>();
    }

    private final List<Thread> threads = new ArrayList<Thread>();
    private int nextMessage = 1;

    /** Keeps a message; its id and its thread's id come back. */
    synchronized String[] add(String from, String to, String time, String text) {
        Thread t = thread(from, to);
        String id = String.valueOf(nextMessage++);
        t.messages.add(new String[] {id, from, time, text});
        return new String[] {id, String.valueOf(t.id)};
    }

    /** True for INBOX and MAILDEL, and for ITEMS of one of the nick's threads. */
    synchronized boolean handles(String nick, String[] f) {
        return f[0].equals("INBOX") || f[0].equals("MAILDEL") || (f[0].equals("ITEMS") && f.length > 1 && find(nick, f[1]) != null);
    }

    /** Answers a request of the nick: the lines to send it. */
    synchronized List<Object[]> handle(String nick, String[] f) {
        List<Object[]> out = new ArrayList<Object[]>();
        if (f[0].equals("INBOX")) {
            for (Thread t : threads) {
                if (t.a.equals(nick) || t.b.equals(nick)) {
                    out.add(new Object[] {"BOX", t.id, t.a.equals(nick) ? t.b : t.a, visible(t, nick).size()});
                }
            }
            out.add(new Object[] {"BOXEND"});
        } else if (f[0].equals("ITEMS")) {
            Thread t = find(nick, f[1]);
            List<String[]> shown = visible(t, nick);
            int from = f.length > 2 && f[2].matches("\\d{1,9}") ? Integer.parseInt(f[2]) : 0;
            for (int i = shown.size() - 1 - from; i >= 0 && i >= shown.size() - from - 10; i--) {
                String[] m = shown.get(i);
                out.add(new Object[] {"MAIL", t.id, m[0], m[1], m[2], m[3]});
            }
            out.add(new Object[] {"MAILEND", t.id});
        } else {
            Thread t = f.length > 2 ? find(nick, f[1]) : null;
            boolean held = false;
            for (String[] m : t == null ? new ArrayList<String[]>() : visible(t, nick)) {
                held |= m[0].equals(f[2]);
            }
            if (!held) {
                out.add(new Object[] {"MAILDEL", "ERR", "No such message!"});
            } else {
                (t.a.equals(nick) ? t.deletedByA : t.deletedByB).add(f[2]);
                out.add(new Object[] {"MAILDEL", "OK", t.id, f[2]});
            }
        }
        return out;
    }

    private Thread thread(String x, String y) {
        for (Thread t : threads) {
            if ((t.a.equals(x) && t.b.equals(y)) || (t.a.equals(y) && t.b.equals(x))) {
                return t;
            }
        }
        Thread t = new Thread();
        t.id = 1001 + threads.size();
        t.a = x;
        t.b = y;
        threads.add(t);
        return t;
    }

    private Thread find(String nick, String id) {
        for (Thread t : threads) {
            if (String.valueOf(t.id).equals(id) && (t.a.equals(nick) || t.b.equals(nick))) {
                return t;
            }
        }
        return null;
    }

    // The thread's messages the nick has not deleted, oldest first.
    private static List<String[]> visible(Thread t, String nick) {
        Set<String> deleted = t.a.equals(nick) ? t.deletedByA : t.deletedByB;
        List<String[]> shown = new ArrayList<String[]>();
        for (String[] m : t.messages) {
            if (!deleted.contains(m[0])) {
                shown.add(m);
            }
        }
        return shown;
    }
}
