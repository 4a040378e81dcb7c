/*
 * Saves and loads the music switch in the record store RMS_SETTINGS. saveSettings deletes the
 * store before adding one record, and loadSettings reads the first record the enumeration gives.
 * Store errors are swallowed: a failed save may leave nothing stored, and a failed load leaves
 * bMusic as it was.
 */
package sk.minotra.tower;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Keeps the music setting as one record in the store "RMS_SETTINGS", the way state keeps Globals.
 */
class Settings {

	static boolean bMusic = true;

	static void saveSettings() {
		String rstoreName = "RMS_SETTINGS";

		try {
			// Deleting throws when the store does not exist yet, as on a first save; that is
			// ignored.
			RecordStore.deleteRecordStore(rstoreName);
		} catch (Exception ex) {
		}

		RecordStore rsobj_settings = null;
		try {
			rsobj_settings = RecordStore.openRecordStore(rstoreName, true);

			ByteArrayOutputStream array = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(array);
			data.writeBoolean(bMusic);

			rsobj_settings.addRecord(array.toByteArray(), 0, array.toByteArray().length);
		} catch (Exception e) {
		} finally {
			if (rsobj_settings != null)
				try {
					rsobj_settings.closeRecordStore();
				} catch (Exception ex) {
				}
		}
	}

	/**
	 * A missing store keeps the current setting.
	 */
	static void loadSettings() {
		String rstoreName = "RMS_SETTINGS";

		RecordStore rsobj_settings = null;
		try {
			rsobj_settings = RecordStore.openRecordStore(rstoreName, false);
			RecordEnumeration renum = rsobj_settings.enumerateRecords(null, null, false);

			// On an empty store nextRecordId throws, and the catch below then keeps the current
			// bMusic.
			byte data[] = rsobj_settings.getRecord(renum.nextRecordId());
			bMusic = new DataInputStream(new ByteArrayInputStream(data)).readBoolean();
		} catch (Exception e) {
		} finally {
			if (rsobj_settings != null)
				try {
					rsobj_settings.closeRecordStore();
				} catch (Exception ex) {
				}
		}
	}
}
