package sk.minotra.tower;

/**
 * The player's progress; state.java saves and loads it in this order.
 */
class Globals {

	static int iGlobalMoney = 0;

	static int iMaxScore = 0;

	/**
	 * Price of each world; 0 means owned.
	 */
	static int[] graphicsCost = new int[] { 0, 20, 40 };

	/**
	 * Price of each birdy. An owned birdy holds its own index instead, so a value below 12 means
	 * owned.
	 */
	static int[] iBirdyCosts = new int[] { 0, 15, 20, 25, 30, 35, 40, 50, 60, 70, 85, 100 };

	static int iSelectedBirdy = 0;

	static int iSelectedGraphics = 0;

	static int[] enabledGraphic = new int[] { 1, 0, 0 };
}
