package app.chat;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The chat client: signs in over a Connection, keeps the buddy tree (contacts: GroupItem nodes
 * holding ReportItem buddies) and the conversations (nick -> Vector of
 * MessageEntry, oldest first), and turns the server's lines into UI updates. Lines are UTF-8
 * text with fields split by tabs; a backslash, tab or newline inside a field is escaped with a
 * backslash (a tab as backslash-t, a newline as backslash-n).
 */
public class ChatController {
    /**
     * Groups of both networks, the main network's first; a group's type is its network, 0 or 1.
     */
    public static TreeNode[] contacts;
    public static ChatController instance;
    /**
     * Made by cinitclone from the static block; conversation() relies on it being set.
     */
    public static Hashtable conversations;

    // the account signed in on the main network
    public String nick;
    public boolean signedIn;

    // The last sign-in of the main network that the server accepted, used to sign in again after
    // the connection ended; the pending one until its reply comes.
    private String lastNick;
    private String lastPassword;
    private String pendingNick;
    private String pendingPassword;
    // the second network's connection (the main one is Connection.instance)
    private Connection second;
    // per network: true from LOGIN OK until LISTEND, while the buddy list comes in
    private boolean[] listing = new boolean[2];
    // per network: what each SENT or MSG ERR answers, oldest first (a MessageEntry, or the nick of
    // a broadcast recipient)
    private Vector[] awaiting = new Vector[] { new Vector(), new Vector() };

    static {
        Static.regClass(16);
        cinitclone();
    }

    /**
     * The status bar is made here only when none exists yet.
     */
    private ChatController() {
        if (Game.statusBar == null) {
            Game.statusBar = new StatusBar();
        }
    }

    public static ChatController getInstance() {
        if (instance == null) {
            instance = new ChatController();
        }
        return instance;
    }

    // ---- requests ----

    /**
     * Signs in to a network (0 = ours, 1 = the second one): opens its connection when needed and
     * sends LOGIN; the reply comes on the connection's reader thread.
     */
    public void signIn(byte network, String nick, String password) {
        // Only main-network credentials are held, and they become the re-sign-in ones only when
        // LOGIN OK names this nick.
        if (network == 0) {
            pendingNick = nick;
            pendingPassword = password;
        }
        // connection() opens a new connection first when the current one is not live.
        connection(network).send(line(new String[] { "LOGIN", String.valueOf(network), nick, password, Game.appVersion }));
    }

    public void register(String nick, String password) {
        connection((byte) 0).send(line(new String[] { "REGISTER", nick, password }));
    }

    public void forgot(String nick) {
        connection((byte) 0).send(line(new String[] { "FORGOT", nick }));
    }

    /**
     * Sends a chat message; it joins the conversation with that nick at once, marked as being
     * sent until the server's SENT (or MSG ERR) for it arrives.
     */
    public void sendMessage(String to, String text) {
        // An empty recipient or text sends nothing and adds nothing to any conversation.
        if (to == null || to.length() == 0 || text == null || text.length() == 0) {
            return;
        }
        byte network = networkOf(to);
        // A second-network message is authored by that network's account; an unknown main nick
        // shows as empty.
        String from = network == 1 ? Game.account : nick;
        MessageEntry entry = addMessage(to, from == null ? "" : from, System.currentTimeMillis(), text, Strings.getInstance().sendingText);
        // queued before the line goes out, so the reply always finds it
        awaiting[network].addElement(entry);
        // On failure the entry leaves the queue, so the next SENT is not paired with it, and it
        // stays in the chat marked failed.
        if (!post(network, new String[] { "MSG", to, text })) {
            awaiting[network].removeElement(entry);
            entry.statusLabel = Strings.getInstance().sendFail;
        }
        refreshChats();
    }

    /**
     * Sends text to the recipients when any are chosen, else to the names (every buddy).
     */
    public void broadcast(String[] names, String text, String[] recipients) {
        // An empty recipients array counts as none chosen, so every buddy gets the text.
        String[] to = (recipients != null && recipients.length > 0) ? recipients : names;
        if (to == null || to.length == 0 || text == null || text.length() == 0) {
            return;
        }
        // Example: text "hi" to {a, b} gives the fields BROADCAST, hi, a, b.
        String[] fields = new String[to.length + 2];
        fields[0] = "BROADCAST";
        fields[1] = text;
        for (int i = 0; i < to.length; i++) {
            fields[i + 2] = to[i];
        }
        // One String per recipient: one answer is expected for each, and answered() pairs them by
        // order.
        for (int i = 0; i < to.length; i++) {
            awaiting[0].addElement(to[i]);
        }
        // The broadcast always goes out on the main network, whatever network the nicks belong to.
        if (!post((byte) 0, fields)) {
            for (int i = 0; i < to.length; i++) {
                awaiting[0].removeElement(to[i]);
            }
        }
    }

    // The id is the server the user picked; the reply ends the wait box.
    public void changeServer(String id) {
        // A null id goes as an empty field; when nothing is sent no reply will come, so the wait
        // box closes here.
        if (!post((byte) 0, new String[] { "SERVER", id == null ? "" : id })) {
            Game.hideWaitBox();
        }
    }

    // Asks for a user's profile; the reply is shown in an alert.
    void requestProfile(String nick) {
        post((byte) 0, new String[] { "PROFILE", nick });
    }

