package app.chat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The login form's stored values: 0 sign in invisible ("1" = checked), 1 nick, 2 password, 3
 * remember ("1" = checked), 4 to 6 the same nick, password and remember for the second network,
 * 7 the account those belong to, 8 unused, 9 sign in invisible on the second network. Kept in a
 * record store, read when the class loads.
 */
public class AccountStore {
    /**
     * Slots are saved and loaded by position, so an index's meaning must never change. Saved
     * records read back by index.
     */
    public static String[] gValues = { "0", "", "", "0", "", "", "", "", "", "0" };

    private static final String STORE_NAME = "ola3_account_record";

    static {
        // Runs when the class first loads, so gValues hold the saved values before any code reads
        // them.
        load();
    }

    // Reads the values saved last; without a store the defaults stay.
    private static void load() {
        try {
            RecordStore store = RecordStore.openRecordStore(STORE_NAME, false);
            try {
                if (store.getNumRecords() > 0) {
                    DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                    int count = in.readInt();
                    // A longer record keeps only the first ten values. A shorter one, or one cut
                    // off by an IOException, leaves the rest as they were.
                    for (int i = 0; i < count && i < gValues.length; i++) {
                        gValues[i] = in.readUTF();
                    }
                }
            } finally {
                store.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            // nothing saved yet
        } catch (IOException e) {
            Log.debug(AccountStore.class, "Cannot read the account store");
        }
    }

    // Saves all values as one record.
    static void save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(gValues.length);
            for (int i = 0; i < gValues.length; i++) {
                // null is written as "", so loaded values are never null.
                out.writeUTF(gValues[i] == null ? "" : gValues[i]);
            }
            byte[] data = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
            try {
                // The first record added gets id 1, which is the one load reads.
                if (store.getNumRecords() == 0) {
                    store.addRecord(data, 0, data.length);
                } else {
                    store.setRecord(1, data, 0, data.length);
                }
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
            Log.debug(AccountStore.class, "Cannot save the account store");
        }
    }
}
