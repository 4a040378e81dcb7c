/*
 * Saves and restores game-wide values from Globals in a record store named RMS_GLOBALS holding one
 * record. The record is 19 ints written by DataOutputStream: money, max score, 3 graphics costs,
 * 12 birdy costs, then the selected birdy and graphics. loadGlobals must read the same counts in
 * the same order, and every failure is swallowed.
 */
package sk.minotra.tower;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class state {
	private static RecordStore rsobj_loadsave = null;
	
	static void saveGlobals() {
		String rstoreName = "RMS_GLOBALS";

		// Deleting the whole store first means a successful save leaves only the new record, which
		// loadGlobals reads as the first enumerated one.
		deleteGlobals();
		
		try {
			rsobj_loadsave = RecordStore.openRecordStore(rstoreName, true);

			ByteArrayOutputStream array = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(array);

			data.writeInt(Globals.iGlobalMoney);
			data.writeInt(Globals.iMaxScore);
			
			for (int i = 0; i < 3; i++) {
				data.writeInt(Globals.graphicsCost[i]);
			}
			
			for (int i = 0; i < 12; i++) {
				data.writeInt(Globals.iBirdyCosts[i]);
			}			
			
			data.writeInt(Globals.iSelectedBirdy);
			data.writeInt(Globals.iSelectedGraphics);
			
			rsobj_loadsave.addRecord(array.toByteArray(), 0, array
					.toByteArray().length);
			rsobj_loadsave.closeRecordStore();
		} catch (Exception e) {
			// On any failure the store is removed, so a partly written save is never loaded and
			// the next load keeps Globals as they are.
			deleteGlobals();
		} finally {
			if (rsobj_loadsave != null)
				try {
					rsobj_loadsave.closeRecordStore();
				} catch (Exception ex) {
				}
		}
	}

	static void loadGlobals() {
		String rstoreName = "RMS_GLOBALS";

		try {
			// Passing false makes opening fail when no save exists; the exception is ignored and
			// Globals keep their current values.
			rsobj_loadsave = RecordStore.openRecordStore(rstoreName, false);
			RecordEnumeration renum = rsobj_loadsave.enumerateRecords(null, null, false);

			byte data[] = rsobj_loadsave.getRecord(renum.nextRecordId());

			DataInputStream strm = new DataInputStream(new ByteArrayInputStream(data));

			Globals.iGlobalMoney = strm.readInt();
			Globals.iMaxScore = strm.readInt();
			
			for (int i = 0; i < 3; i++) {
				Globals.graphicsCost[i] = strm.readInt();
			}
			
			for (int i = 0; i < 12; i++) {
				Globals.iBirdyCosts[i] = strm.readInt();
			}			
			
			Globals.iSelectedBirdy = strm.readInt();
			Globals.iSelectedGraphics = strm.readInt();
			
			rsobj_loadsave.closeRecordStore();
		} catch (Exception e) {
		} finally {
			// Closes the store when an exception skipped the close above; errors from closing are
			// ignored.
			if (rsobj_loadsave != null ) {
				try {
					rsobj_loadsave.closeRecordStore();
				} catch (Exception e) {
					
				}
			}
		}
	}
	
	static void deleteGlobals() {
		String rstoreName = "RMS_GLOBALS";
		try {
			RecordStore.deleteRecordStore(rstoreName);
		} catch (Exception ex) {
		}
	}
}
