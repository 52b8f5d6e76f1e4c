package app.chat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Where the media files are: the phone's two folders, root (photos saved from the camera) and
 * download (pictures received), with the names the media list shows for them, and the media the
 * user holds on the server as its last list said (remote: MediaFile entries whose path is the
 * media id). The emulator gives no file access (JSR-75), so the phone's files live in the record
 * store "ola_media", one record a file: its path (UTF), then its bytes.
 */
public class Settings {
    public String downloadName;
    public String downloadPath;
    public String rootName;
    public String rootPath;
    public static Settings instance;

    /**
     * The server's entries, replaced or trimmed by name; phone files never go here.
     */
    Vector remote = new Vector();
    // the path of each phone file and its record id, in the same order
    private Vector paths = new Vector();
    /**
     * Every add or remove touches both vectors at the same index, so records.elementAt(i) is
     * always the id for paths.elementAt(i).
     */
    private Vector records = new Vector();

    static {
        Static.regClass(50);
        cinitclone();
    }

    /**
     * Paths are built as folder plus name, so both folders end in "/".
     */
    private Settings() {
        rootPath = "file:///";
        rootName = Strings.getInstance().root;
        downloadPath = "file:///download/";
        downloadName = Strings.getInstance().download;
        read();
    }

    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    // Reads again which files the phone holds.
    public static void load() {
        getInstance().read();
    }

    /**
     * The bytes of a file: a phone file's own, or for a server entry the copy downloaded earlier
     * (null when there is none: the server has to send it). A folder has none to open.
     */
    public static byte[] toBytes(MediaFile mediaFile) {
        Settings settings = getInstance();
        if (mediaFile.path.endsWith("/")) {
            throw new IllegalArgumentException("a folder: " + mediaFile.path);
        }
        // A phone file is looked up by its own path, and a server entry as downloadPath + name.
        // read returns null for a path not listed.
        return settings.read(mediaFile.local ? mediaFile.path : settings.downloadPath + mediaFile.name);
    }

    // A file name for the picture from its content, so the same picture gets the same name.
    static String nameOf(byte[] data) {
        // Same recurrence as String.hashCode, over signed bytes, wrapping on overflow. For bytes
        // {1, 2}: 31*1 + 2 = 33, giving "photo21.png". A negative hash gives eight hex digits.
        // Different pictures can share a name.
        int hash = 0;
        for (int i = 0; i < data.length; i++) {
            hash = 31 * hash + data[i];
        }
        // 0xFF 0xD8 is the JPEG start marker. Anything else, including a single byte, is named
        // .png.
        boolean jpeg = data.length > 1 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8;
        return "photo" + Integer.toHexString(hash) + (jpeg ? ".jpg" : ".png");
    }

    // The phone files in the folder (not in its subfolders), sorted by name.
    MediaFile[] files(String folder) {
        Vector found = new Vector();
        for (int i = 0; i < paths.size(); i++) {
            String path = (String) paths.elementAt(i);
            if (path.startsWith(folder) && path.indexOf('/', folder.length()) < 0) {
                int at = found.size();
                // Insertion sort by String.compareTo, i.e. by char code, so "Z" comes before "a".
                // Equal paths keep their order.
                while (at > 0 && ((MediaFile) found.elementAt(at - 1)).path.compareTo(path) > 0) {
                    at--;
                }
                found.insertElementAt(new MediaFile(path, null, true), at);
            }
        }
        MediaFile[] result = new MediaFile[found.size()];
        found.copyInto(result);
        return result;
    }

