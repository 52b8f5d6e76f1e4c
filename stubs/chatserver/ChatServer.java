// Stand-in for the chat service's server and sign-in (an outside service): keeps accounts, buddy groups, presence, offline messages, friend requests and the released client versions in memory (the message archive is Inbox), seeded from a data file and from REGISTER.
package chatserver;

import java.io.*;
import java.net.*;
import java.util.*;

/**
 * Speaks the chat line protocol (one request or reply per UTF-8 line, fields split by tabs, with
 * '\\', tab and newline written as "\\\\", "\\t", "\\n") on a loopback port, one thread per client.
 * Start: {@code java -cp target/classes chatserver.ChatServer [port] [dataFile]}. Nothing is written
 * back to the data file: registrations and changes last as long as the process.
 */
public class ChatServer {
    /** Status codes clients send; lists show an available user as ONLINE. */
    private static final int OFFLINE = 0, AVAILABLE = 1, ONLINE = 2;

    private static class Account {
        int id, network, status;
        String nick, password, name, server = "1";
        final List<Group> groups = new ArrayList<Group>();
        final List<String[]> offline = new ArrayList<String[]>();  // {from, time, text}
        final List<String[]> requests = new ArrayList<String[]>(); // friend requests {from, text}
        Session session;
    }

    private static class Group {
        int id;
        String name;
        final List<String> buddies = new ArrayList<String>();
    }

    private final int requestedPort;
    private final String dataFile;
    private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    /** The gift shop and billing; the media store and the message archive. */
    public final Shop shop = new Shop();
    private final MediaStore media = new MediaStore();
    private final Inbox inbox = new Inbox();
    /** The released versions of the client by number, each {"VERSION", number, name, released}; the newest. */
    private final Map<String, String[]> versions = new HashMap<String, String[]>();
    private String[] newest;
    private int nextAccountId = 1, nextGroupId = 1;
    private ServerSocket serverSocket;
    private Thread acceptThread;

    public ChatServer(int port, String dataFile) {
        this.requestedPort = port;
        this.dataFile = dataFile;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5222;
        ChatServer server = new ChatServer(port, args.length > 1 ? args[1] : "stubs/chatserver/accounts.txt");
        server.start();
        System.out.println("chat server on localhost:" + server.getPort() + ", " + server.accounts.size() + " accounts");
        server.acceptThread.join();
    }

