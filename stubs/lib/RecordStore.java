/*
 * Stand-in for the converter runtime's lib.RecordStore: the converter's names for the static
 * calls of the host's javax.microedition.rms.RecordStore (apenRecordStore = openRecordStore,
 * aistRecordStores = listRecordStores, aeleteRecordStore = deleteRecordStore).
 */
package lib;

import javax.microedition.rms.RecordStoreException;

public class RecordStore {
    public static javax.microedition.rms.RecordStore apenRecordStore(String name, boolean create)
            throws RecordStoreException {
        return javax.microedition.rms.RecordStore.openRecordStore(name, create);
    }

    public static String[] aistRecordStores() {
        return javax.microedition.rms.RecordStore.listRecordStores();
    }

    public static void aeleteRecordStore(String name) throws RecordStoreException {
        javax.microedition.rms.RecordStore.deleteRecordStore(name);
    }
}
