package sk.minotra.tower;

import javax.microedition.lcdui.Graphics;

/**
 * A screen in MainCanvas.activeScreen: it gets the frame updates, the painting and the input, and
 * XX calls it when the platform pauses or resumes the MIDlet.
 */
interface IScreen {

	void update(long lRunTime);

	void paint(Graphics g);

	void keyPressed(int keyCode);

	void keyReleased(int keyCode);

	void pointerPressed(int x, int y);

	void pointerReleased(int x, int y);

	void pointerDragged(int x, int y);

	void invokeGameMenu();

	void resume();
}