    /** Reads the data file, binds the loopback port and accepts clients in a background thread. */
    public void start() throws IOException {
        load();
        serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getByName("localhost"));
        acceptThread = new Thread(new Runnable() {
            public void run() {
                while (!serverSocket.isClosed()) {
                    try {
                        Session s = new Session(serverSocket.accept());
                        Thread t = new Thread(s, "chat client");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        // a client that failed to connect
                    }
                }
            }
        }, "chat accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    // ---- data file ----

    private void load() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(dataFile), "UTF-8"))) {
            int lineNo = 0;
            for (String line; (line = in.readLine()) != null; ) {
                lineNo++;
                if (line.trim().length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] f = split(line);
                try {
                    loadRecord(f);
                } catch (RuntimeException e) {
                    throw new IOException(dataFile + ":" + lineNo + ": bad record (" + e.getMessage() + ")");
                }
            }
        }
    }

    private synchronized void loadRecord(String[] f) {
        if (f[0].equals("ACCOUNT")) {
            Account a = new Account();
            a.id = Integer.parseInt(f[1]);
            a.network = Integer.parseInt(f[2]);
            a.nick = f[3];
            a.password = f[4];
            if (a.password.length() == 0) {
                throw new IllegalArgumentException("empty password");
            }
            a.status = Integer.parseInt(f[5]);
            a.name = f[6];
            accounts.put(a.nick, a);
            nextAccountId = Math.max(nextAccountId, a.id + 1);
        } else if (f[0].equals("GROUP")) {
            Group g = new Group();
            g.id = Integer.parseInt(f[2]);
            g.name = f[3];
            for (int i = 4; i < f.length; i++) {
                g.buddies.add(known(f[i]).nick);
            }
            known(f[1]).groups.add(g);
            nextGroupId = Math.max(nextGroupId, g.id + 1);
        } else if (f[0].equals("OFFLINE")) {
            known(f[1]).offline.add(new String[] {known(f[2]).nick, String.valueOf(Long.parseLong(f[3])), f[4]});
            inbox.add(known(f[2]).nick, known(f[1]).nick, f[3], f[4]);
        } else if (f[0].equals("REQUEST")) {
            known(f[1]).requests.add(new String[] {known(f[2]).nick, f[3]});
        } else if (f[0].equals("VERSION")) {
            versions.put(f[1], f);
            if (newest == null || Integer.parseInt(f[1]) > Integer.parseInt(newest[1])) {
                newest = f;
            }
        } else if (shop.load(f)) { // ITEMGROUP, ITEM, WALLET and PAGE: the shop's records
        } else {
            throw new IllegalArgumentException("unknown record " + f[0]);
        }
    }

    private Account known(String nick) {
        Account a = accounts.get(nick);
        if (a == null) {
            throw new IllegalArgumentException("unknown nick " + nick);
        }
        return a;
    }

    // ---- line format ----

    static String[] split(String line) {
        String[] f = line.split("\t", -1);
        for (int i = 0; i < f.length; i++) {
            StringBuilder b = new StringBuilder();
            String s = f[i];
            for (int j = 0; j < s.length(); j++) {
                char c = s.charAt(j);
                if (c == '\\' && j + 1 < s.length()) {
                    c = s.charAt(++j);
                    c = c == 't' ? '\t' : c == 'n' ? '\n' : c;
                }
                b.append(c);
            }
            f[i] = b.toString();
        }
        return f;
    }

    static String join(String[] fields) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                b.append('\t');
            }
            String s = fields[i];
            for (int j = 0; j < s.length(); j++) {
                char c = s.charAt(j);
                b.append(c == '\\' ? "\\\\" : c == '\t' ? "\\t" : c == '\n' ? "\\n" : String.valueOf(c));
            }
        }
        return b.append('\n').toString();
    }

    // ---- requests ----

    /** The status others see: 0 when signed off or invisible, 2 when available, else the code. */
    private static int shown(Account a) {
        if (a.session == null || a.status == OFFLINE) {
            return OFFLINE;
        }
        return a.status == AVAILABLE ? ONLINE : a.status;
    }

    private synchronized void handle(Session s, String[] f) {
        String cmd = f[0];
        Account me = s.account;
        String[] shownFields = f.clone();
        int secret = cmd.equals("LOGIN") ? 3 : cmd.equals("REGISTER") ? 2 : f.length;
        if (secret < f.length) {
            shownFields[secret] = "***";
        }
        System.out.println("[chat] " + (me == null ? "-" : me.nick) + ": " + join(shownFields).trim().replace('\t', ' '));
        if (cmd.equals("LOGIN")) {
            login(s, f);
        } else if (cmd.equals("REGISTER")) {
            register(s, f);
        } else if (cmd.equals("FORGOT")) {
            Account a = f.length > 1 ? accounts.get(f[1]) : null;
            if (a == null) {
                s.send("FORGOT", "ERR", "Unknown nick!");
            } else {
                s.send("FORGOT", "OK", a.password.charAt(0) + " (" + a.password.length() + " characters)");
            }
        } else if (me == null) {
            s.send(cmd, "ERR", "Not signed in!");
        } else if (cmd.equals("MSG") && f.length > 2) {
            deliver(s, f[1], f[2]);
        } else if (cmd.equals("STATUS") && f.length > 1 && f[1].matches("[0-3]")) {
            me.status = Integer.parseInt(f[1]);
            pushPresence(me);
        } else if (cmd.equals("NAME") && f.length > 1) {
            me.name = f[1];
            s.send("NAME", "OK", me.name);
            pushPresence(me);
        } else if (cmd.equals("PROFILE") && f.length > 1) {
            Account a = accounts.get(f[1]);
            if (a == null) {
                s.send("PROFILE", "ERR", "Unknown nick: " + f[1]);
            } else {
                int count = 0;
                for (Group g : a.groups) {
                    count += g.buddies.size();
                }
                s.send("PROFILE", a.nick, shown(a), a.name, a.server, count);
            }
        } else if (cmd.equals("SERVER") && f.length > 1) {
            if (f[1].trim().length() == 0) {
                s.send("SERVER", "ERR", "Enter a server!");
            } else {
                me.server = f[1].trim();
                s.send("SERVER", "OK", me.server);
            }
        } else if (cmd.equals("ANSWER") && f.length > 3) {
            answer(s, f[1], f[2], f[3]);
        } else if (inbox.handles(me.nick, f)) { // the message archive (Inbox)
            for (Object[] r : inbox.handle(me.nick, f)) {
                s.send(r);
            }
        } else if (shop.handles(cmd)) { // the gift shop and billing (Shop): lines to this user or another
            relay(shop.handle(me.nick, f, accounts.keySet()));
        } else if (cmd.equals("BROADCAST") && f.length > 2) {
            for (int i = 2; i < f.length; i++) {
                deliver(s, f[i], f[1]);
            }
        } else if (MediaStore.handles(cmd)) { // pictures uploaded, sent and fetched (MediaStore): lines to this user or another
            relay(media.handle(me.nick, f, accounts.keySet()));
        } else if (cmd.equals("LOGOUT")) {
            signOff(s);
            s.close();
        } else {
            s.send(cmd, "ERR", "Bad request!");
        }
    }

    private void login(Session s, String[] f) {
        Account a = f.length > 3 ? accounts.get(f[2]) : null;
        if (a == null || !f[1].equals(String.valueOf(a.network)) || !a.password.equals(f[3])) {
            s.send("LOGIN", "ERR", "Invalid nick or password!");
            return;
        }
        signOff(s);
        if (a.session != null) { // signed in elsewhere: that connection ends, the sign-in moves here
            a.session.account = null;
            a.session.close();
        }
        a.session = s;
        s.account = a;
        if (a.status == OFFLINE) {
            a.status = AVAILABLE;
        }
        s.send("LOGIN", "OK", a.nick, a.status, a.name);
        String[] mine = f.length > 4 ? versions.get(f[4]) : null;
        if (mine != null) { // the newest version, and when the client's own came out
            s.send("VERSION", newest[1], newest[2], newest[3], mine[3]);
        }
        for (Group g : a.groups) {
            s.send("GROUP", g.id, g.name);
            for (String nick : g.buddies) {
                Account b = accounts.get(nick);
                s.send("BUDDY", g.id, nick, shown(b), b.name);
            }
        }
        s.send("LISTEND");
        for (String[] m : a.offline) {
            s.send("OFFLINE", m[0], m[1], m[2]);
        }
        a.offline.clear();
        for (String[] r : a.requests) {
            s.send("PROMPT", accounts.get(r[0]).id, r[0], r[1]);
        }
        pushPresence(a);
    }

    private void register(Session s, String[] f) {
        String nick = f.length > 1 ? f[1] : "";
        if (nick.length() == 0) {
            s.send("REGISTER", "ERR", "Enter your nick!");
        } else if (!nick.matches("[^\\s\\\\]+")) {
            s.send("REGISTER", "ERR", "A nick has no spaces or backslashes!");
        } else if (accounts.containsKey(nick)) {
            s.send("REGISTER", "ERR", "Nick " + nick + " is taken!");
        } else if (f.length < 3 || f[2].length() == 0) {
            s.send("REGISTER", "ERR", "Enter password!");
        } else {
            Account a = new Account();
            a.id = nextAccountId++;
            a.nick = nick;
            a.password = f[2];
            a.name = nick;
            a.status = AVAILABLE;
            friends(a);
            accounts.put(nick, a);
            s.send("REGISTER", "OK", nick);
        }
    }

    /** Sends each line {nick, field...} to that nick while it is online. */
    private void relay(List<String[]> lines) {
        for (String[] r : lines) {
            Account to = accounts.get(r[0]);
            if (to != null && to.session != null) {
                to.session.send((Object[]) Arrays.copyOfRange(r, 1, r.length));
            }
        }
    }

    /** Relays text to an online recipient or keeps it as an offline message. */
    private void deliver(Session s, String to, String text) {
        Account b = accounts.get(to);
        if (b == null) {
            s.send("MSG", "ERR", "Unknown nick: " + to);
            return;
        }
        String time = String.valueOf(System.currentTimeMillis());
        String[] kept = inbox.add(s.account.nick, b.nick, time, text); // {message id, thread id}
        if (b.session != null) {
            b.session.send("MSG", s.account.nick, time, text, kept[0], kept[1]);
        } else {
            b.offline.add(new String[] {s.account.nick, time, text});
        }
        s.send("SENT", to, time);
    }

    private void answer(Session s, String userId, String token, String flags) {
        Account me = s.account;
        for (String[] r : me.requests) {
            Account from = accounts.get(r[0]);
            if (r[0].equals(token) && String.valueOf(from.id).equals(userId)) {
                me.requests.remove(r);
                if (flags.equals("1")) {
                    befriend(me, from);
                    befriend(from, me);
                }
                s.send("ANSWER", "OK", token);
                return;
            }
        }
        s.send("ANSWER", "ERR", "No such request!");
    }

    /** Puts buddy into owner's "Friends" group and tells owner when online. */
    private void befriend(Account owner, Account buddy) {
        Group g = friends(owner);
        if (!g.buddies.contains(buddy.nick)) {
            g.buddies.add(buddy.nick);
        }
        if (owner.session != null) {
            owner.session.send("BUDDY", g.id, buddy.nick, shown(buddy), buddy.name);
        }
    }

    /** The account's "Friends" group, made (and announced with a GROUP line) when missing. */
    private Group friends(Account a) {
        for (Group g : a.groups) {
            if (g.name.equals("Friends")) {
                return g;
            }
        }
        Group g = new Group();
        g.id = nextGroupId++;
        g.name = "Friends";
        a.groups.add(g);
        if (a.session != null) {
            a.session.send("GROUP", g.id, g.name);
        }
        return g;
    }

    /** Sends a's presence to every other online user who has a as a buddy. */
    private void pushPresence(Account a) {
        for (Account o : accounts.values()) {
            if (o.session == null || o == a) {
                continue;
            }
            for (Group g : o.groups) {
                if (g.buddies.contains(a.nick)) {
                    o.session.send("PRESENCE", a.nick, shown(a), a.name);
                    break;
                }
            }
        }
    }

    /** Ends the session's sign-in (if it is still the account's current one) and tells the watchers. */
    private synchronized void signOff(Session s) {
        Account a = s.account;
        s.account = null;
        if (a != null && a.session == s) {
            a.session = null;
            pushPresence(a);
        }
    }

    /** One client connection; its thread reads requests until the socket closes. */
    private class Session implements Runnable {
        private final Socket socket;
        private final Writer out;
        Account account;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
        }

        public void run() {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.length() > 0) {
                        handle(this, split(line));
                    }
                }
            } catch (IOException e) {
                // connection dropped
            } finally {
                if (account != null) {
                    System.out.println("[chat] " + account.nick + ": disconnected");
                }
                signOff(this);
                close();
            }
        }

        synchronized void send(Object... values) {
            String[] fields = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                fields[i] = String.valueOf(values[i]);
            }
            try {
                out.write(join(fields));
                out.flush();
            } catch (IOException e) {
                close(); // the reader thread then signs the client off
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