    /**
     * Deletes the user's media of that name on the server (MEDIADEL); the path is where the media
     * list showed it, which the server does not need. Nothing goes out while signed off.
     */
    public void deleteRemote(String name, String path) {
        if (signedIn) {
            post((byte) 0, new String[] { "MEDIADEL", name });
        }
    }

    // Drops one of the user's items; the inventory loads again on the answer.
    public void dropItem(String code) {
        shopRequest(new String[] { "DROP", code });
    }

    /**
     * Loads the items of a box from the start-th on: a group of the user's gifts (the answer fills
     * the inventory) or a thread of the inbox (its next ten messages); the server knows the id.
     */
    public void loadMessages(long id, int start) {
        shopRequest(new String[] { "ITEMS", String.valueOf(id), String.valueOf(start) });
    }

    // The inbox: the threads of the user's messages (BOX lines), or one message deleted.
    void requestInbox() {
        shopRequest(new String[] { "INBOX" });
    }

    void deleteMessage(String threadId, String messageId) {
        shopRequest(new String[] { "MAILDEL", threadId, messageId });
    }

    // A buddy's feed link, its address after rss:// (UrlAction): opens that feed's page.
    public void openFeed(String address) {
        Game.showProgress();
        openUrl("rss://" + address);
    }

    /**
     * Opens the conversation with the buddy list's focused entry; a group has none. The other
     * arguments name no conversation.
     */
    public void openChat(String id, int value, boolean flag) {
        // An id naming a group but no buddy opens nothing; a nick in neither opens a new
        // conversation.
        if (findBuddy(id) == null && findGroup(id) != null) {
            return;
        }
        open(id);
    }

    /**
     * A media file opened into a chat: the conversation with the nick typed for it
     * (PendingTarget.lastUrl), then the file's bytes on show (with fromChat, going back to the
     * chat), or fetched first when only the server has them.
     */
    public void openChat(byte[] data, boolean fromChat) {
        Game.hideDialog();
        open(PendingTarget.lastUrl);
        showMedia(data, fromChat);
    }

    /**
     * Asks the server for the item with this code (row is its row in Stats.items, or -1); the
     * answer shows it on an ItemScreen.
     */
    public void openItem(String code, int row) {
        shopRequest(new String[] { "ITEMINFO", code });
    }

    public void openItem(String code) {
        Game.showProgress();
        openItem(code, Stats.find(code));
    }

    /**
     * Loads a section of the shop ("gift", "vip"; "mine" the user's own items) into its screen,
     * focusing row position when it is loaded. With keepScreen the current screen stays; else the
     * section's screen is shown, and loads when it shows.
     */
    public void openSection(String section, int position, boolean keepScreen) {
        // When the section's screen must be shown first, no request goes now: the screen loads
        // when it shows.
        Stats screen = Stats.open(section, position);
        if (!keepScreen && (screen != Game.currentScreen())) {
            Game.hideWaitBox();
            Game.showScreen(screen, true);
            return;
        }
        Game.showProgress();
        shopRequest(new String[] { "SHOP", section });
    }

    // As openChat, into the conversation of the buddy group of that name (a thread to all of them).
    public void openThread(byte[] data, boolean fromChat) {
        Game.hideDialog();
        GroupItem group = null;
        // No break, so when several groups share the name the last one in contacts is used.
        for (int i = 0; contacts != null && i < contacts.length; i++) {
            if (contacts[i].getName() != null && contacts[i].getName().equals(PendingTarget.lastUrl)) {
                group = (GroupItem) contacts[i];
            }
        }
        if (group == null || Game.chatScreen == null) {
            PendingTarget.pending = false;
            Game.showAlert(Strings.getInstance().groupNameInvalid);
            return;
        }
        Game.chatScreen.show(group, false);
        showMedia(data, fromChat);
    }

    // A page the server serves (a feed like rss://gift/<account id>, an info or item page); the answer shows it.
    public void openUrl(String url) {
        shopRequest(new String[] { "PAGE", url });
    }

    /**
     * Asks the server for the media with that id (MEDIAGET; the answer shows it), or for 0 for the
     * list of the media the user holds there (MEDIALIST; the answer fills the media list).
     */
    public void requestMedia(long id) {
        // Zero or a negative id asks for the list, without a progress box.
        if (id <= 0) {
            post((byte) 0, new String[] { "MEDIALIST" });
            return;
        }
        Game.showProgress(Strings.getInstance().downloading);
        // Without a sent request no answer will come, so the pending flag and the wait box are
        // cleared here.
        if (!post((byte) 0, new String[] { "MEDIAGET", String.valueOf(id) })) {
            PendingTarget.pending = false;
            Game.hideWaitBox();
        }
    }

    // Answers a server prompt (flags 1 = accept, 0 = refuse).
    public void answerPrompt(long userId, String token, short flags) {
        post((byte) 0, new String[] { "ANSWER", String.valueOf(userId), token, String.valueOf(flags) });
    }

