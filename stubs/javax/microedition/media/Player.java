/*
 * Stand-in for the maker's MIDP runtime (javax.microedition.media), written from what the game
 * calls. Not the maker's code. There is no sound device here: the player only keeps its state.
 */
package javax.microedition.media;

public class Player {

	public static final int CLOSED = 0;
	public static final int PREFETCHED = 300;
	public static final int STARTED = 400;

	private int state = PREFETCHED;

	Player() {
	}

	/** -1 loops for ever; as nothing is heard, the count is not kept. */
	public void setLoopCount(int count) {
	}

	public void start() throws MediaException {
		state = STARTED;
	}

	public void stop() throws MediaException {
		if (state == STARTED)
			state = PREFETCHED;
	}

	public void close() {
		state = CLOSED;
	}

	public int getState() {
		return state;
	}
}
