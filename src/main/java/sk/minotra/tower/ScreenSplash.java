/*
 * Splash screen that moves one mode per update: the first update goes from MODE_SET_RES to
 * MODE_LOADING, the next loads initial resources, the background image and the text language, then
 * the logo mode counts modeDelay down by each frame's elapsed milliseconds and hands control to a
 * new menu screen. Releasing a key or the pointer during the logo mode zeroes the delay, so the
 * menu opens on the next update.
 */
package sk.minotra.tower;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ScreenSplash implements IScreen {

	final static int MODE_SET_RES = 0;

	final static int MODE_LOADING = 1;

	final static int MODE_COMPANY_LOGO = 2;

	Canvas canvas;

	/**
	 * modeDelay is in milliseconds; 2000 with 33 ms frames lasts about 61 updates.
	 */
	int mode, modeDelay;

	ScreenSplash(Canvas canvas) {
		this.canvas = canvas;
		mode = MODE_SET_RES;
	}

	public int getActualMode() {
		return mode;
	}

	public String getActualModeName() {
		return "Screen splash";
	}

	public void invokeGameMenu() {
	}

	public void resume() {
	}

	public void update(long lRunTime) {
		switch (mode) {

		case MODE_SET_RES:			
			mode = MODE_LOADING;
			break;

		case MODE_LOADING:
			// Loading runs inside one update, so its duration lands in the next lRunTime and is
			// taken off the 2000 ms delay on the first logo update.
			Resources.loadInitialResources();
			Resources.imgBackground = Common.createImage("/inl.png");
			ResTexts.setGameLanguage();
			modeDelay = 2000;
			mode = MODE_COMPANY_LOGO;
			break;

		case MODE_COMPANY_LOGO:
			// modeDelay may go below zero; the menu is called on the first update that finds it at
			// zero or less.
			if (modeDelay > 0)
				modeDelay -= lRunTime;
			else
				callMenu();
			break;

		default:
			break;

		}
	}

	public void paint(Graphics g) {
		// MODE_LOADING has no paint case and draws nothing.
		switch (mode) {
		case MODE_SET_RES:
			paintInitialScreen(g);
			break;

		case MODE_COMPANY_LOGO:
			paintInlogicMode(g);
			break;

		default:
			break;
		}
	}

	/**
	 * Makes a fresh menu the canvas's active screen and drops the splash reference, so later
	 * updates and input go to the menu.
	 */
	public void callMenu() {
		MainCanvas.scrMenu = new ScreenMenu(canvas, false);
		MainCanvas.activeScreen = MainCanvas.scrMenu;
		MainCanvas.scrSplash = null;
	}

	public void paintInitialScreen(Graphics g) {
		// Re-reads the canvas size at paint time, overwriting the values MainCanvas.initCanvas
		// stored.
		MainCanvas.iRealWidth = canvas.getWidth();
		MainCanvas.iRealHeight = canvas.getHeight();
		Defines.WIDTH = MainCanvas.iRealWidth;
		Defines.HEIGHT = MainCanvas.iRealHeight;
		
		// paint background
		g.setColor(0x0);
		g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
	}
	
	public void paintInlogicMode(Graphics g) {

		g.setColor(0x0);
		g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);

		// paint background
		Resources.paintBackground(g);

	}

	public void chooseLang() {
		modeDelay = 2000;
		mode = MODE_COMPANY_LOGO;
	}

	public void keyPressed(int keyCode) {
		switch (mode) {

		case MODE_SET_RES:
			break;

		case MODE_COMPANY_LOGO:
			break;

		default:
			break;

		}
	}

	public void keyReleased(int keyCode) {
		switch (mode) {

		case MODE_COMPANY_LOGO:
			modeDelay = 0;
			break;

		default:
			break;

		}

	}

	public void pointerPressed(int x, int y) {
	}

	public void pointerReleased(int x, int y) {
		switch (mode) {

		case MODE_COMPANY_LOGO:
			modeDelay = 0;
			break;

		default:
			break;

		}
	}

	public void pointerDragged(int x, int y) {
	}

	/**
	 * Loads texts and restarts the logo mode with a 3000 ms delay, longer than chooseLang's 2000.
	 */
	public void executeSelection() {
		Resources.loadTexts();
		modeDelay = 3000;
		mode = MODE_COMPANY_LOGO;
	}

}
