/*
 * Saves Globals with state.saveGlobals, clears them in memory and loads them back, checking that
 * each field comes back unchanged, owned price slots included. It also checks that loading with no
 * store leaves the values in memory as they are.
 */
package sk.minotra.tower;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Saving and loading the progress in the store RMS_GLOBALS.
 */
public class StateTest {

	@Test
	public void whatIsSavedIsLoadedBack() {
		Globals.iGlobalMoney = 31;
		Globals.iMaxScore = 44;
		Globals.graphicsCost = new int[] { 0, 0, 40 };
		// Slots 2 and 11 hold their own index, marking birdies 2 and 11 as owned.
		Globals.iBirdyCosts = new int[] { 0, 15, 2, 25, 30, 35, 40, 50, 60, 70, 85, 11 };
		Globals.iSelectedBirdy = 11;
		Globals.iSelectedGraphics = 1;
		state.saveGlobals();
		Globals.iGlobalMoney = Globals.iMaxScore = Globals.iSelectedBirdy = Globals.iSelectedGraphics = 0;
		// Fresh zero arrays, so the checks below see only what was loaded.
		Globals.graphicsCost = new int[3];
		Globals.iBirdyCosts = new int[12];
		state.loadGlobals();
		assertEquals(31, Globals.iGlobalMoney);
		assertEquals(44, Globals.iMaxScore);
		assertArrayEquals(new int[] { 0, 0, 40 }, Globals.graphicsCost);
		assertArrayEquals(new int[] { 0, 15, 2, 25, 30, 35, 40, 50, 60, 70, 85, 11 }, Globals.iBirdyCosts);
		assertEquals(11, Globals.iSelectedBirdy);
		assertEquals(1, Globals.iSelectedGraphics);
	}

	@Test
	public void aMissingStoreKeepsTheValues() {
		Globals.iGlobalMoney = 1;
		state.saveGlobals();
		// After deleteGlobals the store is gone, so loadGlobals changes no field.
		state.deleteGlobals();
		Globals.iGlobalMoney = 9;
		Globals.iSelectedBirdy = 3;
		state.loadGlobals();
		assertEquals(9, Globals.iGlobalMoney);
		assertEquals(3, Globals.iSelectedBirdy);
	}
}
