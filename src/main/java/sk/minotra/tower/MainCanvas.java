/*
 * Runs the game's full-screen canvas. It picks resource prefixes from the screen size, restores
 * saved globals and installs the splash screen as activeScreen, then a loop thread sleeps, updates
 * and repaints whichever screen is active. Input and visibility callbacks are forwarded to
 * activeScreen, which other classes swap by assigning the static field. The loop carries a running
 * sleep time, so each pass, sleep included, tends toward iDesignatedTime milliseconds.
 */
package sk.minotra.tower;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

class MainCanvas extends GameCanvas implements Runnable {

	public static int CH_H, CH_W;

	private static long iDiff;

	public static long lLastRun;

	static Keys keys;

	static IScreen activeScreen;

	static ScreenSplash scrSplash;

	static ScreenMenu scrMenu;

	static MainCanvas canvas;

	public static int iFramesPerSec;

	public static int w = 0;

	public static int h = 0;

	public static int Cw = 0;

	public static int Ch = 0;

	public static boolean WRONG_SIZE = false;

	public static String stringhi = "";

	public static String s1 = "ready", s2 = "ready";

	// link 4 online games
	static String HTTP_LINK;

	static boolean enableURL = false;

	static String linkURL;

	static int iLinkIdx = 0;

	static int MI_MORE_GAMES = 100;

	// misc
	static boolean bRedirecting = false;

	static boolean bLandscapeMode = false;

	static int iX = 0;

	static int iY = 0;
	
	static String strPrefixRes = "";
	
	static String strPrefixResSplash = "/";
	
	static String strPrefixResOther = "";
	
	static int iRealWidth = 0;
	
	static int iRealHeight = 0;
	
	static boolean bTopScore = false;
	
	static Thread mainThread;

	private static int iDesignatedFps = 30;
	/**
	 * Integer division 1000 / 30 gives a 33 ms target per pass.
	 */
	private static int iDesignatedTime = 1000 / iDesignatedFps;

	private static long lStartTime = 0;
	private static long lRunTime = 0;

	/**
	 * Sleep length carried between passes; each pass adjusts it by the gap between the target and
	 * the measured pass time, never below zero.
	 */
	public static long iTime;
	public static int iWait;
	public static long fpsTime;
	public static int iFpsPrint = 0;
	public static int iCnt = 0;
	
	public static MainCanvas singleton = null;
	
	public long lRunCounter;
	/**
	 * Number of coming passes that sleep a fixed 175 ms instead of the adjusted time; XX.startApp
	 * sets it to 5 on resume.
	 */
	int iRunCounter = 0;
	
    private boolean bScreenSizeAdjusted;
		

	public MainCanvas() {
		super(false);
		initCanvas();
		singleton = this;
	}

	public void initCanvas() {
				
		super.setFullScreenMode(true);
		canvas = this;
		
		bScreenSizeAdjusted = false;
		
		lLastRun = 0L;

		iFramesPerSec = 40;

		keys = new Keys(this);
		
		iRealWidth = getWidth();
		iRealHeight = getHeight();
		
		// Widths not matched below keep the default prefixes, an empty string and "/" for the
		// splash. Example: 240x400 gives "240x320", while 480x854 fails the 800 test, so the
		// splash uses "480x854" and other resources use "480x800".
		if ( iRealWidth == 240 && iRealHeight <= 320 ) {
			strPrefixRes = "240x320";
			strPrefixResSplash = "240x320";
			strPrefixResOther = "240x320";
		}
		
		if ( iRealWidth == 240 && iRealHeight <= 400 ) {
			strPrefixRes = "240x320";
			strPrefixResSplash = "240x320";
			strPrefixResOther = "240x320";
		} else
		if ( iRealWidth == 320 && iRealHeight <= 480 ) {
			strPrefixRes = "320x480";
			strPrefixResSplash = "320x480";
			strPrefixResOther = "320x480";
		} else 
		if ( iRealWidth == 360 && iRealHeight <= 640 ) {
			strPrefixRes = "360x640";
			strPrefixResSplash = "360x640";
			strPrefixResOther = "360x640";
		} else
		if ( iRealWidth == 480 && iRealHeight <= 800 ) {
			strPrefixRes = "480x800";
			strPrefixResSplash = "480x800";
			strPrefixResOther = "480x800";
		} else
		if ( iRealWidth == 480 && iRealHeight <= 854 ) {
			strPrefixRes = "480x800";
			strPrefixResSplash = "480x854";
			strPrefixResOther = "480x800";
		}
					
		// The size goes to Defines before saved globals load and the splash screen is built, so
		// both see the real dimensions.
		Defines.WIDTH = iRealWidth;
		Defines.HEIGHT = iRealHeight;
				
		// load saved globals from rms
		state.loadGlobals();

		// screens creation
		scrSplash = new ScreenSplash(this);
		activeScreen = scrSplash;
	}

