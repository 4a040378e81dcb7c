/*
 * Stand-in for the maker's MIDP runtime (javax.microedition.media). Not the maker's code.
 */
package javax.microedition.media;

public class MediaException extends Exception {

	public MediaException(String message) {
		super(message);
	}
}