    /**
     * Sends the picture on show, with the caption, to the chat window's buddy or to each member of
     * its group: its bytes when the server does not hold it yet (MEDIAPUT with the nicks), else its
     * media id (MEDIASEND). Then the chat shows again; each recipient's answer adds a line to it.
     * code 0 is a photo, the one kind sent here.
     */
    public void sendCaption(String text, short code) {
        Game.hideDialog();
        Conversation conversation = Conversation.instance;
        byte[] data = ImageCapture.imageData;
        // Needs a conversation and either bytes or a media id the server already holds.
        if (conversation == null || (data == null && ImageCapture.mediaId <= 0)) {
            Game.showAlert(Strings.getInstance().noCurrentNicks);
            return;
        }
        String[] nicks = conversation.getRecipients();
        // Example: media id 42 to two nicks gives MEDIASEND, 42, caption, nick1, nick2.
        String[] head = data != null ? new String[] { "MEDIAPUT", Settings.nameOf(data), base64(data), text }
                : new String[] { "MEDIASEND", String.valueOf(ImageCapture.mediaId), text };
        String[] fields = new String[head.length + nicks.length];
        System.arraycopy(head, 0, fields, 0, head.length);
        System.arraycopy(nicks, 0, fields, head.length, nicks.length);
        // The chat shows again only when the request went out and the picture screen is still
        // current.
        if (post((byte) 0, fields) && Game.currentScreen() instanceof ImageCapture) {
            ((ImageCapture) Game.currentScreen()).returnToChat(false);
        }
    }

    /**
     * Uploads a picture too large to show here (MEDIAPUT); the server answers with its media id.
     * flag: the bytes came from a file or a received picture rather than the camera, which changes
     * nothing here: the server keeps one copy of each content under its first name.
     */
    public void sendImage(byte[] data, boolean flag) {
        if (!post((byte) 0, new String[] { "MEDIAPUT", Settings.nameOf(data), base64(data) })) {
            Game.hideWaitBox();
        }
    }

    // 0 offline/invisible, 1 available, 3 busy.
    public void setStatus(byte status) {
        Profile.status = status;
        // The status is kept locally even while signed off; it reaches the server only while
        // signed in.
        if (signedIn) {
            post((byte) 0, new String[] { "STATUS", String.valueOf(status) });
        }
        Game.statusBar.update(status);
    }

    // Without a nick the chat window shows the conversation it had.
    public void showChat(String nick) {
        open(nick);
    }

    public void showHome() {
        if (Game.navigator != null) {
            Game.navigator.selectByName("meScreen");
        }
    }

    public void startChat(String nick) {
        open(nick);
    }

    // Sends the display name / status message; the status is sent by setStatus.
    public void updateName(String name, byte status) {
        post((byte) 0, new String[] { "NAME", name });
    }

    // Signs out of the main network and closes its connection.
    void signOut() {
        Connection connection = Connection.instance;
        if (connection != null) {
            // LOGOUT is the closing line only while signed in; otherwise close gets null.
            connection.close(signedIn ? line(new String[] { "LOGOUT" }) : null);
        }
        signedIn = false;
        Profile.status = 0;
        // Messages still waiting can get no answer now, so they are marked failed.
        failAwaiting((byte) 0);
        Game.statusBar.update((short) 0);
    }

    /**
     * The network's open connection, or a new one. The second network's connection is kept here,
     * the main one is Connection.instance.
     */
    private Connection connection(byte network) {
        if (network == 0) {
            // The main connection is returned from Connection.instance after open; the second one
            // is kept from open's return value.
            if (Connection.instance == null || !Connection.instance.isLive()) {
                Connection.open((byte) 0);
            }
            return Connection.instance;
        }
        if (second == null || !second.isLive()) {
            second = Connection.open((byte) 1);
        }
        return second;
    }

    /**
     * Sends a request on a network's connection. When the main network's connection has ended,
     * it signs in again with the last nick and password first; false when that is not possible.
     */
    private boolean post(byte network, String[] fields) {
        if (network == 0) {
            if (Connection.instance == null || !Connection.instance.isLive()) {
                // Never signed in successfully, so there is nothing to sign in again with.
                if (lastNick == null) {
                    Game.showAlert(Strings.getInstance().lostConnection);
                    return false;
                }
                // Marks the coming LOGIN OK as a quiet one: the screen does not jump to the buddy
                // list.
                Connection.reconnect = true;
                signIn((byte) 0, lastNick, lastPassword);
            }
            // When a re-sign-in happened, LOGIN has been sent first on the new connection and this
            // request follows it.
            Connection.instance.send(line(fields));
            return true;
        }
        // The second network is never signed in again here; a dead connection just fails.
        if (second == null || !second.isLive()) {
            Game.showAlert(Strings.getInstance().yahooConnectFail);
            return false;
        }
        second.send(line(fields));
        return true;
    }

    // The network whose buddy list holds the nick; the main one for nicks in neither.
    private static byte networkOf(String nick) {
        // A nick in both networks resolves to the first group holding it, and the main network's
        // groups come first.
        ReportItem buddy = findBuddy(nick);
        if (buddy != null && buddy.getOwnerItem() instanceof GroupItem) {
            return (byte) ((GroupItem) buddy.getOwnerItem()).getType();
        }
        return 0;
    }

