/*
 * Stand-in for the maker's MIDP runtime (javax.microedition.rms), written from what the game
 * calls. Not the maker's code. Enumerates the record ids of a store in order.
 */
package javax.microedition.rms;

public class RecordEnumeration {

	private int count, next = 1;

	RecordEnumeration(int count) {
		this.count = count;
	}

	public int nextRecordId() throws RecordStoreException {
		if (next > count)
			throw new RecordStoreException("no next record");
		return next++;
	}
}
