package app.chat;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The conversation the chat window shows (instance): the one with a buddy, whose messages are the
 * Vector ChatController.conversations keeps under the nick, or a group's, which shows the newest
 * message of each member that has messages.
 */
public class Conversation {
    public static Object draft;
    public static int inputHeight;
    public static Conversation instance;
    public static int lineCount;
    public static Object lines;
    public static Object listener;
    public static Object messages;
    public static Object participants;
    public static int scrollMax;
    public static int scrollY;
    public static int selected;
    public static String title;
    public static boolean typing;
    public static int unread;

    static {
        Static.regClass(52);
        cinitclone();
    }

    // the buddy's nick, or null for a group
    final String nick;
    // the group, or null for a buddy
    final GroupItem group;
    // text typed in the chat window for this conversation and not sent yet
    String inputText;

    // A conversation with the buddy (or the buddy of the message), or with the group.
    Conversation(TreeNode node) {
        if (node instanceof GroupItem) {
            group = (GroupItem) node;
            nick = null;
        } else {
            group = null;
            // A node without an id is matched by its name. isOf must take the nick the same way,
            // or it would never find this conversation.
            nick = (node.getId() != null) ? node.getId() : node.getName();
        }
        inputText = "";
    }

    // True when it is the conversation that node opens.
    boolean isOf(TreeNode other) {
        if (other instanceof GroupItem) {
            // Groups match by identity, not by name.
            return other == group;
        }
        String otherNick = (other.getId() != null) ? other.getId() : other.getName();
        // A group conversation (nick null) never matches a buddy node.
        return (nick != null) && nick.equals(otherNick);
    }

    // The name the chat window shows: the group's name, or the buddy's display name and status.
    String getName() {
        if (group != null) {
            return (group.getDisplayName() != null) ? group.getDisplayName() : group.getName();
        }
        // The buddy is looked up on every call, so a new nick or status shows without rebuilding
        // the conversation.
        ReportItem buddy = findBuddy(nick);
        if (buddy == null) {
            return nick;
        }
        if (buddy.statusLabel != null) {
            return buddy.getNick() + " (" + buddy.statusLabel + ")";
        }
        return buddy.getNick();
    }

    // The nick's entry in the buddy list as it is now, or null.
    private static ReportItem findBuddy(String nick) {
        TreeNode[] groups = ChatController.contacts;
        for (int i = 0; (groups != null) && (i < groups.length); i++) {
            TreeNode[] buddies = groups[i].getChildren();
            for (int j = 0; (buddies != null) && (j < buddies.length); j++) {
                // Only ReportItem rows match, and the first one in list order wins.
                if ((buddies[j] instanceof ReportItem) && nick.equals(buddies[j].getId())) {
                    return (ReportItem) buddies[j];
                }
            }
        }
        return null;
    }

    /**
     * The messages, oldest first: a MessageEntry array (empty when there are none yet).
     */
    public Object[] getMessages() {
        if (group == null) {
            // This is a copy, so the caller can walk it while the reader thread appends.
            return copy(messagesOf(nick));
        }
        Vector latest = new Vector();
        TreeNode[] members = group.getChildren();
        for (int i = 0; (members != null) && (i < members.length); i++) {
            // Members with no messages add nothing, so the result can be shorter than the member
            // list. Entries come in member order, not time order.
            MessageEntry[] entries = copy(messagesOf(members[i].getId()));
            if (entries.length > 0) {
                latest.addElement(entries[entries.length - 1]);
            }
        }
        MessageEntry[] result = new MessageEntry[latest.size()];
        latest.copyInto(result);
        return result;
    }

    // The nicks of the buddies this conversation sends to.
    String[] getRecipients() {
        if (group == null) {
            return new String[] { nick };
        }
        TreeNode[] members = group.getChildren();
        // A group with no members gives an empty array.
        String[] nicks = new String[(members == null) ? 0 : members.length];
        for (int i = 0; i < nicks.length; i++) {
            nicks[i] = members[i].getId();
        }
        return nicks;
    }

    // The conversation Vector kept for the nick, or null.
    static Vector messagesOf(String nick) {
        Hashtable table = ChatController.conversations;
        // There is nothing to find before any conversation is stored, or for a member without an
        // id.
        if ((table == null) || (nick == null)) {
            return null;
        }
        return (Vector) table.get(nick);
    }

    // A copy taken while the reader thread may be adding to the Vector.
    static MessageEntry[] copy(Vector messages) {
        if (messages == null) {
            return new MessageEntry[0];
        }
        // The lock keeps size() and copyInto() on the same elements. Without it, an add in between
        // would make the array too small.
        synchronized (messages) {
            MessageEntry[] entries = new MessageEntry[messages.size()];
            messages.copyInto(entries);
            return entries;
        }
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
