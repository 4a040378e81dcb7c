package sk.minotra.tower;

import javax.microedition.lcdui.Canvas;

/**
 * State of the last key press, read by the screens. Every press sets all the flags anew, so a
 * flag that a screen raised itself (a tap on a soft button) does not outlive the next press.
 */
class Keys {

	static final int iLeftKey = -6;
	static final int iRightKey = -7;

	static int gameKey = 9999;
	static int keyStates, lastKeyStates;
	static boolean keyDown;

	static boolean key_up, key_down, key_left, key_right, key_fire, key_fn1, key_fn2;

	private Canvas canvas;

	Keys(Canvas canvas) {
		this.canvas = canvas;
	}

	/**
	 * The number keys 2, 4, 6, 8 and 5 count as the arrows and fire through getGameAction.
	 */
	void keyPressed(int keyCode) {
		gameKey = canvas.getGameAction(keyCode);
		key_up = gameKey == Canvas.UP;
		key_down = gameKey == Canvas.DOWN;
		key_left = gameKey == Canvas.LEFT;
		key_right = gameKey == Canvas.RIGHT;
		key_fire = gameKey == Canvas.FIRE;
		key_fn1 = keyCode == iLeftKey;
		key_fn2 = keyCode == iRightKey;
		lastKeyStates = keyStates;
		keyStates = 1 << gameKey;
		keyDown = true;
	}

	void keyReleased(int keyCode) {
		gameKey = 9999;
		key_up = key_down = key_left = key_right = key_fire = key_fn1 = key_fn2 = false;
		lastKeyStates = keyStates;
		keyStates = 0;
		keyDown = false;
	}
}
