/*
 * Keeps 50 string settings in a static array, filled once when the singleton is built from a
 * settings record store holding one record per entry. saveSettings writes all 50 entries back, and
 * each setter calls it after changing its entry. Entries 2 and 5 are stored instead in a separate
 * three-record music store, scrambled with a fresh key on every save. On load they are kept only
 * when entry 30 matches the current user id. The static store handle and open flag are shared, so
 * openStore must run before the record helpers, which only print and skip when the store is
 * closed.
 */
package app.chat;

import app.chat.com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.rms.RecordStore;

public class SettingsStore {
    /**
     * Cached by getOwnerClass and used as the log tag.
     */
    public static Class ownerClass;

    public static boolean[] boolVals;

    public static int[] intVals;

    /**
     * Set by getInstance; its first call runs the whole load.
     */
    public static SettingsStore instance;

    /**
     * Shared handle, valid only between openStore and closeStore.
     */
    public static RecordStore recordStore;

    /**
     * Guards every record helper; false after a failed open, so later reads and writes are
     * skipped.
     */
    public static boolean storeOpen;

    /**
     * Set by initSettings when the settings store is listed; openStore creates the store only when
     * this is false.
     */
    public static boolean storeExists;

    private boolean loaded = false;

    /**
     * Index i is kept in record id i + 1, and each entry starts as "" until loaded.
     */
    public static String[] values;

    /**
     * Cached form of entry 46, built by getRecent or addRecent.
     */
    private StringPairList recentItems;

    /**
     * Clears the handle, singleton and flags; the settings array is left as it is.
     */
    public static void cinitclone() {
        recordStore = null;
        instance = null;
        storeOpen = false;
        storeExists = false;
    }

    public static SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    protected SettingsStore() {
        initSettings();
    }

    private void initSettings() {
        values = new String[50];
        loaded = false;

        for (int i = 0; i < values.length; i++) {
            values[i] = "";
        }

        if (!loaded) {
            // Returns null when the suite has no record stores yet, which counts as not found.
            String records[] = RecordStore.listRecordStores();

            storeExists = false;
            int i = 0;

            if (records != null && records.length > 0) {
                while (i < records.length) {
                    if (records[i].equals("ola3_setting_record_name_38")) {
                        storeExists = true;
                        break;
                    }

                    i++;
                }
            }

            openStore();

            // A new store gets 50 empty records, so ids 1 to 50 exist before writeRecord replaces
            // them with setRecord.
            if (!storeExists) {
                for (i = 0; i < values.length; i++) {
                    addRecord("");
                }
            } else {
                try {
                    // Older stores with fewer records are padded; with ids 1 to 45 present, this
                    // adds ids 46 to 50. Failures are ignored and entries stay "".
                    if (recordStore.getNumRecords() < values.length) {
                        for (i = recordStore.getNumRecords() + 1; i <= values.length; i++) {
                            addRecord("");
                        }
                    }
                } catch (Throwable t) {
                    /* no op */
                }

                // Record id is index + 1 because record store ids start at 1; a record that cannot
                // be read keeps its "".
                for (i = 0; i < values.length; i++) {
                    String value = readRecord(i + 1);

                    if (value != null) {
                        values[i] = value;
                    }
                }
            }

            closeStore();
            // Runs after the store is closed because it only parses entry 49 from memory.
            loadCounts();

            // Entry 30 holds the user id that the stored music entries belong to.
            String oldUser = values[30];

            // Reads as (no user and none stored) or (stored id equals current id). With no current
            // user but a stored id, the equals fails and the music entries are dropped.
            if (OlaMEMIDlet.userId == null && oldUser.length() == 0 || oldUser.equals(OlaMEMIDlet.userId)) {
                RecordStore musicStore = null;
                try {
                    musicStore = RecordStore.openRecordStore("ola3_music_record_name_38", true);
                    byte key[] = null;
                    String name = "";
                    String url = "";

                    // Only a store with exactly three records (key, name, url) is read. Any other
                    // count leaves both as "", and those empties then replace entries 2 and 5.
                    if (musicStore.getNumRecords() == 3) {
                        key = musicStore.getRecord(1);
                        byte nameData[] = musicStore.getRecord(2);
                        byte urlData[] = musicStore.getRecord(3);

                        // A record of one byte or less is the placeholder saveSettings writes when
                        // encoding gives null, so it reads as "".
                        if (nameData.length <= 1) {
                            name = "";
                        } else {
                            name = Scrambler.decode(key, nameData);
                        }

                        if (urlData.length <= 1) {
                            url = "";
                        } else {
                            url = Scrambler.decode(key, urlData);
                        }
                    }

                    values[2] = name;
                    values[5] = url;
                    musicStore.closeRecordStore();
                } catch (Exception e) {
                    // Closed here too, so a failed read leaves the store free to be opened or
                    // deleted.
                    Settings.close(musicStore);
                }
            } else {
                try {
                    try {
                        RecordStore.deleteRecordStore("ola3_music_record_name_38");
                    } catch (Exception e) {
                        /* no op */
                    }

                    // The new user id in entry 30 and the cleared entries stay in memory only
                    // until the next saveSettings.
                    values[2] = "";
                    values[5] = "";

                    if (OlaMEMIDlet.userId == null) {
                        values[30] = "";
                    } else {
                        values[30] = OlaMEMIDlet.userId;
                    }
                } catch (Exception e) {
                    /* no op */
                }
            }

            loaded = true;
            Log.debug(getOwnerClass(), "Load all setting end");
        }
    }

