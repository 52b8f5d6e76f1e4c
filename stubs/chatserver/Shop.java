// Stand-in for the gift shop's server and for billing (outside services): item groups and items, each user's wallet (account id, balance, owned items), purchases that billing leaves unpaid, gifts between users and the shop's pages.
package chatserver;

import java.util.*;

/**
 * The shop part of the chat server stand-in. ChatServer hands it the shop's records of the data
 * file ({@link #load}) and the shop's requests ({@link #handle}); handle answers with the lines to
 * send, each led by the nick it goes to. Billing answers every purchase UNPAID; only a caller of
 * {@link #setPaid} (a test) pays one, which takes the price from the balance and hands the item over.
 */
public class Shop {
    private static final Set<String> COMMANDS = new HashSet<String>(Arrays.asList("SHOP", "ITEMS", "ITEMINFO", "BUY", "GIFT", "DROP", "PAGE"));

    private static class Item {
        String group, code, name, link;
        int price;
    }

    private static class Wallet {
        String accountId;
        int balance;
        final List<String> owned = new ArrayList<String>(); // item codes, one per item owned
    }

    private static class Purchase {
        String nick, code;
        boolean paid;
    }

    private final Map<String, String[]> groups = new LinkedHashMap<String, String[]>(); // id -> {section, name}
    private final Map<String, Item> items = new LinkedHashMap<String, Item>();
    private final Map<String, Wallet> wallets = new HashMap<String, Wallet>();
    private final Map<String, String[]> pages = new HashMap<String, String[]>(); // url -> {title, line...}
    private final Map<String, Purchase> purchases = new LinkedHashMap<String, Purchase>();
    private final List<String[]> gifts = new ArrayList<String[]>(); // {from, to, code}
    private int nextAccountId = 1000, nextPurchase = 1;

    /** Takes a record of the data file; false when it is not one of the shop's. */
    public synchronized boolean load(String[] f) {
        if (f[0].equals("ITEMGROUP")) {
            groups.put(f[1], new String[] {f[2], f[3]});
        } else if (f[0].equals("ITEM")) {
            if (!groups.containsKey(f[1])) {
                throw new IllegalArgumentException("unknown item group " + f[1]);
            }
            Item i = new Item();
            i.group = f[1];
            i.code = f[2];
            i.price = Integer.parseInt(f[3]);
            i.name = f[4];
            i.link = f[5];
            items.put(i.code, i);
        } else if (f[0].equals("WALLET")) {
            Wallet w = new Wallet();
            w.accountId = f[2];
            w.balance = Integer.parseInt(f[3]);
            for (int i = 4; i < f.length; i++) {
                w.owned.add(item(f[i]).code);
            }
            wallets.put(f[1], w);
            nextAccountId = Math.max(nextAccountId, Integer.parseInt(f[2]) + 1);
        } else if (f[0].equals("PAGE")) {
            pages.put(f[1], Arrays.copyOfRange(f, 2, f.length));
        } else {
            return false;
        }
        return true;
    }

    private Item item(String code) {
        Item i = items.get(code);
        if (i == null) {
            throw new IllegalArgumentException("unknown item " + code);
        }
        return i;
    }

    public boolean handles(String cmd) {
        return COMMANDS.contains(cmd);
    }

    /**
     * Billing's answer for a purchase, given by a test: the purchase is paid, its price leaves the
     * buyer's balance and the item is the buyer's. False for an unknown or paid purchase, or when
     * the balance no longer covers the price.
     */
    public synchronized boolean setPaid(String purchaseId) {
        Purchase p = purchases.get(purchaseId);
        if (p == null || p.paid) {
            return false;
        }
        Wallet w = wallet(p.nick);
        Item i = items.get(p.code);
        if (w.balance < i.price) {
            return false;
        }
        p.paid = true;
        w.balance -= i.price;
        w.owned.add(i.code);
        return true;
    }

    /** The user's wallet; a user without one gets an empty one with a new account id. */
    private Wallet wallet(String nick) {
        Wallet w = wallets.get(nick);
        if (w == null) {
            w = new Wallet();
            w.accountId = String.valueOf(nextAccountId++);
            wallets.put(nick, w);
        }
        return w;
    }

