/*
 * Walks through each job of the game as a player would: start-up with the logo, the main menu and
 * its screens, play, game over and a new game, pausing, buying birdies and worlds, the
 * instructions, the sound switch, quitting with a save, a platform pause and a larger screen.
 * Every test but the first begins with Fixture.start, which wipes the saved stores and stops the
 * game's thread so that frames are stepped by hand. The first test leaves that thread running and
 * waits in real time.
 */
package sk.minotra.tower;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static sk.minotra.tower.Fixture.*;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

import org.junit.Test;

/**
 * One test for each job of the game, driven the way a player drives it.
 */
public class JobsTest {

	@Test
	public void startShowsTheLogoAndAKeySkipsToTheMenu() throws Exception {
		// The thread startApp starts keeps running here, so the test sleeps, at most 500 times 10
		// ms, until the company logo shows.
		XX.game = null;
		new XX().startApp();
		try {
			// With no screen setting the size is the default 240x320.
			assertEquals(240, XX.game.getWidth());
			assertEquals(320, XX.game.getHeight());
			for (int i = 0; i < 500 && !(MainCanvas.activeScreen instanceof ScreenSplash
					&& ((ScreenSplash) MainCanvas.activeScreen).getActualMode() == ScreenSplash.MODE_COMPANY_LOGO); i++)
				Thread.sleep(10);
			assertNotNull(Resources.imgBackground);
			XX.game.keyPressed(KEY_FIRE);
			XX.game.keyReleased(KEY_FIRE);
			// A second of real time lets the running loop carry the key from the logo to the main
			// menu.
			Thread.sleep(1000);
			assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
			assertEquals(ScreenMenu.MODE_MAIN_MENU, ScreenMenu.mode);
		} finally {
			// Ending the thread here lets later tests drive frames alone.
			stopLoop();
		}
	}

	@Test
	public void menuCellsOpenTheirScreens() throws Exception {
		ScreenMenu menu = start();
		// Each of the seven menu buttons becomes a two-frame sprite that records the last frame
		// set on it. A repaint then shows which button is drawn with the cursor: frame 1 for that
		// one, 0 for the rest.
		int[] shown = new int[7];
		for (int i = 0; i < 7; i++) {
			int idx = i;
			Image img = Image.createImage(Resources.iMnBtnsW * 2, Resources.iMnBtnsH);
			Resources.sprMenuButtons[i] = new Sprite(img, Resources.iMnBtnsW, Resources.iMnBtnsH) {
				public void setFrame(int frame) {
					super.setFrame(frame);
					shown[idx] = frame;
				}
			};
		}
		canvas.repaint();
		assertArrayEquals("the cursor on play", new int[] { 1, 0, 0, 0, 0, 0, 0 }, shown);
		keys(KEY_UP);
		canvas.repaint();
		assertArrayEquals("the cursor on choose birdy", new int[] { 0, 1, 0, 0, 0, 0, 0 }, shown);
		keys(KEY_FIRE);
		assertEquals(ScreenMenu.MODE_BIRD_SELECTION, ScreenMenu.mode);
		// Leaving a sub screen with the right soft key puts the cursor back on the centre cell,
		// Play. So LEFT then reaches world selection and RIGHT the instructions, though the cursor
		// had been on choose birdy.
		keys(KEY_SOFT_RIGHT, KEY_LEFT, KEY_FIRE);
		assertEquals(ScreenMenu.MODE_WORLD_SELECTION, ScreenMenu.mode);
		keys(KEY_SOFT_RIGHT, KEY_RIGHT, KEY_FIRE);
		assertEquals(ScreenMenu.MODE_INSTRUCTIONS, ScreenMenu.mode);
		keys(KEY_SOFT_RIGHT);
		// Cell (1, 2) switches the music off and cell (1, 1) starts play.
		tapMenu(menu, 1, 2);
		assertFalse(Settings.bMusic);
		tapMenu(menu, 1, 1);
		assertEquals(ScreenMenu.MODE_PLAYING, ScreenMenu.mode);
	}

	@Test
	public void playRunsTheBirdAndCountsLandedBoxes() throws Exception {
		Game game = playOnEmptyBoard();
		placeBird(game, 4, 8);
		int x = game.iBirdyAbsolutePosX;
		// A press near the left edge walks the bird left while it is held; after the release it
		// stands still.
		canvas.pointerPressed(10, Defines.HEIGHT / 2);
		frames(5);
		assertTrue(game.iBirdyAbsolutePosX < x);
		canvas.pointerReleased(10, Defines.HEIGHT / 2);
		x = game.iBirdyAbsolutePosX;
		frames(5);
		assertEquals(x, game.iBirdyAbsolutePosX);

		// A box landed in empty column 8 counts one point, shown with two digits.
		drop(game, 8, Game.OCCUPIED_BOX);
		playUntilFilled(8, 8);
		assertEquals(Game.OCCUPIED_BOX, board()[8][8]);
		assertEquals("01", game.strActualScore);
	}