    /**
     * Shows the conversation with the nick in the chat window (a buddy's own node, or a new one for
     * a nick not in the list).
     */
    private void open(String nick) {
        // A null or empty nick only selects the chat window, showing whatever it had.
        if (nick != null && nick.length() > 0) {
            ReportItem node = findBuddy(nick);
            if (node == null) {
                // A nick outside the buddy list gets a node not added to contacts, its id and name
                // both the nick.
                node = new ReportItem();
                node.setId(nick);
                node.setName(nick);
            }
            // Makes the conversation list if missing, before the window shows it.
            conversation(nick);
            if (Game.chatScreen != null) {
                Game.chatScreen.show(node, true);
            }
        }
        if (Game.navigator != null) {
            Game.navigator.selectByName("chatWindow");
        }
    }

    // ---- server lines ----

    void receive(byte network, String line) {
        // split always gives at least one field, so f[0] exists even for an empty line.
        String[] f = split(line);
        String command = f[0];
        // field() gives "" past the end, so a short line never throws; error is true only when the
        // second field is exactly ERR.
        String result = field(f, 1);
        boolean error = result.equals("ERR");
        Strings strings = Strings.getInstance();
        if (command.equals("LOGIN")) {
            if (result.equals("OK")) {
                loggedIn(network, field(f, 2), (byte) number(field(f, 3)), field(f, 4));
            } else {
                // A refused automatic re-sign-in ends the reconnect state.
                if (network == 0) {
                    Connection.reconnect = false;
                }
                Game.hideWaitBox();
                Game.showAlert(strings.invalidNickOrPassword);
            }
        } else if (command.equals("GROUP")) {
            // listChanged refreshes nothing until LISTEND while the list is coming in.
            addGroup(network, field(f, 1), field(f, 2));
            listChanged(network);
        } else if (command.equals("BUDDY")) {
            addBuddy(network, field(f, 1), field(f, 2), (int) number(field(f, 3)), field(f, 4));
            listChanged(network);
        } else if (command.equals("LISTEND")) {
            listing[network] = false;
            listChanged(network);
        } else if (command.equals("OFFLINE")) {
            // For an offline message the sender is both the conversation partner and the author.
            MessageEntry entry = addMessage(field(f, 1), field(f, 1), number(field(f, 2)), field(f, 3), strings.offline);
            entry.showDate = true;
            refreshChats();
        } else if (command.equals("MSG")) {
            if (error) {
                answered(network, false, strings.sendFail + ": " + field(f, 2));
            } else {
                MessageEntry entry = addMessage(field(f, 1), field(f, 1), number(field(f, 2)), field(f, 3), null);
                entry.showDate = true;
                refreshChats();
                notice(field(f, 1), field(f, 3));
                // MSG <from> <time> <text> <message id> <thread id>: it joins its thread in the inbox too
                if (InboxScreen.instance != null) {
                    InboxScreen.instance.received(f);
                }
            }
        } else if (command.equals("SENT")) {
            answered(network, true, field(f, 2));
        } else if (command.equals("PRESENCE")) {
            presence(field(f, 1), (int) number(field(f, 2)), field(f, 3));
        } else if (command.equals("NAME") && result.equals("OK")) {
            Game.userName = field(f, 2);
            Game.refresh();
        } else if (command.equals("PROFILE") && !error) {
            Game.showAlert(profileText(f));
        } else if (!error && " WALLET SHOPGROUP SHOPITEM SHOPEND ITEMINFO BUY GIFT GIFTED DROP PAGE ".indexOf(" " + command + " ") >= 0) {
            Stats.answer(f);
        } else if (command.equals("SERVER") && result.equals("OK")) {
            Game.hideWaitBox();
            Game.showAlert(strings.server + ": " + field(f, 2));
        } else if (" BOX BOXEND MAIL MAILEND MAILDEL ".indexOf(" " + command + " ") >= 0 && InboxScreen.instance != null) {
            InboxScreen.instance.answer(f, error);
        } else if (command.startsWith("MEDIA")) {
            media(f, error);
        } else if (command.equals("VERSION")) {
            version(f);
        } else if (command.equals("PROMPT")) {
            // The first field goes through number(), so a non-numeric one becomes 0.
            new Controller(number(field(f, 1)), field(f, 2), field(f, 3));
        } else if (command.equals("ANSWER") && result.equals("OK")) {
            // the prompt is answered; an accepted friend comes as BUDDY lines
            Controller.instance = null;
        } else if (command.equals("REGISTER") && result.equals("OK")) {
            Game.hideWaitBox();
            Game.showAlert(strings.registerSuccess + ": " + field(f, 2));
        } else if (command.equals("FORGOT") && result.equals("OK")) {
            Game.hideWaitBox();
            Game.showAlert(strings.password + ": " + field(f, 2));
        } else if (error) {
            // REGISTER, FORGOT, NAME, PROFILE, SERVER, ANSWER or STATUS refused
            Game.hideWaitBox();
            Game.showAlert(field(f, 2));
        }
    }