	public void startCanvas() {
		lStartTime = NOW();
		// The thread field doubles as the loop's run flag; run() continues only while mainThread
		// is the running thread.
		mainThread = new Thread(this);
		mainThread.start();
	}

	static final long NOW() {
		return System.currentTimeMillis();
	}

	public void run() {
		// Replacing or clearing mainThread ends the loop after the current pass.
		while (mainThread == Thread.currentThread()) {					
			// lRunTime covers the whole previous pass including its sleep, and screens receive it
			// as elapsed milliseconds.
			lRunTime = NOW() - lStartTime;
			// startCanvas sets lStartTime, so the first lRunTime is the first frame's length.
			lStartTime = NOW();

			// Feedback step: with a 33 ms target, a 40 ms pass gives iDiff -7 and shortens the
			// next sleep by 7, while a 25 ms pass lengthens it by 8.
			iDiff = iDesignatedTime - lRunTime;

			iTime += iDiff;
			
			// The clamp keeps Thread.sleep from getting a negative argument, which it rejects.
			if (iTime < 0)
				iTime = 0;

			// Once the counter runs out, iTime starts from 175 and the feedback step pulls it
			// down, e.g. a 180 ms pass lowers it by 147.
			if ( iRunCounter > 0 ) {
				iRunCounter--;
				iTime = 175;
			}
			
			// An interrupted or failed sleep is ignored and the frame goes on.
			try {
				Thread.sleep(iTime);
			} catch (Throwable t) {
			}
										
			if (activeScreen != null) {
				activeScreen.update(lRunTime);
			}			
						
			
			// repaint only requests painting; paint then forwards to whichever screen is active at
			// that moment.
			repaint();
		}
	}
	
	public void fpsLog(long runlength) {
		fpsTime += runlength;
		iFpsPrint++;
		
		if (fpsTime > 1000) {
			System.out.println("FPS: " + iFpsPrint);
			fpsTime = 0;
			iFpsPrint = 0;
		}
	}

	public void paint(Graphics g) {
		if (activeScreen != null) {
			activeScreen.paint(g);
		}
	}

	/**
	 * Keys records a press before the screen reacts; on release the screen reacts first and Keys
	 * is updated last.
	 */
	protected void keyPressed(int keyCode) {
		keys.keyPressed(keyCode);
		if (activeScreen != null) {
			activeScreen.keyPressed(keyCode);
		}
	}

	protected void keyReleased(int keyCode) {
		if (activeScreen != null) {
			activeScreen.keyReleased(keyCode);
		}
		keys.keyReleased(keyCode);
	}

	protected void pointerDragged(int x, int y) {		
		if (activeScreen != null) {
			activeScreen.pointerDragged(x, y);
		}
	}

	protected void pointerPressed(int x, int y) {
		if (activeScreen != null) {
			activeScreen.pointerPressed(x, y);
		}
	}

	protected void pointerReleased(int x, int y) {
		if (activeScreen != null) {
			activeScreen.pointerReleased(x, y);
		}
	}

	protected void showNotify() {
	}

	/**
	 * Losing visibility stops sound and opens the active screen's game menu; any exception, such
	 * as when the screen or sound manager is not ready, is dropped.
	 */
	protected void hideNotify() {
		try {
			XX.soundManager.Stop();
			activeScreen.invokeGameMenu();
		} catch (Exception e) {

		}
	}
	
	/**
	 * Only the CH_ fields change here; Defines and the resource prefixes keep the sizes read in
	 * initCanvas.
	 */
	protected void sizeChanged(int width, int height) {		
		CH_H = height;
		CH_W = width;		
	}
	
}
