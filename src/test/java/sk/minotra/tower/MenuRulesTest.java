/*
 * Checks the main menu's rules. The cursor moves only along the centre row and column of the 3x3
 * grid, and a purchase needs the full price. A tap on the soft button acts for one press only, and
 * each screen size picks its asset folders.
 */
package sk.minotra.tower;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static sk.minotra.tower.Fixture.*;

import org.junit.Test;

/**
 * The menus: the cursor on the cross, purchases without the coins, soft buttons, asset folders.
 */
public class MenuRulesTest {

	@Test
	public void theCursorMovesOnlyAlongTheCross() throws Exception {
		ScreenMenu menu = start();
		// Each entry is a key, then the cursor cell expected after it. From the centre, each arrow
		// reaches one cell and stops there, and a move that would leave the cross is ignored.
		int[][] moves = { { KEY_UP, 1, 0 }, { KEY_UP, 1, 0 }, { KEY_LEFT, 1, 0 }, { KEY_RIGHT, 1, 0 },
				{ KEY_DOWN, 1, 1 }, { KEY_LEFT, 0, 1 }, { KEY_LEFT, 0, 1 }, { KEY_UP, 0, 1 }, { KEY_DOWN, 0, 1 },
				{ KEY_RIGHT, 1, 1 }, { KEY_RIGHT, 2, 1 }, { KEY_RIGHT, 2, 1 }, { KEY_LEFT, 1, 1 },
				{ KEY_DOWN, 1, 2 }, { KEY_DOWN, 1, 2 }, { KEY_RIGHT, 1, 2 } };
		for (int[] move : moves) {
			keys(move[0]);
			assertArrayEquals(new int[] { move[1], move[2] }, new int[] { menu.iSelectedX, menu.iSelectedY });
		}
		// A tap on a corner cell, off the cross, leaves the main menu as it is.
		tapMenu(menu, 0, 0);
		assertEquals(ScreenMenu.MODE_MAIN_MENU, ScreenMenu.mode);
	}

	@Test
	public void tooFewCoinsBuyNothing() throws Exception {
		start();
		Globals.iGlobalMoney = 14;
		// 14 coins are one short of birdy 1, and 19 are one short of world 1. Fire then neither
		// buys nor selects, money and prices stay, and the world screen stays open.
		keys(KEY_UP, KEY_FIRE, KEY_RIGHT, KEY_FIRE, KEY_FIRE);
		assertEquals(14, Globals.iGlobalMoney);
		assertEquals(15, Globals.iBirdyCosts[1]);
		assertEquals(0, Globals.iSelectedBirdy);

		Globals.iGlobalMoney = 19;
		keys(KEY_SOFT_RIGHT, KEY_LEFT, KEY_FIRE, KEY_DOWN, KEY_FIRE, KEY_FIRE);
		assertEquals(19, Globals.iGlobalMoney);
		assertEquals(20, Globals.graphicsCost[1]);
		assertEquals(0, Globals.iSelectedGraphics);
		assertEquals(ScreenMenu.MODE_WORLD_SELECTION, ScreenMenu.mode);
	}

	@Test
	public void aTapOnTheSoftButtonDoesNotLeaveItsKeyHeld() throws Exception {
		start();
		keys(KEY_RIGHT, KEY_FIRE);
		// The bottom right corner is the soft button. After it returns to the menu, KEY_DOWN does
		// not act as a held soft key, so the MIDlet is not quit.
		tap(Defines.WIDTH - 1, Defines.HEIGHT - 1);
		assertEquals(ScreenMenu.MODE_MAIN_MENU, ScreenMenu.mode);
		keys(KEY_DOWN);
		assertFalse(midlet.isDestroyed());
		assertEquals(ScreenMenu.MODE_MAIN_MENU, ScreenMenu.mode);
	}

	@Test
	public void eachScreenSizeGetsItsAssetFolder() throws Exception {
		new XX();
		// Each row is a screen setting, then the expected folders for shared assets and for the
		// splash. 240x400 falls to 240x320, 480x696 rises to 480x800, and 480x854 keeps its own
		// splash folder but shares the 480x800 assets.
		String[][] sizes = { { "240x320", "240x320", "240x320" }, { "240x400", "240x320", "240x320" },
				{ "320x480", "320x480", "320x480" }, { "360x640", "360x640", "360x640" },
				{ "480x696", "480x800", "480x800" }, { "480x800", "480x800", "480x800" },
				{ "480x854", "480x800", "480x854" } };
		try {
			for (String[] size : sizes) {
				System.setProperty("screen", size[0]);
				new MainCanvas();
				assertEquals(size[0], size[1], MainCanvas.strPrefixRes);
				assertEquals(size[0], size[2], MainCanvas.strPrefixResSplash);
				assertEquals(size[0], size[1], MainCanvas.strPrefixResOther);
			}
		} finally {
			System.clearProperty("screen");
		}
	}
}
