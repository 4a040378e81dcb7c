package sk.minotra.tower;

/**
 * Screen and board figures shared by the screens.
 */
class Defines {

	/**
	 * Screen size, set by MainCanvas.initCanvas.
	 */
	static int WIDTH, HEIGHT;

	/**
	 * Size of one box, taken from the box sprite by Resources.loadBirdyGame.
	 */
	static int BOX_W, BOX_H;

	/**
	 * Top of the board. Game.initGame sets it, and it moves down a row each time the world
	 * scrolls.
	 */
	static int TOP_SIDE;
}
