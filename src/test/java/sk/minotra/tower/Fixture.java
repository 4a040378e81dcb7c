package sk.minotra.tower;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Starts the game as the launcher does, without a window, stops its loop and drives it frame by
 * frame with the events a player gives.
 */
class Fixture {

	static final int KEY_UP = -1, KEY_DOWN = -2, KEY_LEFT = -3, KEY_RIGHT = -4, KEY_FIRE = -5, KEY_SOFT_RIGHT = -7;

	private static final int[] BIRDY_COSTS = Globals.iBirdyCosts.clone();
	private static final int[] GRAPHICS_COSTS = Globals.graphicsCost.clone();

	static XX midlet;
	static MainCanvas canvas;

	/** A first start: nothing saved yet. */
	static ScreenMenu start() throws Exception {
		File[] stores = new File(System.getProperty("rms.dir", "rms")).listFiles();
		for (int i = 0; stores != null && i < stores.length; i++)
			stores[i].delete();
		return restart();
	}

	/** A new run of the program over what is saved: the MIDlet built and started up to the main menu. */
	static ScreenMenu restart() throws Exception {
		Globals.iGlobalMoney = 0;
		Globals.iMaxScore = 0;
		Globals.iBirdyCosts = BIRDY_COSTS.clone();
		Globals.graphicsCost = GRAPHICS_COSTS.clone();
		Globals.iSelectedBirdy = 0;
		Globals.iSelectedGraphics = 0;
		Settings.bMusic = true;
		XX.game = null;
		midlet = new XX();
		midlet.startApp();
		canvas = XX.game;
		stopLoop();
		while (!(MainCanvas.activeScreen instanceof ScreenMenu) || ScreenMenu.mode != ScreenMenu.MODE_MAIN_MENU)
			frame();
		return (ScreenMenu) MainCanvas.activeScreen;
	}

	/** A first start, then Play, on a board with no boxes. */
	static Game playOnEmptyBoard() throws Exception {
		Game game = start().game;
		keys(KEY_FIRE);
		clearBoard();
		return game;
	}

	static void stopLoop() throws InterruptedException {
		Thread loop = MainCanvas.mainThread;
		MainCanvas.mainThread = null;
		loop.join();
	}

	static void frame() {
		MainCanvas.activeScreen.update(33);
		canvas.repaint();
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	static void keys(int... codes) {
		for (int code : codes) {
			canvas.keyPressed(code);
			canvas.keyReleased(code);
		}
	}

	static void tap(int x, int y) {
		canvas.pointerPressed(x, y);
		canvas.pointerReleased(x, y);
	}

	/** Taps cell (i, j) of the 3x3 main menu. */
	static void tapMenu(ScreenMenu menu, int i, int j) {
		tap(menu.iMenuPosX + menu.iMenuWidth * (2 * i + 1) / 6, menu.iMenuPosY + menu.iMenuHeight * (2 * j + 1) / 6);
	}

	static int[][] board() throws Exception {
		return (int[][]) field("iGameBoard").get(null);
	}

	static void clearBoard() throws Exception {
		for (int[] column : board())
			java.util.Arrays.fill(column, Game.EMPTY_BOX);
	}

	/** Leaves one thing falling from the top, in column col. */
	static void drop(Game game, int col, int type) throws Exception {
		game.initLineAfterSelection();
		int[][] falling = (int[][]) field("iFallingBoxes").get(null);
		for (int i = 0; i < 9; i++)
			falling[i][2] = i == col ? type : Game.EMPTY_BOX;
		falling[col][0] = left() + col * Game.BOX_W;
		field("iGeneratedBoxCount").setInt(game, 1);
	}

	/** Puts the bird in column col, standing on what is below row. */
	static void placeBird(Game game, int col, int row) {
		game.updatePositionX(left() + col * Game.BOX_W + Game.BOX_W / 2);
		game.updatePositionY(Defines.TOP_SIDE + (row + 1) * Game.BOX_H - game.iBirdyH2);
	}

	static int left() {
		return (Defines.WIDTH - Game.BOX_W * 9) >> 1;
	}

	/** Plays until cell (col, row) is no longer empty. */
	static void playUntilFilled(int col, int row) throws Exception {
		for (int i = 0; i < 1000 && board()[col][row] == Game.EMPTY_BOX; i++)
			frame();
	}

	static Field field(String name) throws Exception {
		Field f = Game.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
