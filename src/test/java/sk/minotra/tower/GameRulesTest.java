/*
 * Checks board rules by writing cells straight into the board, placing the bird and dropping one
 * item through Fixture, then running frames until the effect shows. Before each test a first start
 * wipes the stores and the board is emptied, so Globals begin at their defaults.
 */
package sk.minotra.tower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sk.minotra.tower.Fixture.*;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules of play: scrolling a full row, eating grain, climbing, the best score.
 */
public class GameRulesTest {

	Game game;

	@Before
	public void play() throws Exception {
		game = playOnEmptyBoard();
	}

	@Test
	public void aFullRowScrollsTheWorldDownOneRow() throws Exception {
		// The box dropped into empty column 0 lands in row 8, so row 8 is the lowest; filling
		// columns 1 to 8 lets that box complete it.
		for (int i = 1; i < 9; i++)
			board()[i][8] = Game.OCCUPIED_BOX;
		// The bird stands on the filled row in column 5, away from the falling box.
		placeBird(game, 5, 7);
		int top = Defines.TOP_SIDE;
		drop(game, 0, Game.OCCUPIED_BOX);
		playUntilFilled(0, 8);
		assertTrue(Game.canRemoveLine(8));
		// Ten frames later the world has scrolled: TOP_SIDE is one box height lower, and play goes
		// on.
		frames(10);
		assertEquals(top + Game.BOX_H, Defines.TOP_SIDE);
		assertEquals(Game.MODE_BIRDY_GAME, Game.mode);
	}

	@Test
	public void grainIsEatenOnTheBoardAndInTheAir() throws Exception {
		board()[2][8] = Game.GRAIN_FOOD;
		placeBird(game, 2, 8);
		frame();
		assertEquals(Game.EMPTY_BOX, board()[2][8]);
		assertEquals(1, Globals.iGlobalMoney);
		assertTrue(game.iFloatingNumbers[2][1] >= 0);

		drop(game, 2, Game.GRAIN_FOOD);
		// The grain dropped in column 2 reaches the bird standing there and is eaten for a second
		// coin. It never rests on the board, and the score stays 00 because grain is not a landed
		// box.
		for (int i = 0; i < 300 && Globals.iGlobalMoney < 2; i++)
			frame();
		assertEquals(2, Globals.iGlobalMoney);
		assertEquals(Game.EMPTY_BOX, board()[2][8]);
		assertEquals("00", game.strActualScore);
	}

	@Test
	public void theBirdClimbsABoxItRunsInto() throws Exception {
		board()[5][8] = Game.OCCUPIED_BOX;
		placeBird(game, 4, 8);
		int ground = game.iBirdyAbsolutePosY;
		// rightMove starts the walk; frames run, at most 100, until the bird is past the middle of
		// column 5, where the box stands.
		game.rightMove();
		for (int i = 0; i < 100 && game.iBirdyAbsolutePosX < left() + 5 * Game.BOX_W + Game.BOX_W / 2; i++)
			frame();
		assertEquals(ground - Game.BOX_H, game.iBirdyAbsolutePosY);
	}

	@Test
	public void theBestScoreOnlyRises() throws Exception {
		// With a best of 5, a score of 1 leaves it at 5; after a new start with a best of 0, the
		// same run raises it to 1.
		Globals.iMaxScore = 5;
		scoreOneThenDie();
		assertEquals(Game.MODE_GAME_OVER, Game.mode);
		assertEquals(5, Globals.iMaxScore);

		play();
		Globals.iMaxScore = 0;
		scoreOneThenDie();
		assertEquals(1, Globals.iMaxScore);
	}

	/**
	 * Lands a box in empty column 0 for a score of 1, then drops a box in column 6 onto the bird
	 * standing there, which ends the game.
	 */
	private void scoreOneThenDie() throws Exception {
		drop(game, 0, Game.OCCUPIED_BOX);
		playUntilFilled(0, 8);
		placeBird(game, 6, 8);
		drop(game, 6, Game.OCCUPIED_BOX);
		playUntilFilled(6, 8);
	}
}