    // Stores a file in the folder, in place of one of the same name; false when it cannot.
    boolean save(String folder, String name, byte[] data) {
        String path = folder + name;
        RecordStore store = null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // Record layout: the path as writeUTF (a two-byte length, then the text), followed by
            // the raw bytes. read(String) relies on this order.
            out.writeUTF(path);
            out.write(data);
            byte[] record = bytes.toByteArray();
            // The store is created if missing.
            store = RecordStore.openRecordStore("ola_media", true);
            // A known path reuses its record id, so the vectors stay as they were.
            int at = paths.indexOf(path);
            if (at >= 0) {
                store.setRecord(((Integer) records.elementAt(at)).intValue(), record, 0, record.length);
            } else {
                // If addRecord throws, neither vector changes, so they stay paired.
                records.addElement(new Integer(store.addRecord(record, 0, record.length)));
                paths.addElement(path);
            }
            return true;
        } catch (Exception e) {
            Log.debug(Settings.class, "Cannot save " + path + ": " + e);
            return false;
        } finally {
            // Closed on every way out, including after return true.
            close(store);
        }
    }

    /**
     * Deletes the phone file at path, or for a server entry (path not a phone file) the phone's
     * files of that name, and drops the server entries of that name from remote.
     */
    void remove(String name, String path) {
        // Server entries of that name go first, even if the record store fails below.
        for (int i = remote.size() - 1; i >= 0; i--) {
            if (((MediaFile) remote.elementAt(i)).name.equals(name)) {
                remote.removeElementAt(i);
            }
        }
        // For a phone file only that exact path is deleted. Otherwise every phone file named name
        // goes, in any folder.
        boolean phoneFile = paths.indexOf(path) >= 0;
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore("ola_media", true);
            // Walks backwards so removing an element does not skip the next one.
            for (int i = paths.size() - 1; i >= 0; i--) {
                String each = (String) paths.elementAt(i);
                if (phoneFile ? each.equals(path) : each.endsWith("/" + name)) {
                    // The record is deleted before the entry leaves the vectors. A throw stops the
                    // loop, but earlier deletions stand.
                    store.deleteRecord(((Integer) records.elementAt(i)).intValue());
                    paths.removeElementAt(i);
                    records.removeElementAt(i);
                }
            }
        } catch (Exception e) {
            Log.debug(Settings.class, "Cannot delete " + path + ": " + e);
        } finally {
            close(store);
        }
    }

    private void read() {
        // Cleared first: after a failure only the records read so far are listed.
        paths.removeAllElements();
        records.removeAllElements();
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore("ola_media", true);
            // No comparator, so the order is whatever the store gives. files() sorts its result.
            RecordEnumeration all = store.enumerateRecords(null, null, false);
            while (all.hasNextElement()) {
                int id = all.nextRecordId();
                // Only the leading path is read here, not the bytes.
                paths.addElement(new DataInputStream(new ByteArrayInputStream(store.getRecord(id))).readUTF());
                records.addElement(new Integer(id));
            }
        } catch (Exception e) {
            Log.debug(Settings.class, "Cannot read the media files: " + e);
        } finally {
            close(store);
        }
    }

    // The bytes stored after the path of the phone file, or null.
    private byte[] read(String path) {
        int at = paths.indexOf(path);
        if (at < 0) {
            return null;
        }
        RecordStore store = null;
        try {
            // Not created here: a missing store throws and the method returns null.
            store = RecordStore.openRecordStore("ola_media", false);
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(((Integer) records.elementAt(at)).intValue())));
            // Skips the path to reach the bytes.
            in.readUTF();
            // With a ByteArrayInputStream underneath, available() is exactly the bytes left after
            // the path.
            byte[] data = new byte[in.available()];
            in.readFully(data);
            return data;
        } catch (Exception e) {
            Log.debug(Settings.class, "Cannot read " + path + ": " + e);
            return null;
        } finally {
            close(store);
        }
    }

    /**
     * A null store is ignored, and close errors are swallowed so a finally block never throws.
     */
    static void close(RecordStore store) {
        try {
            if (store != null) {
                store.closeRecordStore();
            }
        } catch (Exception e) {
            // already closed
        }
    }

    // Static initialisation hook called through the Static registry; this class has nothing to set up.
    public static void cinitclone() {
    }
}