    /**
     * LOGIN OK: the account is signed in and its buddy list follows. The main network becomes the
     * current account; the second one gets a session.
     */
    private void loggedIn(byte network, String account, byte status, String name) {
        // A sign-in made by post() after a dropped connection leaves the user on the current
        // screen.
        boolean quiet = false;
        // The network's old groups are dropped; its list is rebuilt from the GROUP and BUDDY lines
        // that follow.
        contacts = withoutNetwork(network);
        // Until LISTEND each list line changes the tree without refreshing the screen.
        listing[network] = true;
        String invisible;
        if (network == 0) {
            quiet = Connection.reconnect;
            Connection.reconnect = false;
            // A first sign-in (nick null) keeps the conversations; only a different account clears
            // them.
            if (nick != null && !nick.equals(account)) {
                // another user's conversations and second-network session are not this one's
                conversations.clear();
                refreshChats();
                if (second != null) {
                    second.close();
                    second = null;
                    failAwaiting((byte) 1);
                    Game.account = null;
                    Game.session = null;
                    contacts = withoutNetwork((byte) 1);
                }
            }
            nick = account;
            signedIn = true;
            // A LOGIN OK for a nick other than the pending one keeps the credentials saved before.
            if (account.equals(pendingNick)) {
                lastNick = pendingNick;
                lastPassword = pendingPassword;
            }
            Game.currentAccount = account;
            Game.userName = name;
            Profile.status = status;
            invisible = AccountStore.gValues[0];
        } else {
            Game.account = account;
            Game.session = new ChatSession();
            invisible = AccountStore.gValues[9];
        }
        // Any value but "0" makes STATUS 0 go out right after sign-in.
        if (!invisible.equals("0")) {
            connection(network).send(line(new String[] { "STATUS", "0" }));
            if (network == 0) {
                Profile.status = 0;
            }
        }
        if (network == 0) {
            Game.statusBar.update(Profile.status);
        }
        Game.hideWaitBox();
        if (!quiet && Game.navigator != null) {
            Game.navigator.selectByName("buddyList");
        }
    }

    /**
     * A message from a nick whose chat is not the one on show: a notice (Show notify dialog), unless
     * another dialog or input box is open, with the text only while Show chat contents is on; the
     * phone vibrates (Vibrate) and plays the tune (Sound).
     */
    private static void notice(String from, String text) {
        Conversation shown = Conversation.instance;
        // No notice while the chat with that sender is on show.
        if (Game.currentScreen() == Game.chatScreen && shown != null && from.equals(shown.nick)) {
            return;
        }
        if (Game.notifyOn && !Game.dialogShown() && (Game.fieldInput == null || !Game.fieldInput.isShown())) {
            Game.showAlert(from + ": " + (Config.chatContentsOn ? text : Strings.getInstance().receivedOne + " " + Strings.getInstance().message));
        }
        if (Config.vibrateOn) {
            // Vibrates for 500 ms.
            javax.microedition.lcdui.Display.getDisplay(app.chat.com.mg.ola.me.main.OlaMEMIDlet.instance).vibrate(500);
        }
        if (Config.soundOn) {
            AudioLoader.getInstance().createVolumeControl("mouseloverice", ".mid", "audio/midi");
        }
    }

    /**
     * VERSION <number> <name> <released> <released of this client's version>, at sign-in: the
     * newest version, kept for the update notice (shown when it is newer) and the Information form,
     * built again to offer it.
     */
    private static void version(String[] f) {
        // A missing or non-numeric version number becomes 0.
        Config.latestVersion = (int) number(field(f, 1));
        SettingsStore.values[31] = field(f, 2);
        SettingsStore.values[32] = field(f, 3);
        // Each DialogForm option is replaced with a newly built form.
        for (int i = 0; Config.commandList != null && i < Config.commandList.length; i++) {
            if (Config.commandList[i].screen instanceof DialogForm) {
                Config.commandList[i] = new Option(Config.commandList[i].getName(), new DialogForm(null));
            }
        }
        SettingsStore.getInstance().showUpdateDialog(number(field(f, 4)));
    }

    // The connection of a network ended without being closed here.
    void connectionEnded(Connection connection, boolean wasOpen) {
        Strings strings = Strings.getInstance();
        Game.hideWaitBox();
        if (connection.network == 0) {
            // A connection that has since been replaced reports nothing.
            if (connection != Connection.instance) {
                return;
            }
            // Ending cancels any re-sign-in in progress.
            Connection.reconnect = false;
            failAwaiting((byte) 0);
            if (signedIn) {
                signedIn = false;
                Profile.status = 0;
                Game.statusBar.update((short) 0);
                Game.showAlert(strings.lostConnection);
            } else {
                // wasOpen tells a dropped connection from one that never opened.
                Game.showAlert(wasOpen ? strings.lostConnection : strings.connectionFail);
            }
        } else {
            if (connection != second) {
                return;
            }
            failAwaiting((byte) 1);
            Game.account = null;
            Game.session = null;
            // The second network's groups leave the tree; the main network's stay.
            contacts = withoutNetwork((byte) 1);
            Game.refreshList();
            Game.showAlert(strings.yahooConnectFail);
        }
        refreshChats();
    }

    /**
     * The reply to the oldest MSG or broadcast recipient: SENT marks a chat message as sent, an
     * error marks it failed and says why.
     */
    private void answered(byte network, boolean sent, String text) {
        Vector queue = awaiting[network];
        Object waiting = null;
        // An answer with nothing waiting still shows its error alert.
        if (queue.size() > 0) {
            waiting = queue.elementAt(0);
            queue.removeElementAt(0);
        }
        if (waiting instanceof MessageEntry) {
            MessageEntry entry = (MessageEntry) waiting;
            if (sent) {
                // SENT carries the server's time; a non-number gives 0.
                entry.setSentTime(number(text));
                entry.send();
                // send() puts the title in the headline; rows show the text
                entry.setHeadline(entry.getBody());
            } else {
                entry.statusLabel = Strings.getInstance().sendFail;
            }
            refreshChats();
        }
        // A failed broadcast recipient shows no alert; a failed chat message, or an error with
        // nothing waiting, does.
        if (!sent && !(waiting instanceof String)) {
            Game.showAlert(text);
        }
    }