    /**
     * Synchronized so two saves cannot interleave on the shared handle. A failure in the first
     * part closes the settings store, and the music store is still written.
     */
    public final synchronized void saveSettings() {
        try {
            openStore();

            // Pad records if needed
            if (recordStore.getNumRecords() < values.length) {
                for (int i = recordStore.getNumRecords() + 1; i <= values.length; i++) {
                    addRecord("");
                }
            }

            // The loop variable is the record id; for example, id 3 holds entry 2 and so gets the
            // placeholder.
            for (int i = 1; i <= values.length; i++) {
                // entries 2 and 5 are kept in the scrambled music store instead
                if (i - 1 == 2 || i - 1 == 5) {
                    // A fixed placeholder text is written so the real values exist only in the
                    // music store.
                    writeRecord(i, "ilovesam");
                } else {
                    writeRecord(i, values[i - 1]);
                }
            }

            closeStore();
        } catch (Throwable t) {
            closeStore();
        }

        RecordStore musicStore = null;
        try {
            musicStore = RecordStore.openRecordStore("ola3_music_record_name_38", true);
            // A new key is made on each save, so the key and both values must always be rewritten
            // together.
            byte key[] = Scrambler.newKey();
            byte nameData[] = Scrambler.encode(key, values[2]);
            byte urlData[] = Scrambler.encode(key, values[5]);

            // A null encoding is stored as one zero byte, which initSettings reads back as "".
            if (nameData == null) {
                nameData = new byte[1];
            }

            if (urlData == null) {
                urlData = new byte[1];
            }

            if (musicStore.getNumRecords() != 3) {
                if (musicStore.getNumRecords() > 0) {
                    // Record ids are never reused, so the store is deleted and made again for the
                    // new records to get ids 1 to 3.
                    musicStore.closeRecordStore();
                    RecordStore.deleteRecordStore("ola3_music_record_name_38");
                    musicStore = RecordStore.openRecordStore("ola3_music_record_name_38", true);
                }

                // Added in this order so ids 1, 2 and 3 hold key, name and url, as initSettings
                // reads them.
                musicStore.addRecord(key, 0, key.length);
                musicStore.addRecord(nameData, 0, nameData.length);
                musicStore.addRecord(urlData, 0, urlData.length);
            } else {
                // Replaces the three records in place when the layout already matches.
                musicStore.setRecord(1, key, 0, key.length);
                musicStore.setRecord(2, nameData, 0, nameData.length);
                musicStore.setRecord(3, urlData, 0, urlData.length);
            }

            musicStore.closeRecordStore();
        } catch (Exception exception) {
            exception.printStackTrace();
            // Closed here too, so a failed write leaves the store free to be opened or deleted.
            Settings.close(musicStore);
        }
    }

