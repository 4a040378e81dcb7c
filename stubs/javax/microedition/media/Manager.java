/*
 * Stand-in for the maker's MIDP runtime (javax.microedition.media), written from what the game
 * calls. Not the maker's code. There is no sound device here: a player reads its stream and keeps
 * its state, and nothing is heard.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

public class Manager {

	public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
		if (stream == null)
			throw new IOException("no " + type + " stream");
		try {
			while (stream.read() != -1) {
			}
		} finally {
			stream.close();
		}
		return new Player();
	}
}