    // Marks every message still waiting for the server as failed.
    private void failAwaiting(byte network) {
        Vector queue = awaiting[network];
        // Strings (broadcast recipients) are only dropped.
        for (int i = 0; i < queue.size(); i++) {
            if (queue.elementAt(i) instanceof MessageEntry) {
                ((MessageEntry) queue.elementAt(i)).statusLabel = Strings.getInstance().sendFail;
            }
        }
        queue.removeAllElements();
    }

    // ---- buddy tree ----

    private void listChanged(byte network) {
        // Skipped while the list is still coming in.
        if (listing[network]) {
            return;
        }
        // The second network also has its own tree on the session, rebuilt from its groups.
        if (network == 1 && Game.session != null) {
            Game.session.contactTree.setItems(groupsOf((byte) 1));
        }
        Game.refreshList();
    }

    private static void addGroup(byte network, String id, String name) {
        GroupItem group = findGroup(network, id);
        if (group == null) {
            group = new GroupItem(name);
            group.setId(id);
            group.setType(network);
            // after the groups of its network, so the main network's groups come first
            int count = contacts == null ? 0 : contacts.length;
            int at = count;
            // Example: types [0, 0, 1] and a new network-0 group: it goes in at index 2, before
            // the network-1 group. Relies on contacts staying ordered by type.
            while (at > 0 && ((GroupItem) contacts[at - 1]).getType() > network) {
                at--;
            }
            // A new array each time, so holders of the old contacts array keep the old list.
            TreeNode[] grown = new TreeNode[count + 1];
            if (count > 0) {
                System.arraycopy(contacts, 0, grown, 0, at);
                System.arraycopy(contacts, at, grown, at + 1, count - at);
            }
            grown[at] = group;
            contacts = grown;
        } else {
            // A known group only takes the new name and keeps its buddies.
            group.setName(name);
            group.setGroupName(name);
            group.setDisplayName(name);
        }
    }

    private static void addBuddy(byte network, String groupId, String nick, int status, String name) {
        GroupItem group = findGroup(network, groupId);
        // A buddy of an unknown group creates that group, named by its id.
        if (group == null) {
            addGroup(network, groupId, groupId);
            group = findGroup(network, groupId);
        }
        TreeNode[] buddies = group.getChildren();
        if (buddies != null) {
            for (int i = 0; i < buddies.length; i++) {
                // A known buddy is changed in place and the group sorted again, so a nick never
                // appears twice in one group.
                if (nick.equals(buddies[i].getId())) {
                    setBuddy((ReportItem) buddies[i], status, name);
                    group.sortChildren();
                    return;
                }
            }
        }
        ReportItem buddy = new ReportItem();
        buddy.setId(nick);
        buddy.setName(nick);
        setBuddy(buddy, status, name);
        group.addChild(buddy);
    }

    private static void setBuddy(ReportItem buddy, int status, String name) {
        buddy.setState(status);
        buddy.setValue(name);
        buddy.statusLabel = statusText(status);
    }

    // PRESENCE: the nick's entries in every group change, and each group sorts again.
    private void presence(String nick, int status, String name) {
        boolean[] changed = new boolean[2];
        // A nick may sit in several groups; each match changes and each such group is sorted.
        for (int i = 0; contacts != null && i < contacts.length; i++) {
            GroupItem group = (GroupItem) contacts[i];
            TreeNode[] buddies = group.getChildren();
            for (int j = 0; buddies != null && j < buddies.length; j++) {
                if (nick.equals(buddies[j].getId())) {
                    setBuddy((ReportItem) buddies[j], status, name);
                    group.sortChildren();
                    changed[group.getType() == 1 ? 1 : 0] = true;
                    break;
                }
            }
        }
        // listChanged also refreshes the whole list, so one call covers both; network 1 first so
        // its session tree is rebuilt too.
        if (changed[1]) {
            listChanged((byte) 1);
        } else if (changed[0]) {
            listChanged((byte) 0);
        }
    }

    private static GroupItem findGroup(byte network, String id) {
        for (int i = 0; contacts != null && i < contacts.length; i++) {
            GroupItem group = (GroupItem) contacts[i];
            if (group.getType() == network && group.getId().equals(id)) {
                return group;
            }
        }
        return null;
    }

    private static GroupItem findGroup(String id) {
        for (int i = 0; contacts != null && i < contacts.length; i++) {
            // Ignores the network: the first group with that id in either network is returned.
            if (contacts[i].getId().equals(id)) {
                return (GroupItem) contacts[i];
            }
        }
        return null;
    }