	@Test
	public void gameOverThenATapRestartsFromTheMenu() throws Exception {
		Game game = playOnEmptyBoard();
		placeBird(game, 3, 8);
		drop(game, 3, Game.OCCUPIED_BOX);
		playUntilFilled(3, 8);
		assertEquals(Game.MODE_GAME_OVER, Game.mode);
		// A tap while the bird's explosion runs is ignored. After 20 frames the game is over, and
		// a tap returns to the main menu, whose centre cell then holds 6.
		tap(10, 10);
		assertEquals("a tap during the explosion", ScreenMenu.MODE_PLAYING, ScreenMenu.mode);
		frames(20);
		assertTrue(game.isGameOver());
		tap(10, 10);
		assertEquals(ScreenMenu.MODE_MAIN_MENU, ScreenMenu.mode);
		assertEquals(6, ((ScreenMenu) MainCanvas.activeScreen).iMenu[1][1]);
		// Fire starts a fresh game at once: the bird alive, the score 00, at least two boxes
		// already falling and the box position back at BOX_GENERATOR_Y.
		keys(KEY_FIRE);
		assertEquals(ScreenMenu.MODE_PLAYING, ScreenMenu.mode);
		assertEquals(Game.MODE_BIRDY_GAME, Game.mode);
		assertFalse(game.bBirdyDead);
		assertEquals("00", game.strActualScore);
		int wave = 0;
		for (int[] box : (int[][]) field("iFallingBoxes").get(null))
			if (box[2] == Game.OCCUPIED_BOX)
				wave++;
		assertTrue("a new wave falls at once", wave >= 2);
		assertEquals(field("BOX_GENERATOR_Y").getInt(null), game.iBoxAbsolutePos);
	}

	@Test
	public void softKeyPausesAndPlayResumes() throws Exception {
		ScreenMenu menu = start();
		keys(KEY_FIRE);
		frames(3);
		// The right soft key during play pauses the game and opens the main menu. Frames run there
		// leave the boxes where they are, and fire resumes them within one frame.
		keys(KEY_SOFT_RIGHT);
		assertEquals(ScreenMenu.MODE_MAIN_MENU, ScreenMenu.mode);
		assertTrue(menu.game.isPaused());
		int y = menu.game.iBoxRelativePos;
		frames(5);
		assertEquals(y, menu.game.iBoxRelativePos);
		keys(KEY_FIRE);
		assertEquals(ScreenMenu.MODE_PLAYING, ScreenMenu.mode);
		frame();
		assertTrue(menu.game.iBoxRelativePos > y);
	}

	@Test
	public void aBirdyIsBoughtThenChosen() throws Exception {
		ScreenMenu menu = start();
		Globals.iGlobalMoney = 15;
		// With exactly 15 coins, the price of birdy 1, buying spends them all, and the price slot
		// then holds the birdy's own index, 1. A second fire selects the birdy, sets its sprite
		// and returns to the menu.
		keys(KEY_UP, KEY_FIRE, KEY_RIGHT, KEY_FIRE);
		assertEquals(0, Globals.iGlobalMoney);
		assertEquals(1, Globals.iBirdyCosts[1]);
		assertEquals(ScreenMenu.MODE_BIRD_SELECTION, ScreenMenu.mode);
		keys(KEY_FIRE);
		assertEquals(1, Globals.iSelectedBirdy);
		assertSame(Resources.sprBirdies[1], Resources.sprBirdy);
		assertEquals(ScreenMenu.MODE_MAIN_MENU, ScreenMenu.mode);
	}

	@Test
	public void aWorldIsBoughtThenChosen() throws Exception {
		ScreenMenu menu = start();
		Globals.iGlobalMoney = 20;
		// From the centre, LEFT and fire open the worlds, DOWN picks world 1 at 20 coins, and fire
		// buys it, setting its price to 0. A second fire selects it for the game too.
		keys(KEY_LEFT, KEY_FIRE, KEY_DOWN, KEY_FIRE);
		assertEquals(0, Globals.iGlobalMoney);
		assertEquals(0, Globals.graphicsCost[1]);
		keys(KEY_FIRE);
		assertEquals(1, Globals.iSelectedGraphics);
		assertEquals(1, menu.game.iSelectedWorld);
		assertEquals(ScreenMenu.MODE_MAIN_MENU, ScreenMenu.mode);
	}

	@Test
	public void instructionsScrollWithKeysAndDrag() throws Exception {
		start();
		keys(KEY_RIGHT, KEY_FIRE);
		assertEquals(ScreenMenu.MODE_INSTRUCTIONS, ScreenMenu.mode);
		assertTrue(Resources.canScrollD());
		assertFalse(Resources.canScrollU());
		keys(KEY_DOWN);
		assertEquals(1, Resources.iActualLine);
		canvas.pointerPressed(100, 200);
		canvas.pointerDragged(100, 200 - Fonts.getFontHeight(1));
		assertEquals(2, Resources.iActualLine);
		keys(KEY_SOFT_RIGHT);
		assertEquals(ScreenMenu.MODE_MAIN_MENU, ScreenMenu.mode);
	}