    /** Answers a request of the signed-in nick; nicks are the accounts there are. */
    public synchronized List<String[]> handle(String nick, String[] f, Set<String> nicks) {
        List<String[]> out = new ArrayList<String[]>();
        String cmd = f[0];
        String arg = f.length > 1 ? f[1] : "";
        Wallet w = wallet(nick);
        Item i = items.get(arg);
        if (cmd.equals("SHOP")) {
            add(out, nick, "WALLET", w.accountId, w.balance);
            for (Map.Entry<String, String[]> g : groups.entrySet()) {
                if (arg.equals("mine") ? owned(w, nick, g.getKey(), 0, null) > 0 : g.getValue()[0].equals(arg)) {
                    add(out, nick, "SHOPGROUP", arg, g.getKey(), g.getValue()[1]);
                    if (arg.equals("mine")) {
                        owned(w, nick, g.getKey(), 0, out);
                    } else {
                        for (Item it : items.values()) {
                            if (it.group.equals(g.getKey())) {
                                itemLine(out, nick, arg, it);
                            }
                        }
                    }
                }
            }
            add(out, nick, "SHOPEND", arg);
        } else if (cmd.equals("ITEMS") && groups.containsKey(arg)) {
            owned(w, nick, arg, f.length > 2 && f[2].matches("\\d{1,9}") ? Integer.parseInt(f[2]) : 0, out);
            add(out, nick, "SHOPEND", "mine");
        } else if (i == null && !cmd.equals("PAGE")) {
            add(out, nick, cmd, "ERR", (cmd.equals("ITEMS") ? "Unknown group: " : "Unknown item: ") + arg);
        } else if (cmd.equals("ITEMINFO")) {
            add(out, nick, "ITEMINFO", "OK", i.code, i.group, i.price, i.name, i.link);
        } else if (cmd.equals("BUY")) {
            if (w.balance < i.price) {
                add(out, nick, "BUY", "ERR", "Your balance is not enough!");
            } else {
                Purchase p = new Purchase();
                p.nick = nick;
                p.code = i.code;
                String id = "P" + nextPurchase++;
                purchases.put(id, p);
                add(out, nick, "BUY", "UNPAID", id, i.code, "Not paid yet: billing has not confirmed the payment.");
            }
        } else if (cmd.equals("GIFT")) {
            String to = f.length > 2 ? f[2] : "";
            if (!nicks.contains(to) || to.equals(nick)) {
                add(out, nick, "GIFT", "ERR", "Unknown nick: " + to);
            } else if (!w.owned.remove(i.code)) {
                add(out, nick, "GIFT", "ERR", "You do not own this item!");
            } else {
                wallet(to).owned.add(i.code);
                gifts.add(new String[] {nick, to, i.code});
                add(out, nick, "GIFT", "OK", i.code, to);
                add(out, to, "GIFTED", nick, i.code, i.name);
            }
        } else if (cmd.equals("DROP")) {
            if (w.owned.remove(i.code)) {
                add(out, nick, "DROP", "OK", i.code);
            } else {
                add(out, nick, "DROP", "ERR", "You do not own this item!");
            }
        } else {
            page(out, nick, arg);
        }
        return out;
    }

    /** PAGE: a page of the data file, the gift feed of an account (rss://gift/id) or an item's page. */
    private void page(List<String[]> out, String nick, String url) {
        List<Object> page = new ArrayList<Object>(Arrays.asList("PAGE", "OK", url));
        if (pages.containsKey(url)) {
            page.addAll(Arrays.asList(pages.get(url)));
        } else if (url.startsWith("rss://gift/")) {
            String owner = null;
            for (Map.Entry<String, Wallet> e : wallets.entrySet()) {
                if (e.getValue().accountId.equals(url.substring(11))) {
                    owner = e.getKey();
                }
            }
            if (owner == null) {
                add(out, nick, "PAGE", "ERR", "No such feed: " + url);
                return;
            }
            page.add("Gifts of " + owner);
            for (String[] g : gifts) {
                if (g[0].equals(owner) || g[1].equals(owner)) {
                    page.add(g[0] + " -> " + g[1] + ": " + items.get(g[2]).name);
                }
            }
        } else {
            Item found = null;
            for (Item it : items.values()) {
                if (it.link.equals(url)) {
                    found = it;
                }
            }
            if (found == null) {
                add(out, nick, "PAGE", "ERR", "Page not found: " + url);
                return;
            }
            page.addAll(Arrays.asList(found.name, "Code: " + found.code, "Price: " + found.price + "$",
                    "You own: " + Collections.frequency(wallet(nick).owned, found.code)));
        }
        add(out, nick, page.toArray());
    }

    /** Counts the wallet's items of the group; with out, adds a line for each from the offset on. */
    private int owned(Wallet w, String nick, String group, int offset, List<String[]> out) {
        int count = 0;
        for (String code : w.owned) {
            Item it = items.get(code);
            if (it.group.equals(group) && count++ >= offset && out != null) {
                itemLine(out, nick, "mine", it);
            }
        }
        return count;
    }

    private void itemLine(List<String[]> out, String nick, String section, Item it) {
        add(out, nick, "SHOPITEM", section, it.group, it.code, it.price, it.name, it.link);
    }

    private static void add(List<String[]> out, String to, Object... fields) {
        String[] line = new String[fields.length + 1];
        line[0] = to;
        for (int i = 0; i < fields.length; i++) {
            line[i + 1] = String.valueOf(fields[i]);
        }
        out.add(line);
    }
}