    // The nick's entry in the buddy tree, or null.
    private static ReportItem findBuddy(String nick) {
        for (int i = 0; nick != null && contacts != null && i < contacts.length; i++) {
            TreeNode[] buddies = contacts[i].getChildren();
            for (int j = 0; buddies != null && j < buddies.length; j++) {
                if (nick.equals(buddies[j].getId())) {
                    return (ReportItem) buddies[j];
                }
            }
        }
        return null;
    }

    private static TreeNode[] groupsOf(byte network) {
        Vector kept = new Vector();
        for (int i = 0; contacts != null && i < contacts.length; i++) {
            if (((GroupItem) contacts[i]).getType() == network) {
                kept.addElement(contacts[i]);
            }
        }
        TreeNode[] groups = new TreeNode[kept.size()];
        kept.copyInto(groups);
        return groups;
    }

    private static TreeNode[] withoutNetwork(byte network) {
        // Keeps only the other network's groups: 0 keeps network 1's, any other value keeps
        // network 0's.
        return groupsOf((byte) (network == 0 ? 1 : 0));
    }

    // ---- conversations ----

    private static Vector conversation(String nick) {
        Vector messages = (Vector) conversations.get(nick);
        if (messages == null) {
            messages = new Vector();
            conversations.put(nick, messages);
        }
        return messages;
    }

    /**
     * Appends a message to the conversation with partner: from is its author, label the status
     * shown with it (sending, offline) or null.
     */
    private static MessageEntry addMessage(String partner, String from, long time, String text, String label) {
        MessageEntry entry = new MessageEntry();
        entry.setId(partner);
        entry.setName(from);
        entry.setTitle(from);
        entry.setBody(text);
        entry.setHeadline(text);
        entry.setSentTime(time);
        entry.setDateText(StringUtils.formatTime(time));
        entry.statusLabel = label;
        conversation(partner).addElement(entry);
        return entry;
    }

    // The chat window, the chat list and Game.chatCount follow the conversations.
    private static void refreshChats() {
        ChatScreen.refreshList(Game.chatScreen);
    }

    // ---- text ----

    static String statusText(int status) {
        Strings strings = Strings.getInstance();
        if (status == 0) {
            return strings.offline;
        }
        if (status == 1) {
            return strings.available;
        }
        if (status == 2) {
            return strings.online;
        }
        return "Busy";
    }

    // PROFILE nick status name server buddyCount
    private static String profileText(String[] f) {
        return new StringBuffer(field(f, 1)).append(" (").append(field(f, 3)).append(")\n")
                .append(statusText((int) number(field(f, 2)))).append('\n')
                .append(Strings.getInstance().server).append(": ").append(field(f, 4)).append('\n')
                .append("Buddies: ").append(field(f, 5)).toString();
    }

    private static String field(String[] fields, int index) {
        return index < fields.length ? fields[index] : "";
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // Joins the fields into one line, escaping '\\', tab and newline.
    private static String line(String[] fields) {
        // Example: the field a<tab>b goes out as a, backslash, t, b; a backslash doubles.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                sb.append('\t');
            }
            // A null field goes as empty, so the field count stays the same.
            String text = fields[i] == null ? "" : fields[i];
            for (int j = 0; j < text.length(); j++) {
                char c = text.charAt(j);
                if (c == '\\') {
                    sb.append("\\\\");
                } else if (c == '\t') {
                    sb.append("\\t");
                } else if (c == '\n') {
                    sb.append("\\n");
                } else {
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }

    // Splits a line at tabs and undoes the escapes.
    private static String[] split(String line) {
        Vector fields = new Vector();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '\t') {
                fields.addElement(sb.toString());
                sb.setLength(0);
            } else if (c == '\\' && i + 1 < line.length()) {
                // A backslash as the last character stays as itself; an escaped character other
                // than t or n stands for itself.
                c = line.charAt(++i);
                sb.append(c == 't' ? '\t' : (c == 'n' ? '\n' : c));
            } else {
                sb.append(c);
            }
        }
        // The last field is always added, so a trailing tab gives an empty last field and an empty
        // line gives one empty field.
        fields.addElement(sb.toString());
        String[] result = new String[fields.size()];
        fields.copyInto(result);
        return result;
    }

    // ---- gift shop ----

    // Sends a request of the gift shop; false, with the wait box closed, when it cannot go out.
    boolean shopRequest(String[] fields) {
        if (post((byte) 0, fields)) {
            return true;
        }
        Game.hideWaitBox();
        return false;
    }

    // ---- media ----

