/*
 * Stand-in for the maker's MIDP runtime (javax.microedition.rms). Not the maker's code.
 */
package javax.microedition.rms;

public class RecordStoreException extends Exception {

	public RecordStoreException(String message) {
		super(message);
	}
}
