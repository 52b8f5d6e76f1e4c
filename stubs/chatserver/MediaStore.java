// Stand-in for the chat service's media store (an outside service): keeps the pictures users upload and send to each other, in memory, and hands them back by id.
package chatserver;

import java.util.*;

/**
 * The media requests of a signed-in user (data in base64; one ChatServer line each):
 * <pre>
 *   MEDIAPUT &lt;name&gt; &lt;data&gt; [&lt;caption&gt; &lt;nick&gt;...]  stores the bytes; the same bytes keep one id and
 *                   their first name -&gt; MEDIAPUT OK &lt;id&gt; &lt;name&gt;, or with nicks sends it on as MEDIASEND
 *   MEDIASEND &lt;id&gt; &lt;caption&gt; &lt;nick&gt;...  -&gt; MEDIASEND OK &lt;nick&gt; &lt;id&gt; &lt;name&gt; &lt;caption&gt; per nick, and
 *                   MEDIA &lt;from&gt; &lt;time&gt; &lt;id&gt; &lt;name&gt; &lt;caption&gt; to each nick online (one offline finds
 *                   it in its MEDIALIST)
 *   MEDIAGET &lt;id&gt;  -&gt; MEDIAGET OK &lt;id&gt; &lt;name&gt; &lt;from&gt; &lt;data&gt;
 *   MEDIALIST      -&gt; MEDIALIST OK [&lt;id&gt; &lt;name&gt;]...  what the user holds, oldest first
 *   MEDIADEL &lt;name&gt; -&gt; MEDIADEL OK &lt;name&gt;: the user holds no media of that name any more
 * </pre>
 * Refused ones answer MEDIA... ERR &lt;message&gt;. A user holds what it uploaded and what was sent to
 * it; each holding records who sent it, and bytes nobody holds go.
 */
final class MediaStore {
    private static class Media {
        int id;
        String name;
        byte[] data;
    }

    private static class Held {
        Media media;
        String from;
    }

    private final List<Media> media = new ArrayList<Media>();
    private final Map<String, List<Held>> held = new HashMap<String, List<Held>>();
    private int nextId = 1;

    static boolean handles(String cmd) {
        return cmd.equals("MEDIAPUT") || cmd.equals("MEDIASEND") || cmd.equals("MEDIAGET") || cmd.equals("MEDIALIST") || cmd.equals("MEDIADEL");
    }

    /** Answers a request of the user me; the lines to send, each {nick, field...}. */
    List<String[]> handle(String me, String[] f, Set<String> nicks) {
        List<String[]> out = new ArrayList<String[]>();
        String cmd = f[0];
        if (cmd.equals("MEDIAPUT") && f.length > 2) {
            byte[] data;
            try {
                data = Base64.getDecoder().decode(f[2]);
            } catch (IllegalArgumentException e) {
                out.add(new String[] {me, cmd, "ERR", "Bad data!"});
                return out;
            }
            Media m = store(f[1], data);
            hold(me, m, me);
            if (f.length > 4) {
                send(me, m, f[3], Arrays.copyOfRange(f, 4, f.length), nicks, out);
            } else {
                out.add(new String[] {me, cmd, "OK", String.valueOf(m.id), m.name});
            }
        } else if (cmd.equals("MEDIASEND") && f.length > 3) {
            Held h = find(me, f[1]);
            if (h == null) {
                out.add(new String[] {me, cmd, "ERR", "No such media: " + f[1]});
            } else {
                send(me, h.media, f[2], Arrays.copyOfRange(f, 3, f.length), nicks, out);
            }
        } else if (cmd.equals("MEDIAGET") && f.length > 1) {
            Held h = find(me, f[1]);
            if (h == null) {
                out.add(new String[] {me, cmd, "ERR", "No such media: " + f[1]});
            } else {
                out.add(new String[] {me, cmd, "OK", String.valueOf(h.media.id), h.media.name, h.from,
                        Base64.getEncoder().encodeToString(h.media.data)});
            }
        } else if (cmd.equals("MEDIALIST")) {
            List<String> line = new ArrayList<String>(Arrays.asList(me, cmd, "OK"));
            for (Held h : holdings(me)) {
                line.add(String.valueOf(h.media.id));
                line.add(h.media.name);
            }
            out.add(line.toArray(new String[0]));
        } else if (cmd.equals("MEDIADEL") && f.length > 1) {
            boolean found = false;
            for (Iterator<Held> i = holdings(me).iterator(); i.hasNext(); ) {
                if (i.next().media.name.equals(f[1])) {
                    i.remove();
                    found = true;
                }
            }
            forgetUnheld();
            out.add(found ? new String[] {me, cmd, "OK", f[1]} : new String[] {me, cmd, "ERR", "No such media: " + f[1]});
        } else {
            out.add(new String[] {me, cmd, "ERR", "Bad request!"});
        }
        return out;
    }

    private void send(String me, Media m, String caption, String[] to, Set<String> nicks, List<String[]> out) {
        String time = String.valueOf(System.currentTimeMillis());
        for (String nick : to) {
            if (!nicks.contains(nick)) {
                out.add(new String[] {me, "MEDIASEND", "ERR", "Unknown nick: " + nick});
                continue;
            }
            hold(nick, m, me);
            out.add(new String[] {nick, "MEDIA", me, time, String.valueOf(m.id), m.name, caption});
            out.add(new String[] {me, "MEDIASEND", "OK", nick, String.valueOf(m.id), m.name, caption});
        }
    }

    /** The stored media with these bytes, or a new one under the name. */
    private Media store(String name, byte[] data) {
        for (Media m : media) {
            if (Arrays.equals(m.data, data)) {
                return m;
            }
        }
        Media m = new Media();
        m.id = nextId++;
        m.name = name.length() > 0 ? name : "media" + m.id;
        m.data = data;
        media.add(m);
        return m;
    }

    /** The nick holds the media; sent again by another, the holding records the latest sender. */
    private void hold(String nick, Media m, String from) {
        Held h = find(nick, String.valueOf(m.id));
        if (h == null) {
            h = new Held();
            h.media = m;
            holdings(nick).add(h);
        } else if (from.equals(nick)) {
            return;
        }
        h.from = from;
    }

    private Held find(String nick, String id) {
        for (Held h : holdings(nick)) {
            if (String.valueOf(h.media.id).equals(id)) {
                return h;
            }
        }
        return null;
    }

    private List<Held> holdings(String nick) {
        List<Held> list = held.get(nick);
        if (list == null) {
            list = new ArrayList<Held>();
            held.put(nick, list);
        }
        return list;
    }

    private void forgetUnheld() {
        Set<Media> kept = new HashSet<Media>();
        for (List<Held> list : held.values()) {
            for (Held h : list) {
                kept.add(h.media);
            }
        }
        media.retainAll(kept);
    }
}