    /**
     * The server's media lines. MEDIA <from> <time> <id> <name> <caption>: a picture sent to this
     * user, a line in the chat with the sender and, unless viewed before, a prompt to view it
     * (MediaSendAction). Answers: MEDIAPUT OK <id> <name> (uploaded), MEDIASEND OK <nick> <id>
     * <name> <caption> (sent to nick), MEDIAGET OK <id> <name> <from> <data> (kept in the download
     * folder and shown), MEDIALIST OK [<id> <name>]... (the server entries of the media list),
     * MEDIADEL OK <name>; each may be ERR <message>. Data is base64.
     */
    private void media(String[] f, boolean error) {
        Strings strings = Strings.getInstance();
        String command = f[0];
        if (command.equals("MEDIALIST") || command.equals("MEDIADEL")) {
            // a deleted name the server did not hold is no error: DeleteAction has answered
            if (command.equals("MEDIALIST") && !error) {
                Vector remote = Settings.getInstance().remote;
                remote.removeAllElements();
                // Pairs from index 2; a last id without a name is ignored. Example: MEDIALIST, OK,
                // 5, a.jpg, 7, b.jpg gives two entries.
                for (int i = 2; i + 1 < f.length; i += 2) {
                    remote.addElement(new MediaFile(f[i], f[i + 1], false));
                }
            }
            // The list stops being busy whether the answer was an error or not.
            if (MediaList.filled != null) {
                MediaList.setBusy(MediaList.filled, false);
                MediaList.refresh(MediaList.filled);
            }
        } else if (error) {
            if (command.equals("MEDIAGET")) {
                PendingTarget.pending = false;
            }
            Game.hideWaitBox();
            Game.showAlert(field(f, 2));
        } else if (command.equals("MEDIA")) {
            String from = field(f, 1);
            // Example: name pic.jpg with caption hi gives justSendYou + " pic.jpg: hi"; without a
            // caption no colon follows.
            String text = strings.justSendYou + " " + field(f, 4) + (field(f, 5).length() > 0 ? ": " + field(f, 5) : "");
            addMessage(from, from, number(field(f, 2)), text, null).showDate = true;
            refreshChats();
            Game.beginSession();
            // An id already in history is not offered again; the chat line is still added.
            if (!Game.history.contains(field(f, 3))) {
                ImageCapture.mediaId = number(field(f, 3));
                ItemScreen.title2 = field(f, 4);
                // the action needs no message handler
                Game.showDialog(from + " " + text + ". " + strings.confirmViewNow, new String[] { strings.view, strings.later },
                        new Command[] { new MediaSendAction(null), Game.cancelCommand }, 1);
            }
        } else if (command.equals("MEDIAPUT")) {
            // Kept so sendCaption can send by id when no bytes are on show.
            ImageCapture.mediaId = number(field(f, 2));
            Game.hideWaitBox();
            Game.showAlert(strings.photoSaved + ": " + field(f, 3));
        } else if (command.equals("MEDIASEND")) {
            ImageCapture.mediaId = number(field(f, 3));
            String caption = field(f, 5);
            addMessage(field(f, 2), nick == null ? "" : nick, System.currentTimeMillis(), field(f, 4) + (caption.length() > 0 ? ": " + caption : ""), strings.sentLabel);
            refreshChats();
        } else if (command.equals("MEDIAGET")) {
            byte[] data = unbase64(field(f, 5));
            Settings settings = Settings.getInstance();
            // Saved in the download folder under the server's name before it shows.
            settings.save(settings.downloadPath, field(f, 3), data);
            Game.hideWaitBox();
            // opened from the list, the chat is open already; else the sender's
            if (!PendingTarget.pending && field(f, 4).length() > 0 && !field(f, 4).equals(nick)) {
                open(field(f, 4));
            }
            // Cleared in every case once the answer is handled.
            PendingTarget.pending = false;
            new ImageCapture(data, true);
        }
    }

    // A file's bytes on show, or asked of the server by the media id its list entry has.
    private void showMedia(byte[] data, boolean fromChat) {
        // A missing or non-numeric selection gives id 0, which ends in the open-error alert when
        // no bytes are given.
        long id = Config.selectedMedia == null ? 0 : number(Config.selectedMedia);
        if (data != null) {
            PendingTarget.pending = false;
            new ImageCapture(data, fromChat);
        } else if (id > 0) {
            requestMedia(id);
        } else {
            PendingTarget.pending = false;
            Game.showAlert(Strings.getInstance().errorOpen);
        }
    }

    // Base64 with '=' padding, as media lines carry bytes.
    private static final String BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    private static String base64(byte[] data) {
        // Capacity is the exact output size: 4 bytes give (4+2)/3*4 = 8 characters.
        StringBuffer sb = new StringBuffer((data.length + 2) / 3 * 4);
        for (int i = 0; i < data.length; i += 3) {
            // Missing bytes of the last group count as zero, and their characters become '='.
            int n = ((data[i] & 0xFF) << 16) | (i + 1 < data.length ? (data[i + 1] & 0xFF) << 8 : 0) | (i + 2 < data.length ? data[i + 2] & 0xFF : 0);
            sb.append(BASE64.charAt(n >> 18)).append(BASE64.charAt((n >> 12) & 63));
            sb.append(i + 1 < data.length ? BASE64.charAt((n >> 6) & 63) : '=').append(i + 2 < data.length ? BASE64.charAt(n & 63) : '=');
        }
        return sb.toString();
    }

    private static byte[] unbase64(String text) {
        // Each character adds 6 bits; a byte is written whenever 8 or more are held.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(text.length() * 3 / 4);
        int bits = 0;
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            int value = BASE64.indexOf(text.charAt(i));
            // '=' and anything else carry no bits
            if (value >= 0) {
                // bits overflows on long input, but only its lowest count+8 bits are read, and
                // those stay correct.
                bits = (bits << 6) | value;
                count += 6;
                if (count >= 8) {
                    count -= 8;
                    out.write((bits >> count) & 0xFF);
                }
            }
        }
        return out.toByteArray();
    }

    public static void cinitclone() {
        // Runs from the static block, so conversations exists before any instance is made.
        conversations = new Hashtable();
    }
}
