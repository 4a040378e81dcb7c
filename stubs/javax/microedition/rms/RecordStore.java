/*
 * Stand-in for the maker's MIDP runtime (javax.microedition.rms), written from what the game
 * calls. Not the maker's code. A store is the file <name>.rms in the folder that the setting
 * "rms.dir" names (default: rms in the working folder), its records one after another, each
 * as its length and its bytes. Record ids start at 1.
 */
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class RecordStore {

	private File file;

	private Vector records = new Vector();

	private RecordStore(File file) {
		this.file = file;
	}

	private static File fileOf(String name) {
		return new File(System.getProperty("rms.dir", "rms"), name + ".rms");
	}

	public static RecordStore openRecordStore(String name, boolean create) throws RecordStoreException {
		RecordStore rs = new RecordStore(fileOf(name));
		try {
			if (rs.file.exists()) {
				DataInputStream in = new DataInputStream(new FileInputStream(rs.file));
				try {
					while (in.available() > 0) {
						byte[] data = new byte[in.readInt()];
						in.readFully(data);
						rs.records.addElement(data);
					}
				} finally {
					in.close();
				}
			} else if (create) {
				rs.file.getParentFile().mkdirs();
				rs.file.createNewFile();
			} else {
				throw new RecordStoreException("no record store " + name);
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
		return rs;
	}

	public int addRecord(byte[] data, int offset, int length) throws RecordStoreException {
		byte[] record = new byte[length];
		System.arraycopy(data, offset, record, 0, length);
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file, true));
			try {
				out.writeInt(length);
				out.write(record);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
		records.addElement(record);
		return records.size();
	}

	public byte[] getRecord(int id) throws RecordStoreException {
		if (id < 1 || id > records.size())
			throw new RecordStoreException("no record " + id);
		return (byte[]) ((byte[]) records.elementAt(id - 1)).clone();
	}

	/** The game passes no filter and no comparator (null): all records, by id. */
	public RecordEnumeration enumerateRecords(Object filter, Object comparator, boolean keepUpdated) {
		return new RecordEnumeration(records.size());
	}

	public void closeRecordStore() throws RecordStoreException {
	}

	public static void deleteRecordStore(String name) throws RecordStoreException {
		if (!fileOf(name).delete())
			throw new RecordStoreException("no record store " + name);
	}
}
