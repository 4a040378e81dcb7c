/*
 * Stand-in for the maker's MIDP runtime (javax.microedition.lcdui.game), written from what the
 * game calls. Not the maker's code.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Canvas;

public abstract class GameCanvas extends Canvas {

	protected GameCanvas(boolean suppressKeyEvents) {
	}
}