	@Test
	public void soundSwitchIsKeptAcrossStarts() throws Exception {
		ScreenMenu menu = start();
		// Music plays at a first start. Cell (1, 2) holds 5 while the music is off and 4 while it
		// is on. The off setting survives a restart, which then starts no player.
		assertEquals(Player.STARTED, XX.soundManager.player.getState());
		keys(KEY_DOWN, KEY_FIRE);
		assertEquals(5, menu.iMenu[1][2]);
		assertNull(XX.soundManager.player);
		menu = restart();
		assertFalse(Settings.bMusic);
		assertEquals(5, menu.iMenu[1][2]);
		assertNull(XX.soundManager.player);
		keys(KEY_DOWN, KEY_FIRE);
		assertEquals(4, menu.iMenu[1][2]);
		assertEquals(Player.STARTED, XX.soundManager.player.getState());
	}

	@Test
	public void softKeyInTheMenuSavesAndQuits() throws Exception {
		start();
		Globals.iGlobalMoney = 7;
		// The soft key in the main menu destroys the MIDlet, stops the music and saves Globals, so
		// the 7 coins come back from the store.
		keys(KEY_SOFT_RIGHT);
		assertTrue(midlet.isDestroyed());
		assertNull(XX.soundManager.player);
		Globals.iGlobalMoney = 0;
		state.loadGlobals();
		assertEquals(7, Globals.iGlobalMoney);
	}

	@Test
	public void progressComesBackAtTheNextStart() throws Exception {
		ScreenMenu menu = start();
		Globals.iGlobalMoney = 100;
		Globals.iMaxScore = 12;
		// Buys and selects birdy 2 for 20, then world 2 for 40, quits with the soft key and starts
		// again. The coins (100 - 20 - 40 = 40), the best score, both purchases and both
		// selections come back from the store.
		keys(KEY_UP, KEY_FIRE, KEY_RIGHT, KEY_RIGHT, KEY_FIRE, KEY_FIRE);
		keys(KEY_LEFT, KEY_FIRE, KEY_DOWN, KEY_DOWN, KEY_FIRE, KEY_FIRE);
		keys(KEY_SOFT_RIGHT);
		menu = restart();
		assertEquals(100 - 20 - 40, Globals.iGlobalMoney);
		assertEquals(12, Globals.iMaxScore);
		assertEquals(2, Globals.iBirdyCosts[2]);
		assertEquals(2, Globals.iSelectedBirdy);
		assertEquals(0, Globals.graphicsCost[2]);
		assertEquals(2, Globals.iSelectedGraphics);
		assertEquals(2, menu.game.iSelectedWorld);
		assertSame(Resources.sprBirdies[2], Resources.sprBirdy);
	}

	@Test
	public void platformPauseGoesToTheMenuAndResumesSlowly() throws Exception {
		ScreenMenu menu = start();
		keys(KEY_FIRE);
		frames(3);
		// A platform pause during play, pauseApp then hideNotify, shows the main menu, closes the
		// player and stops the boxes. startApp afterwards sets iRunCounter to 5 and restarts the
		// music, and fire resumes play.
		midlet.pauseApp();
		canvas.hideNotify();
		assertEquals(ScreenMenu.MODE_MAIN_MENU, ScreenMenu.mode);
		assertNull(XX.soundManager.player);
		int y = menu.game.iBoxRelativePos;
		frames(5);
		assertEquals(y, menu.game.iBoxRelativePos);
		midlet.startApp();
		assertEquals(5, canvas.iRunCounter);
		assertEquals(Player.STARTED, XX.soundManager.player.getState());
		keys(KEY_FIRE);
		frame();
		assertTrue(menu.game.iBoxRelativePos > y);
	}

	@Test
	public void aReplacedScreenSizeStartsAndPlays() throws Exception {
		// A 720x1280 screen is replaced by 360x640, which also names the asset folder. Play then
		// runs with boxes as wide as the box sprite.
		System.setProperty("screen", "720x1280");
		try {
			ScreenMenu menu = start();
			assertEquals(360, canvas.getWidth());
			assertEquals(640, canvas.getHeight());
			assertEquals("360x640", MainCanvas.strPrefixRes);
			tapMenu(menu, 1, 1);
			frames(30);
			assertEquals(ScreenMenu.MODE_PLAYING, ScreenMenu.mode);
			assertEquals(Resources.sprBox.getWidth(), Game.BOX_W);
		} finally {
			System.clearProperty("screen");
		}
	}
}