    /**
     * Does nothing when already open. A failed open is only printed, leaving storeOpen false so
     * later helpers skip their work.
     */
    private static void openStore() {
        if (storeOpen) {
            return;
        }

        try {
            if (storeExists) {
                recordStore = RecordStore.openRecordStore("ola3_setting_record_name_38", false);
                storeOpen = true;
            } else {
                recordStore = RecordStore.openRecordStore("ola3_setting_record_name_38", true);
                storeOpen = true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Appends a record with the next free id, UTF-8 first and the platform default encoding if
     * UTF-8 throws. An empty string gives a zero-length record, and any failure is dropped, so
     * fewer records than expected can exist.
     */
    private static void addRecord(String record) {
        if (!storeOpen) {
            System.out.println("addRecord error: Record store is not opened");
            return;
        }

        try {
            byte arr[] = null;

            try {
                arr = record.getBytes("UTF-8");

                if (arr == null || arr.length == 0) {
                    arr = record.getBytes();
                }

                recordStore.addRecord(arr, 0, arr.length);
            } catch (Exception exception) {
                arr = record.getBytes();
                recordStore.addRecord(arr, 0, arr.length);
            }
        } catch (Exception e) {
            /* no op */
        }
    }

    private static void closeStore() {
        if (recordStore == null || !storeOpen) {
            return;
        }

        try {
            recordStore.closeRecordStore();
            storeOpen = false;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Gives null when the store is closed (initSettings then keeps ""), and "" when the record has
     * no data or the read fails, for example for a missing id.
     */
    private static String readRecord(int recordId) {
        if (!storeOpen) {
            System.out.println("addRecord error: Record store is not opened");
            return null;
        }

        try {
            if (recordStore == null) {
                System.out.println("NULLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLL");
                return null;
            }

            String s = null;
            byte[] arr = recordStore.getRecord(recordId);

            // RecordStore.getRecord returns null for a record with no data, which is how ""
            // entries come back.
            if (arr == null) {
                return "";
            }

            try {
                s = new String(arr, 0, arr.length, "UTF-8");
            } catch (Exception exception) {
                s = new String(arr, 0, arr.length);
            }

            return s;
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return "";
    }

    /**
     * Record id must be 1 to 50; null is written as "", and failures are only printed, so a
     * setting can silently stay unsaved.
     */
    private static void writeRecord(int recordId, String data) {
        if (!storeOpen) {
            System.out.println("setRecord error: Record store is not opened");
            return;
        }

        if (data == null) {
            data = "";
        }

        try {
            byte arr[] = null;

            try {
                arr = data.getBytes("UTF-8");

                if (arr == null || arr.length == 0) {
                    arr = data.getBytes();
                }

                // setRecord needs the id to exist already, which is why saveSettings pads the
                // store first.
                recordStore.setRecord(recordId, arr, 0, arr.length);
            } catch (Exception exception) {
                arr = data.getBytes();
                recordStore.setRecord(recordId, arr, 0, arr.length);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Answers only when account matches entry 7; otherwise gives two empty strings and "0".
     */
    public static String[] findEntry(String account) {
        // A null account throws a NullPointerException.
        if (account.equals(values[7])) {
            return new String[] { values[4], values[5], values[6] };
        }

        return new String[] { "", "", "0" };
    }

    /**
     * Builds the total count followed by one name:alias line per item whose alias is set and
     * differs from the name ignoring case. For example, three items where only "robert" has alias
     * "Bob" give "3\nrobert:Bob"; the count includes skipped items.
     */
    public final void saveReport(ReportItem report[]) {
        String s = null;

        if (report != null && report.length != 0) {
            StringBuffer sb = new StringBuffer(report.length * 30);
            sb.append(String.valueOf(report.length));

            for (int i = 0; i < report.length; i++) {
                ReportItem rptItem = report[i];

                if (rptItem.getAlias() != null &&
                    rptItem.getAlias().length() > 0 &&
                    !rptItem.getAlias().toLowerCase().equals(rptItem.getName().toLowerCase())) {
                    sb.append(new StringBuffer("\n").append(rptItem.getName()).append(":").append(rptItem.getAlias()).toString());
                }
            }

            s = sb.toString();
        }

        // Entry 27 stores the lower-cased user name and entry 25 the save time in milliseconds.
        // For an empty or null report entry 26 gets null, which writeRecord stores as "".
        values[27] = Game.userName.toLowerCase();
        values[26] = s;
        values[25] = String.valueOf(System.currentTimeMillis());
        saveSettings();
    }

    /**
     * Returns null when no report is stored or parsing throws.
     */
    public static ReportItem[] loadReport() {
        if (values[26] != null && values[26].length() > 0) {
            try {
                return StringUtils.parseReportItems(values[26]);
            } catch (Throwable t) {
                return null;
            }
        }

        return null;
    }

    /**
     * Entry 32 is parsed as a number and compared with serverTime; only a larger value shows the
     * dialog and returns true. An empty or non-numeric entry throws, so false is returned and no
     * dialog appears.
     */
    public final boolean showUpdateDialog(long serverTime) {
        try {
            long version = Long.parseLong(values[32]);

            if (version <= serverTime) {
                return false;
            }

            String title;

            // The title is entry 31 plus the separator and the formatted date, or the new-version
            // prefix, a space and the date, and the update prompt is appended in both cases.
            if (values[31] != null && values[31].length() > 0) {
                title = new StringBuffer(String.valueOf(values[31])).append(
                    Strings.getInstance().versionSeparator).append(StringUtils.formatDate(Long.parseLong(values[32]))).toString();
            } else {
                title = new StringBuffer(String.valueOf(Strings.getInstance().newVersionPrefix)).append(
                    " ").append(StringUtils.formatDate(Long.parseLong(values[32]))).toString();
            }

            title = new StringBuffer(String.valueOf(title)).append(Strings.getInstance().updatePrompt).toString();
            Game.showDialog(title,
                   new String[] { Strings.getInstance().ok, Strings.getInstance().later },
                   new Command[] { new UpdateHandler(this), new CancelHandler(this) },
                   1);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * A null message is ignored, so the previous one is kept and no save happens.
     */
    public final void setMessage(String msg) {
        if (msg == null) {
            return;
        }

        values[33] = msg;
        saveSettings();
    }

    public final void saveFlagState() {
        if (Config.optionFlag) {
            values[45] = "1";
        } else {
            values[45] = "0";
        }

        saveSettings();
    }

    public static String getMessage() {
        return values[33];
    }

    /**
     * Maps "1", "2" or "3" in entry 37 to the same number; any other text, or a null entry, gives
     * 0.
     */
    public static int getMode() {
        try {
            if (values[37].equals("1")) {
                return 1;
            }

            if (values[37].equals("2")) {
                return 2;
            }

            if (values[37].equals("3")) {
                return 3;
            }
        } catch (Exception exception) {
            return 0;
        }

        return 0;
    }

    /**
     * 1 only when entry 42 is "1"; any other text or null gives 0.
     */
    public static int isEnabled() {
        try {
            return values[42].equals("1") ? 1 : 0;
        } catch (Exception exception) {
            return 0;
        }
    }

    /**
     * Null is stored as the text "null", and getToken also gives "null" for an empty entry, so
     * callers see one marker for both.
     */
    public final void setToken(String token) {
        if (token == null) {
            values[38] = "null";
        } else {
            values[38] = token;
        }

        saveSettings();
    }

    public static String getToken() {
        if (values[38] == null || values[38].length() == 0) {
            return "null";
        }

        return values[38];
    }

    /**
     * Entry 39 holds the account ("null" when empty) and entry 40 the lower-cased login id, or "n"
     * with no login, so getAccount can tie the account to that login.
     */
    public final void setAccount(String account) {
        if (account == null || account.length() == 0) {
            values[39] = "null";
        } else {
            values[39] = account;
        }

        if (Game.loginId == null) {
            values[40] = "n";
        } else {
            values[40] = Game.loginId.toLowerCase();
        }

        saveSettings();
    }

    /**
     * Enabled stores "1" followed by entry 16, for example "1xyz" when entry 16 is "xyz"; disabled
     * stores "0".
     */
    public final void setOption(boolean enabled) {
        if (enabled) {
            values[47] = new StringBuffer("1").append(values[16]).toString();
        } else {
            values[47] = "0";
        }

        saveSettings();
    }

    /**
     * Returns the account only when both entries are set and entry 40 matches the current login
     * ignoring case; for example, stored "abc" matches login "ABC".
     */
    public static String getAccount() {
        if (values[39] == null ||
            values[39].length() == 0 ||
            values[39].equals("null")) {
            return null;
        }

        if (values[40] == null ||
            values[40].length() == 0 ||
            values[40].equals("null")) {
            return null;
        }

        // With no login the entry is compared with the "n" setAccount stores then.
        if (!values[40].toLowerCase().equals(Game.loginId == null ? "n" : Game.loginId.toLowerCase())) {
            return null;
        }

        return values[39];
    }

    public final void addRecent(String displayName, String url) {
        try {
            if (displayName == null ||
                displayName.length() == 0 ||
                url == null ||
                url.length() == 0) {
                return;
            }

            // The stored list is read first, so the first entry after a restart keeps the others.
            if (getRecent() == null) {
                recentItems = new StringPairList();
                String names[] = { displayName };
                String urls[] = { url };
                recentItems.setNames(names);
                recentItems.setUrls(urls);
            } else {
                String recentOut[] = recentItems.getNames();
                String recentIn[] = recentItems.getUrls();

                if (recentOut == null || recentIn == null || recentOut.length == 0 || recentIn.length == 0) {
                    String names[] = { displayName };
                    String urls[] = { url };
                    recentItems.setNames(names);
                    recentItems.setUrls(urls);
                } else {
                    int i;

                    // A url already listed keeps its position, and only its name is changed in the
                    // array that getNames returned.
                    for (i = 0; i < recentIn.length; i++) {
                        if (recentIn[i].equals(url)) {
                            recentOut[i] = displayName;
                            break;
                        }
                    }

                    // A new pair goes first and the older ones shift down one place. With 30
                    // stored, itemCount stays 30 and only the first 29 old pairs are copied, so
                    // the oldest is dropped.
                    if (i >= recentIn.length) {
                        int itemCount = recentOut.length + 1;

                        // keep at most 30 recent entries
                        if (itemCount > 30) {
                            itemCount = 30;
                        }

                        String names[] = new String[itemCount];
                        String urls[] = new String[itemCount];
                        names[0] = displayName;
                        urls[0] = url;
                        System.arraycopy(recentOut, 0, names, 1, itemCount - 1);
                        System.arraycopy(recentIn, 0, urls, 1, itemCount - 1);
                        recentItems.setNames(names);
                        recentItems.setUrls(urls);
                    }
                }
            }

            String s = recentItems.serialize();

            // An empty result is stored as "null", the marker that getRecent and hasRecent treat
            // as no list.
            if (s == null || s.length() == 0) {
                s = "null";
            }

            values[46] = s;
            saveSettings();
        } catch (Throwable t) {
            /* no op */
        }
    }

    /**
     * Removes only the first pair whose url matches, and saves only when one is found; all
     * failures are ignored.
     */
    public final void removeRecent(String url) {
        try {
            if (url == null || url.length() == 0 || getRecent() == null) {
                return;
            }

            String addrs[] = recentItems.getUrls();
            String names[] = recentItems.getNames();

            if (addrs == null || addrs.length == 0) {
                return;
            }

            for (int i = 0; i < addrs.length; i++) {
                if (addrs[i].equals(url)) {
                    // The last remaining pair clears both arrays, and the empty result is then
                    // stored as "null".
                    if (addrs.length == 1) {
                        recentItems.setNames(null);
                        recentItems.setUrls(null);
                    } else if (i == 0) {
                        String newUrls[] = new String[addrs.length - 1];
                        String newNames[] = new String[addrs.length - 1];
                        System.arraycopy(addrs, 1, newUrls, 0, newUrls.length);
                        System.arraycopy(names, 1, newNames, 0, newNames.length);
                        recentItems.setNames(newNames);
                        recentItems.setUrls(newUrls);
                    } else if (i == addrs.length - 1) {
                        String newUrls[] = new String[addrs.length - 1];
                        String newNames[] = new String[addrs.length - 1];
                        System.arraycopy(addrs, 0, newUrls, 0, newUrls.length);
                        System.arraycopy(names, 0, newNames, 0, newNames.length);
                        recentItems.setNames(newNames);
                        recentItems.setUrls(newUrls);
                    } else {
                        // For example, urls [a, b, c] with b at index 1: a is copied to index 0,
                        // then c to index 1.
                        String newUrls[] = new String[addrs.length - 1];
                        String newNames[] = new String[addrs.length - 1];
                        System.arraycopy(addrs, 0, newUrls, 0, i);
                        System.arraycopy(names, 0, newNames, 0, i);
                        System.arraycopy(addrs, i + 1, newUrls, i, newUrls.length - i);
                        System.arraycopy(names, i + 1, newNames, i, newNames.length - i);
                        recentItems.setNames(newNames);
                        recentItems.setUrls(newUrls);
                    }

                    String s = recentItems.serialize();

                    if (s == null || s.length() == 0) {
                        s = "null";
                    }

                    values[46] = s;
                    saveSettings();
                    break;
                }
            }
        } catch (Throwable t) {
            /* no op */
        }
    }

    /**
     * Returns the cache when present. Otherwise entry 46 is parsed as alternating names and urls,
     * so "n1|u1|n2|u2" gives names [n1, n2] and urls [u1, u2]. An odd piece count or any failure
     * gives null.
     */
    public final StringPairList getRecent() {
        try {
            if (recentItems != null) {
                return recentItems;
            }

            String s = values[46];

            if (s == null || s.length() == 0 || s.equals("null")) {
                return null;
            }

            String identifiers[] = StringUtils.split(s, "|", -1);

            if (identifiers == null || identifiers.length <= 0 || identifiers.length % 2 != 0) {
                return null;
            }

            recentItems = new StringPairList();
            String names[] = new String[identifiers.length >> 1];
            String urls[] = new String[identifiers.length >> 1];

            for (int i = 0; i < names.length; i++) {
                names[i] = identifiers[i << 1];
                urls[i] = identifiers[(i << 1) + 1];
            }

            recentItems.setUrls(urls);
            recentItems.setNames(names);
        } catch (Throwable t) {
            return null;
        }

        return recentItems;
    }

    /**
     * The cache is cleared as well, so getRecent cannot return the old list.
     */
    public final void clearRecent() {
        try {
            recentItems = null;
            values[46] = "null";
            saveSettings();
        } catch (Throwable t) {
            /* no op */
        }
    }

    /**
     * Checks only the stored entry, not the cache; addRecent and removeRecent update both
     * together.
     */
    public static boolean hasRecent() {
        try {
            String s = values[46];

            if (s == null || s.length() == 0 || s.equals("null")) {
                return false;
            }
        } catch (Throwable t) {
            return false;
        }

        return true;
    }

    /**
     * Entry 48 stores Game.counterMark at the moment the counter is zeroed.
     */
    public final void resetCounter() {
        Game.counter = 0;
        values[48] = String.valueOf(Game.counterMark);
        saveSettings();
    }

    /**
     * Only positive counts are stored, as index:count pairs joined by "|". For example, counts [0,
     * 5, 0, 2] give "1:5|3:2", and no positive counts give "".
     */
    public final void saveCounts() {
        String s = "";

        for (int i = 0; i < Stats.counts.length; i++) {
            if (Stats.counts[i] <= 0) {
                continue;
            }

            if (s.length() > 0) {
                s = new StringBuffer(String.valueOf(s)).append("|").toString();
            }

            s = new StringBuffer(String.valueOf(s)).append(String.valueOf(i)).append(":").append(String.valueOf(Stats.counts[i])).toString();
        }

        values[49] = s;
        saveSettings();
    }

    /**
     * Inverse of saveCounts. A malformed pair, an index past the array, or a null entry throws;
     * the error is printed, and counts set from earlier pairs are kept.
     */
    private static void loadCounts() {
        try {
            if (values[49].equals("")) {
                return;
            }

            String entries[] = StringUtils.split(values[49], "|", -1);

            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    String pair[] = StringUtils.split(entries[i], ":", -1);
                    Stats.counts[Integer.parseInt(pair[0])] = Integer.parseInt(pair[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the class by name once and caches it; a missing class becomes a NoClassDefFoundError.
     */
    static Class getOwnerClass() {
        if (ownerClass == null) {
            try {
                ownerClass = Class.forName("app.chat.SettingsStore");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }

            return ownerClass;
        }

        return ownerClass;
    }

    static {
        // Runs when the class is first loaded, so the shared handle and flags start cleared before
        // any getInstance call.
        Static.regClass(20);
        cinitclone();
    }
}
