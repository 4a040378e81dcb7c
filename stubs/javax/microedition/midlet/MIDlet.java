/*
 * Stand-in for the maker's MIDP runtime (javax.microedition.midlet), written from what the game
 * calls. Not the maker's code.
 */
package javax.microedition.midlet;

import inlogic.android.app.InlogicMidletActivity;

public abstract class MIDlet {

	private boolean bDestroyed = false;

	public abstract void startApp();

	public abstract void pauseApp();

	public abstract void destroyApp(boolean unconditional);

	/** Closes the launcher's window and ends the process; with no launcher it is only recorded. */
	public final void notifyDestroyed() {
		bDestroyed = true;
		if (InlogicMidletActivity.window != null) {
			InlogicMidletActivity.window.dispose();
			System.exit(0);
		}
	}

	public boolean isDestroyed() {
		return bDestroyed;
	}
}
