/*
 * Runs one tower round: a nine-by-nine board of settled boxes, a wave of boxes falling together
 * from a generator line, and a bird the player walks left and right, climbing boxes and eating
 * grain. A host calls updateBirdyGame each frame with elapsed milliseconds and then
 * paintBirdyGame; both branch on the static mode (playing, game over, paused). Positions that move
 * in sub-pixel steps are kept in sixteenths of a pixel and shifted right by four for drawing. When
 * a wave has fully landed and the checked row is full, the board scrolls down one row over several
 * frames and a new wave starts. A falling box that hits the bird ends the game once that box
 * lands. Board, falling-box and layout arrays are static, so every instance shares them.
 */
package sk.minotra.tower;

import javax.microedition.lcdui.Graphics;

public class Game {
	/**
	 * BOX_SPEED and BIRDY_SPEED are in sixteenths of a pixel per update; BOX_W and BOX_H are
	 * copied from Defines in initGame before any layout is computed.
	 */
	static int BOX_W, BOX_H, BOX_SPEED, MAX_BOX_SPEED, BIRDY_SPEED = 40;
	boolean bCheckIsNeeded = false, bBirdMoveL = false, bBirdMoveR = false,
			bBirdRising = false;

	/**
	 * Cell and falling-slot types; only OCCUPIED_BOX counts as solid for isOccupied, for the score
	 * and for row completion, while GRAIN_FOOD is eaten instead of blocking.
	 */
	final static int EMPTY_BOX = -999;
	final static int OCCUPIED_BOX = 1;
	final static int GRAIN_FOOD = 2;
	/**
	 * Marker for a disabled snowflake or star; the snow loops stop at the first marked entry.
	 */
	static final int INT_NULL = -9999;
	/**
	 * Pixel x of the board's left and right edges, set in initGame so the nine columns are centred
	 * on screen.
	 */
	private static int LEFT_SIDE = 0;
	private static int RIGHT_SIDE = 0;

	/**
	 * Holds one of the three values below; STATE_PAUSE shares this field despite its prefix.
	 */
	static int mode;
	static final int MODE_GAME_OVER = 0;
	static final int MODE_BIRDY_GAME = 1;
	static final int STATE_PAUSE = 2;

	/**
	 * Indexed by column, so each column holds at most one falling item.
	 */
	private static int[][] iFallingBoxes = new int[9][3];
	// 0 - x position
	// 1 - y position
	// 2 - type: EMPTY_BOX, OCCUPIED_BOX or GRAIN_FOOD

	private static int[][] iGameBoard = new int[9][9];
	/**
	 * Scratch for choosing wave columns: [0] is a random preference score and [1] the column it
	 * belongs to, and bubbleSort moves the two together.
	 */
	private static int[][] iGenerate = new int[9][2];
	/**
	 * Right edge in pixels of each column; iBoxesPosXL holds the left edges, and both are used to
	 * stop the bird flush against a box.
	 */
	private static int[] iBoxesPosXR = new int[9]; // predpocitane
													// pozicie
													// krabic pre
													// pristavanie
	private static int[] iBoxesPosXL = new int[9];
	/**
	 * Top of each row relative to TOP_SIDE, so a row's absolute y is iBoxesPosY[row] + TOP_SIDE.
	 */
	private static int[] iBoxesPosY = new int[9];

	/**
	 * Number of OCCUPIED_BOX items settled this round; updateScore turns it into strActualScore.
	 */
	private static int iBoxesCount;

	static final int MAX_STARS = 12;
	/**
	 * Filled only for world 2; in other worlds both coordinates are INT_NULL.
	 */
	private static int[][] iStarsPos = new int[MAX_STARS][2]; // star x,y

	static final int MAX_SNOW = 15;
	/**
	 * Snow y is in half pixels and is halved when drawn, so a speed of 1 moves a flake half a
	 * pixel per update.
	 */
	private static int[][] iSnowPos = new int[MAX_SNOW][5]; // snow type, x, y, speed

	/**
	 * iLineForCheck is the board row tested for completion after each wave; iGeneratedBoxCount
	 * counts items of the current wave not yet landed or eaten.
	 */
	private int iLineForCheck, iGeneratedBoxCount;
	/**
	 * Non-zero while the board animates one row down; iScrollY is that animation's pixel offset,
	 * added to drawing y.
	 */
	private int iCanScroll;
	private int iScrollY, iScrollStep;
	/**
	 * iBoxRelativePos is the y shared by all falling items in sixteenths of a pixel and
	 * iBoxAbsolutePos its pixel value; iBoxEndingPos is the next y at which falling items are
	 * tested for landing.
	 */
	int iBoxAbsolutePos, iBoxRelativePos, iBoxEndingPos, iBoxGridY;
	private static int iBoxGridPosX, iBoxGridPosY;
	/**
	 * Grid columns under the bird's centre and under its inset left and right edges, recomputed in
	 * updateBoxes to test hits by falling items.
	 */
	int iBirdyRelativePosX, iBirdyAbsolutePosX, iBirdyNextStepX,
			iBirdyCollisionGridX, iBirdyCollisionGridXL, iBirdyCollisionGridXR,
			iTmpBirdyPosX;
	/**
	 * iBirdyNextStepX and iBirdyNextStepY hold the proposed position in sixteenths of a pixel; the
	 * Relative and Absolute copies are updated from them only when the move is not blocked.
	 */
	int iBirdyRelativePosY, iBirdyAbsolutePosY, iBirdyNextStepY,
			iTmpBirdyPosY, iBirdyNextGridX, iBirdyGridX, iBirdyGridY;
	/**
	 * Derived in initBirdy from the sprite size: half sprite size to centre drawing, collision
	 * width and height with their halves, and iBirdyPerc as a tenth of the sprite width used to
	 * inset hit tests.
	 */
	int iBirdyW, iBirdyH, iBirdySpriteW, iBirdySpriteH, iBirdyW2, iBirdyH2,
			iBirdyPerc;

	int grassPosX, iTotalBackgroundPosY;

	int iTextX, iTextY;

	/**
	 * iBirdyFrame alternates between 0 and 1 every 100 ms while walking; iBirdyAngle is 15 while
	 * moving and 0 otherwise.
	 */
	int iBirdyFrame, iBirdyTiming, iArrIdx, iBirdyAngle;
	/**
	 * iZZZTiming is reset to -500 on every move, so the sleep animation appears only after 500 ms
	 * of standing still.
	 */
	int iZZZTiming, iZZZFrame, iBirdFlip; // iBirdFlip 0 - normal ,
											// 2 - mirror

	// Clouds[id][0][1] - typ, x
	// Clouds[id][2][3] - y, x << 4
	static final int MAX_CLOUDS = 3;
	/**
	 * [1] is the drawn x, recomputed each update from [3] so clouds can drift by fractions of a
	 * pixel.
	 */
	int[][] iClouds = new int[MAX_CLOUDS][4];
	/**
	 * A non-zero iExplosionAction runs the four-frame explosion; it returns to zero after the last
	 * frame, which isGameOver waits for.
	 */
	int iExplosionTiming, iExplosionFrame, iExplosionAction;
	int iActualBackgroundPos;

	/**
	 * bCallGameOver is set when an occupied falling box touches the bird and acted on when that
	 * box lands.
	 */
	boolean bBirdyDead = false, bCallGameOver = false;

	/**
	 * Score text, zero-padded to at least two digits; callGameOver parses it back to update the
	 * best score.
	 */
	String strActualScore = "00";
	int iSelectedWorld = 0;
	int iPlusY;

	/**
	 * Three "+1" popups; a y below zero marks a free slot.
	 */
	int[][] iFloatingNumbers = new int[3][3];
	// 0 - x
	// 1 - y
	public int absoluteBackgroundPosY = 0;

	public Game() {
	}


	/**
	 * Drawing order matters: falling boxes are drawn before paintUpperSky, so the upper-sky fill
	 * hides them while they are above the generator line, and score and buttons come last to sit
	 * on top. During play, background layers get offset zero once bNeedRecalculateArray is true,
	 * because scrolling then shifts the array instead of the view.
	 */
	void paintBirdyGame(Graphics g) {
		if (mode == MODE_BIRDY_GAME) {

			paintBackground(g, bNeedRecalculateArray() ? 0 : iScrollY);
			paintBoxes(g, iScrollY);
			paintBirdy(g, iBirdyAbsolutePosX, iBirdyAbsolutePosY + iScrollY);
			paintFallingBoxes(g);
			paintSnow(g);
			paintUpperSky(g, bNeedRecalculateArray() ? 0 : iScrollY);
			paintFloatingNumbers(g);

			Resources.paintRightButton(4,g);
			Resources.paintNameBackground(g);
			paintNumbers(g);
			Resources.paintIngameArrows(g);

		} else if (mode == MODE_GAME_OVER) {
			paintBackground(g, iScrollY);
			paintBoxes(g, iScrollY);
			paintBirdy(g, iBirdyAbsolutePosX, iBirdyAbsolutePosY + iScrollY);
			paintFallingBoxes(g);
			paintSnow(g);
			paintUpperSky(g, bNeedRecalculateArray() ? 0 : iScrollY);
			paintExplosion(g);

			Resources.paintNameBackground(g);
			// bShowGO is cleared by gameOverTouch, which hides both the best score and the
			// game-over overlay.
			if (bShowGO)
				paintBestScore(g);
			if (bShowGO)
				Resources.paintGameOver(g);
			paintNumbers(g);

		} else {
			// Pause redraws the scene without score, buttons or explosion.
			if (mode == STATE_PAUSE) {

				paintBackground(g, iScrollY);
				paintBoxes(g, iScrollY);
				paintBirdy(g, iBirdyAbsolutePosX, iBirdyAbsolutePosY
						+ iScrollY);
				paintFallingBoxes(g);
				paintSnow(g);
				paintUpperSky(g, bNeedRecalculateArray() ? 0 : iScrollY);

				paintFloatingNumbers(g);
			}

		}
	}

	/**
	 * Advances one explosion frame per 100 ms of accumulated time, carrying the remainder so the
	 * rate stays steady. After frame 3 the action stops, so the four frames last about 400 ms in
	 * total.
	 */
	void updateExplosion(int timeDelta) {
		if (iExplosionAction != 0) {
			iExplosionTiming += timeDelta;
			if (iExplosionTiming > 100) {
				iExplosionTiming -= 100;
				iExplosionFrame++;
				if (iExplosionFrame > 3) {
					iExplosionAction = 0;
					iExplosionFrame = 0;
				}
			}
		}
	}

	/**
	 * Snow is enabled only when the argument is 1; otherwise every slot is marked INT_NULL, so
	 * update and paint stop at slot 0. Type 0 flakes get 3 added to their random speed and other
	 * types get 1, so type 0 falls faster.
	 */
	private void initSnow(int snow) {
		for (int i = 0; i < MAX_SNOW; i++) {
			if (snow == 1) {
				iSnowPos[i][0] = Common.getRandomUInt(2);
				iSnowPos[i][1] = Common.getRandomUInt(Defines.WIDTH);
				iSnowPos[i][2] = Common.getRandomUInt(Defines.HEIGHT);
				iSnowPos[i][3] = Common.getRandomUInt(2)
						+ (iSnowPos[i][0] == 0 ? 3 : 1);
			} else {
				iSnowPos[i][0] = INT_NULL;
			}
		}
	}

	/**
	 * A flake whose half-pixel y reaches the screen height respawns at the top with a new type, x
	 * and speed, so the number of flakes stays constant.
	 */
	private void updateSnow() {
		for (int i = 0; i < MAX_SNOW; i++) {
			if (iSnowPos[i][0] != INT_NULL) {
				iSnowPos[i][2] += iSnowPos[i][3];
				if ((iSnowPos[i][2] >> 1) >= Defines.HEIGHT) {
					iSnowPos[i][0] = Common.getRandomUInt(2);
					iSnowPos[i][1] = Common.getRandomUInt(Defines.WIDTH);
					iSnowPos[i][2] = 0;
					iSnowPos[i][3] = Common.getRandomUInt(2)
							+ (iSnowPos[i][0] == 0 ? 3 : 1);
				}

			} else
				break;
		}
	}

	private void paintSnow(Graphics g) {
		for (int i = 0; i < MAX_SNOW; i++) {
			if (iSnowPos[i][0] != INT_NULL) {
				Resources.sprSnow.setFrame(iSnowPos[i][0]);
				Resources.sprSnow.setPosition(iSnowPos[i][1], iSnowPos[i][2] >> 1);
				Resources.sprSnow.paint(g);
			} else
				break;
		}
	}

	private void paintBackground(Graphics g, int posY) {
		paintSky(g, posY);
		paintGround(g, posY);
		paintWideSide(g);
	}

	/**
	 * Side images are optional; both are drawn only when the left image is loaded, with the right
	 * one aligned to the screen's right edge.
	 */
	private void paintWideSide(Graphics g) {
		if (Resources.imgLeft != null) {
			g.drawImage(Resources.imgLeft, 0, 0, 0);
			g.drawImage(Resources.imgRight, Defines.WIDTH - Resources.iSideW, 0, 0);
		}
	}

	/**
	 * Sky colour and cloud layer depend on the world; world 2 draws no clouds but is the only
	 * world with stars, which move with the full startY while clouds move at three quarters of it.
	 */
	private void paintSky(Graphics g, int startY) {
		if (iSelectedWorld == 0)
			g.setColor(0x28c1d1);
		if (iSelectedWorld == 1)
			g.setColor(0x28c1d1);
		if (iSelectedWorld == 2)
			g.setColor(0x0a6466);

		g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);

		if (iSelectedWorld == 0)
			paintClouds(g, bNeedRecalculateArray() ? 0 : startY);
		else if (iSelectedWorld == 1)
			paintClouds(g, bNeedRecalculateArray() ? 0 : startY);

		for (int i = 0; i < MAX_STARS; i++) {
			if (iStarsPos[i][0] != INT_NULL)
				g.drawImage(Resources.imgStar, iStarsPos[i][0], iStarsPos[i][1]
						+ startY, 0);
		}
	}

	/**
	 * Ground layers are laid upward from absoluteBackgroundPosY: ground fill, then grass raised by
	 * half its height, then trees. The far trees move at three quarters of the offset for
	 * parallax. Only at 320 px width are pillars, with their shadow and top pieces, drawn two
	 * pixels outside each side of the board.
	 */
	private void paintGround(Graphics g, int startY) {
		if ( bNeedRecalculateArray() ) startY = 0;
		iActualBackgroundPos = absoluteBackgroundPosY;

		if (iSelectedWorld == 0) {
			g.setColor(0x31a446);
		}

		if (iSelectedWorld == 1) {
			g.setColor(0x63c1bf);
		}

		if (iSelectedWorld == 2) {
			g.setColor(0x0a6466);
		}

		// Tu sa kresli horizontalna zem
		g.fillRect(0, iActualBackgroundPos + startY, Defines.WIDTH, Resources.iButtonBackH * 2);

		iActualBackgroundPos -= (Resources.iGrassH >> 1);

		// kresli travu
		g.drawImage(Resources.imgGrass, grassPosX, iActualBackgroundPos + startY, 0);

		iActualBackgroundPos -= Resources.iTree1H;

		g.drawImage(Resources.imgTrees2, Resources.iTree2X, ((iActualBackgroundPos * 3) >> 2)
				+ ((startY * 3) >> 2), 0);

		if (Defines.WIDTH == 320) {
			g.drawImage(Resources.imgTrees1, Resources.iTree1X, iActualBackgroundPos + startY, 0);
			// lava stlpa
			g.drawImage(Resources.imgStlp, LEFT_SIDE - Resources.iStlpW - 2,
					absoluteBackgroundPosY - Resources.iStlpH + startY, 0);
			g.drawImage(Resources.imgStlp, LEFT_SIDE + BOX_W * 9 + 2,
					absoluteBackgroundPosY - Resources.iStlpH + startY, 0);
			g.drawImage(Resources.imgStlpShadow, LEFT_SIDE - Resources.iStlpW - 2, absoluteBackgroundPosY
					- Resources.iShadowH + startY, 0);
			g.drawImage(Resources.imgStlpShadow, LEFT_SIDE + BOX_W * 9 + 2, absoluteBackgroundPosY
					- Resources.iShadowH + startY, 0);
			g.drawImage(Resources.imgStlpTop, LEFT_SIDE - Resources.iStlpW - 2, absoluteBackgroundPosY
					- Resources.iStlpH - Resources.iCupH + startY, 0);
			g.drawImage(Resources.imgStlpTop, LEFT_SIDE + BOX_W * 9 + 2, absoluteBackgroundPosY
					- Resources.iStlpH - Resources.iCupH + startY, 0);
		} else {
			g.drawImage(Resources.imgTrees1, Resources.iTree1X + 20, iActualBackgroundPos + startY, 0);
		}
	}

	/**
	 * Empty cells draw nothing; the box sprite frame is the world index, so each world has its own
	 * box look.
	 */
	private void paintBox(Graphics g, int x, int y, int type) {

		if (type == OCCUPIED_BOX) {
			Resources.sprBox.setFrame(iSelectedWorld);
			Resources.sprBox.setPosition(x, y);
			Resources.sprBox.paint(g);
		} else if (type == GRAIN_FOOD)
			g.drawImage(Resources.imgFood, x + Resources.iFoodX, y + Resources.iFoodY, 0);

	}

	/**
	 * True once the board's bottom edge reaches the screen bottom; from then on scrolling shifts
	 * the board array down instead of moving TOP_SIDE and the background.
	 */
	boolean bNeedRecalculateArray(){
		return (Defines.TOP_SIDE + BOX_H * 9 >= Defines.HEIGHT );
	}
	
	/**
	 * The board is indexed [column][row]; vy shifts the whole board during the scroll animation.
	 */
	private void paintBoxes(Graphics g, int vy) {

		for (int i = 0; i < 9; i++) {

			for (int j = 0; j < 9; j++) {
				paintBox(g, LEFT_SIDE + BOX_W * j, Defines.TOP_SIDE + BOX_H * i + vy, iGameBoard[j][i]);
			}
		}
	}

	/**
	 * Grain gets no warning marker.
	 */
	private void paintFallingBoxes(Graphics g) {
		for (int i = 0; i < 9; i++) {
			if (iFallingBoxes[i][2] != EMPTY_BOX) {
				paintBox(g, iFallingBoxes[i][0], iFallingBoxes[i][1], iFallingBoxes[i][2]);
				if (iFallingBoxes[i][2] != GRAIN_FOOD)
					paintWarning(g, iFallingBoxes[i][0], iFallingBoxes[i][1]);
			}
		}
	}

	private static int BOX_GENERATOR_Y;

	/**
	 * The warning is drawn only while ScreenMenu is in its playing mode and the box is still
	 * within one alert height of the generator line, just below the top cloud. The generator y is
	 * clamped to 0 so the alert stays on screen. Two line images mark the box's left and right
	 * edges.
	 */
	private void paintWarning(Graphics g, int x, int y) {
		if (ScreenMenu.mode == ScreenMenu.MODE_PLAYING) {
			int offset = (BOX_W - Resources.iAlertW) >> 1;
			int generatorY = Game.BOX_GENERATOR_Y + Resources.iTopCloudH;
			if (generatorY < 0)
				generatorY = 0;

			if (y <= generatorY + Resources.iAlertH) {
				g.drawImage(Resources.imgLine, x, generatorY - Resources.iLineH + (Resources.iAlertH * 4) / 3, 0);
				g.drawImage(Resources.imgLine, x + BOX_W - Resources.iLineW,
						generatorY - Resources.iLineH + (Resources.iAlertH * 4) / 3, 0);
				g.drawImage(Resources.imgAlert, x + offset, generatorY, 0);
			}
		}
	}

	/**
	 * Neighbouring clouds alternate type, and each sits one cloud height above the previous one,
	 * starting three cloud heights above the tree line. The initial x is one of four
	 * quarter-screen positions, converted to sixteenths of a pixel.
	 */
	void initClouds() {
		for (int i = 0; i < MAX_CLOUDS; i++) {
			// iClouds[i][0][1] - typ, x
			// Clouds[i][2][3] - y, x << 4
			iClouds[i][0] = Common.getRandomUInt(2);
			if (i > 0)
				iClouds[i][0] = (iClouds[i - 1][0] == 0 ? 1 : 0);
			iClouds[i][2] = Defines.HEIGHT - Resources.iButtonBackH * 2 - Resources.iTree1H - Resources.iCloudH * i
					- Resources.iCloudH * 3;
			iClouds[i][3] = Common.getRandomUInt(4) * (Defines.WIDTH >> 2) << 4;
		}
	}

	/**
	 * Clouds move at three quarters of vy, which gives a parallax effect.
	 */
	void paintClouds(Graphics g, int vy) {
		for (int i = 0; i < MAX_CLOUDS; i++) {
			Resources.sprClouds.setFrame(iClouds[i][0]);
			Resources.sprClouds.setPosition(iClouds[i][1], iClouds[i][2] + ((vy * 3) >> 2));
			Resources.sprClouds.paint(g);

		}
	}

	/**
	 * Fills everything above the generator line and draws the top cloud at that line; anything
	 * painted earlier in this band is hidden.
	 */
	void paintUpperSky(Graphics g, int startY) {
		if (iSelectedWorld == 0)
			g.setColor(0xffffff);
		else if (iSelectedWorld == 1)
			g.setColor(0xffffff);
		else if (iSelectedWorld == 2)
			g.setColor(0x2da09a);

		g.fillRect(0, 0, Defines.WIDTH, Game.BOX_GENERATOR_Y + startY);

		g.drawImage(Resources.imgTopCloud, 0, Game.BOX_GENERATOR_Y + startY, 0);
	}

	/**
	 * Marks all three popup slots as free.
	 */
	void initFloatingNumber() {
		for (int i = 2; i >= 0; i--) {
			iFloatingNumbers[i][1] = -99;
		}
	}

	/**
	 * Only slots with y >= 0 are drawn; the plus sign sits left of the number and is centred on
	 * its height by iPlusY.
	 */
	void paintFloatingNumbers(Graphics g) {
		for (int i = 2; i >= 0; i--) {
			if (iFloatingNumbers[i][1] >= 0) {
				Resources.drawNumbers(g, "1", iFloatingNumbers[i][0], iFloatingNumbers[i][1], 3, 1);

				g.drawImage(Resources.imgPlus, iFloatingNumbers[i][0] - Resources.iPlusW,
						iFloatingNumbers[i][1] + iPlusY, 0);
			}
		}
	}

	/**
	 * Active popups rise 5 px per call regardless of time and free themselves once their y reaches
	 * zero or below.
	 */
	void updateFloatingNumbers(int timeDelta) {
		for (int i = 2; i >= 0; i--) {
			if (iFloatingNumbers[i][1] > 0) {
				iFloatingNumbers[i][1] -= 5;
			} else {
				iFloatingNumbers[i][1] = -99;
			}

		}
	}

	/**
	 * Takes the highest free slot; if all three are busy, the popup is dropped.
	 */
	void addFloatNumber(int x, int y) {
		for (int i = 2; i >= 0; i--) {
			if (iFloatingNumbers[i][1] < 0) {
				iFloatingNumbers[i][0] = x;
				iFloatingNumbers[i][1] = y;
				break;
			}
		}
	}

	void paintNumbers(Graphics g) {
		if ( mode == MODE_BIRDY_GAME || mode == MODE_GAME_OVER) {
			Resources.drawNumbers(g, strActualScore, iTextX, iTextY + Resources.getBackgroundY(), iSelectedWorld, 0);
		}
	}

	/**
	 * The sprite is centred on (x, y) by subtracting half its size. Transform and angle are reset
	 * after drawing because the sprite objects are shared through Resources. The run effect is
	 * placed on the side opposite the direction of travel: to the right when the bird moves left
	 * (flip 0), and to the left when mirrored.
	 */
	void paintBirdy(Graphics g, int x, int y) {
		if (!bBirdyDead) {
			Resources.sprBirdy.setAngle(iBirdyAngle);
			Resources.sprBirdy.setTransform(iBirdFlip);
			Resources.sprBirdy.setFrame(iBirdyFrame);
			Resources.sprBirdy.setPosition(x - iBirdySpriteW, y - iBirdySpriteH);
			Resources.sprBirdy.paint(g);
			Resources.sprBirdy.setTransform(0);

			if (iBirdyFrame != 0) {
				Resources.sprRun.setTransform(iBirdFlip);
				Resources.sprRun.setFrame(0);
				Resources.sprRun.setPosition( x + (iBirdFlip != 2?iBirdySpriteW:-(iBirdySpriteW+iBirdyW2)),y - iBirdyH2);
				Resources.sprRun.paint(g);
				Resources.sprRun.setTransform(0);

			}
			// ZZZ is drawn only while the bird stands still and after iZZZTiming has climbed back
			// to 0 or more; the left or right sprite follows the facing.
			if (bBirdMoveL || bBirdMoveR || iZZZTiming <= -1) {
			} else {
				if (iBirdFlip == 2) {
					Resources.sprZZZL.setFrame(iZZZFrame);
					Resources.sprZZZL.setPosition(x+ (iBirdFlip==2?-Resources.iZZZW:0), y - iBirdySpriteH - Resources.iZZZH);
					Resources.sprZZZL.paint(g);

				} else {
					Resources.sprZZZR.setFrame(iZZZFrame);
					Resources.sprZZZR.setPosition(x+ (iBirdFlip==2?-Resources.iZZZW:0), y - iBirdySpriteH - Resources.iZZZH);
					Resources.sprZZZR.paint(g);

				}
			}
			Resources.sprBirdy.setAngle(0);
		}
	}

	/**
	 * Step speed and a dziob value are picked by screen width; dziob is subtracted from the sprite
	 * width to get the collision width. Widths not listed leave dziob at 0 and keep the previous
	 * BIRDY_SPEED. Example: at 240 px a 40 px wide sprite gives collision width 30, half width 15
	 * and iBirdyPerc 4. The bird starts at mid screen width and a quarter of the height, stored in
	 * sixteenths.
	 */
	void initBirdy() {
		int dziob = 0;
		if (Defines.WIDTH == 128)
		{
			dziob = 2;
			BIRDY_SPEED = 32;
		}
		else if (Defines.WIDTH == 176)
		{
			dziob = 8;
			BIRDY_SPEED = 40;
		}
		else if (Defines.WIDTH == 220)
		{
			dziob = 2;
			BIRDY_SPEED = 32;
		}
		else if (Defines.WIDTH == 240)
		{
			dziob = 10;
			BIRDY_SPEED = 40;
		}
		else if (Defines.WIDTH == 320)
		{
			dziob = 8;
			BIRDY_SPEED = 40;
		}
		else if (Defines.WIDTH == 360)
		{
			dziob = 14;
			BIRDY_SPEED = 45;
		}
		else if (Defines.WIDTH == 480)
		{
			dziob = 16;
			BIRDY_SPEED = 90;
		}

		Resources.sprBirdy = Resources.sprBirdies[Globals.iSelectedBirdy];

		Resources.iBirdyW = Resources.iBirdiesDimensions[Globals.iSelectedBirdy][0];
		Resources.iBirdyH = Resources.iBirdiesDimensions[Globals.iSelectedBirdy][1];
		iBirdySpriteW = Resources.iBirdyW >> 1;
		iBirdySpriteH = Resources.iBirdyH >> 1;
		iBirdyPerc = Resources.iBirdyW / 10;
		iBirdyW = Resources.iBirdyW - dziob;
		iBirdyH = Resources.iBirdyH;
		iBirdyW2 = iBirdyW >> 1;
		iBirdyH2 = iBirdyH >> 1;
		iBirdyNextStepX = ((Defines.WIDTH >> 1) << 4);
		iBirdyNextStepY = (Defines.HEIGHT >> 2) << 4;

		iBirdyRelativePosX = iBirdyNextStepX;
		iBirdyRelativePosY = iBirdyNextStepY;
		iBirdyAbsolutePosX = iBirdyNextStepX >> 4;
		iBirdyAbsolutePosY = iBirdyNextStepY >> 4;
		iZZZTiming = -500;
		bBirdRising = false;
		bBirdyDead = false;
		bCallGameOver = false;
	}

	/**
	 * Loads the world chosen in Globals and the menu resources, then builds a fresh round.
	 */
	void loadGame() {
		iSelectedWorld = Globals.iSelectedGraphics;
		Resources.loadBirdyGame(iSelectedWorld);
		Resources.loadBirdySelect();
		Resources.loadMenu();
		
		initGame();
	}

	void initGame() {
		// sirka a vyska krabicky, y pozicia, sirka zeme

		BOX_W = Defines.BOX_W;
		BOX_H = Defines.BOX_H;

		// TOP_SIDE places the board's bottom edge two button heights above the screen bottom.
		Defines.TOP_SIDE = Defines.HEIGHT - Resources.iButtonBackH * 2 - BOX_H * 9;
		LEFT_SIDE = ((Defines.WIDTH - BOX_W * 9) >> 1);
		RIGHT_SIDE = LEFT_SIDE + BOX_W * 9;
		grassPosX = (Defines.WIDTH - Resources.iGrassW) >> 1;

		// vynulovanie hracieho pola
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 9; j++) {
				iGameBoard[j][i] = EMPTY_BOX;

			}
		}
		// predpocitanie pozicii horizontalne a vertikalne
		for (int i = 0; i < 9; i++) {
			iBoxesPosXL[i] = BOX_W * i + LEFT_SIDE;
			iBoxesPosXR[i] = BOX_W * i + BOX_W + LEFT_SIDE;
		}
		for (int i = 0; i < 9; i++) {
			iBoxesPosY[i] = BOX_H * i;
		}
		iLineForCheck = 8;

		iGeneratedBoxCount = 0;
		iCanScroll = 0;
		iScrollY = 0;

		iBoxesCount = 0;
		// The generator line sits five rows above the board's top.
		BOX_GENERATOR_Y = Defines.TOP_SIDE - BOX_H * 5;
		// With BOX_H 20 the step is 4, and updateScroll needs six steps to pass 20, so a row
		// scroll takes six updates.
		iScrollStep = BOX_H / 5;

		iTotalBackgroundPosY = BOX_H * 9 + Defines.TOP_SIDE;
		initClouds();

		Resources.iTree2Y = BOX_H * 9 + Defines.TOP_SIDE - (Resources.iGrassH >> 1)
				- Resources.iTree1H;

		// random boxes in the bottom row
		for (int i = 0; i < 9; i++) {
			// Each bottom-row cell is filled when the draw from getRandomUInt(100) is below 50.
			iGameBoard[i][8] = Common.getRandomUInt(100) < 50 ? OCCUPIED_BOX
					: EMPTY_BOX;
		}

		BOX_SPEED = getDefaultSpeed();
		MAX_BOX_SPEED = BOX_SPEED * 5 / 2;
		initFloatingNumber();
		updateScore();
		initBirdy();

		// Must be set before initLine, which returns early in any other mode.
		mode = MODE_BIRDY_GAME;
		initLine();
		initStars(iSelectedWorld);
		initSnow(iSelectedWorld);
		absoluteBackgroundPosY = Defines.HEIGHT - Resources.iButtonBackH * 2;
		iPlusY = ((Resources.iFontSizes[3][1] - Resources.iPlusH) >> 1);

	}

	/**
	 * A box falls an eighth of its width per update: BOX_W 24 gives 48 sixteenths, or 3 px, and
	 * the maximum is two and a half times that, 120 sixteenths or 7.5 px.
	 */
	private int getDefaultSpeed(){
		return (BOX_W << 4) / 8;
	}

	/**
	 * Example: 7 boxes give "07" and 123 give "123"; the text is centred using the per-world glyph
	 * width and vertically centred in the button bar.
	 */
	private void updateScore() {
		strActualScore = (iBoxesCount < 10 ? "0" : "") + iBoxesCount;
		iTextX = (Defines.WIDTH - (strActualScore.length() * Resources.iFontSizes[iSelectedWorld][0])) >> 1;
		iTextY = (((Resources.iButtonBackH - Resources.iFontSizes[iSelectedWorld][1]) >> 1) + 1);
	}

	/**
	 * Builds a wave exactly as initLine does but without its mode check.
	 */
	void initLineAfterSelection() {
		int iCounter = 0;
		iGeneratedBoxCount = 0;
		int iGenerateCount = Common.getRandomUInt(4) + 2;
		// 2 to 5
		for (int i = 0; i < 9; i++) {
			iFallingBoxes[i][2] = EMPTY_BOX;
			iGenerate[i][0] = (isOccupied(i, 1) ? -6 : 0);
			iGenerate[i][1] = i;
			if (iGenerate[i][0] > -1)
				iCounter++;

			if (!isOccupied(i, iLineForCheck))
				iGenerate[i][0] += (Common.getRandomUInt(100) < 50 ? 1 : 2);
			else
				iGenerate[i][0] += (Common.getRandomUInt(100) < 35 ? 1 : -1);
		}
		// hracova linia +2
		if (iBirdyGridX >= 0)
			iGenerate[iBirdyGridX][0] += (Common.getRandomUInt(100) < 75 ? 2
					: 0);

		if (iGenerateCount > iCounter)
			iGenerateCount = iCounter;
		// bubble sort pola
		bubbleSort(iGenerate);

		// Takes the best-scoring columns after the sort, each starting at the generator line.
		for (int i = 0; i < iGenerateCount; i++) {
			int iArrayPos = iGenerate[i][1];
			iFallingBoxes[iArrayPos][0] = LEFT_SIDE + BOX_W * iArrayPos;
			iFallingBoxes[iArrayPos][1] = BOX_GENERATOR_Y;
			iFallingBoxes[iArrayPos][2] = OCCUPIED_BOX;
			iGeneratedBoxCount++;
		}

		if (iGenerateCount < 5) {
			if (Common.getRandomUInt(100) < 25) {
				iArrIdx = Common.getRandomUInt(9);
				while (iFallingBoxes[iArrIdx][2] != EMPTY_BOX)
					iArrIdx = Common.getRandomUInt(9);

				iFallingBoxes[iArrIdx][0] = LEFT_SIDE + iArrIdx * BOX_W;
				iFallingBoxes[iArrIdx][1] = BOX_GENERATOR_Y;
				iFallingBoxes[iArrIdx][2] = GRAIN_FOOD;
				iGeneratedBoxCount++;
			}
		}
		updateBoxFallingSpeed();
		setBoxPosY(BOX_GENERATOR_Y);
		iBoxEndingPos = Defines.TOP_SIDE;
		iBoxGridY = 0;

	}

	/**
	 * Speed grows by 2 sixteenths per wave until it reaches MAX_BOX_SPEED; starting at 48 with a
	 * maximum of 120, it tops out after 36 waves.
	 */
	private void updateBoxFallingSpeed() {
		if ( BOX_SPEED < MAX_BOX_SPEED )
			BOX_SPEED += 2;
	}

	private void initLine() {
		if (mode != MODE_BIRDY_GAME)
			return;
		int iCounter = 0;
		iGeneratedBoxCount = 0;
		int iGenerateCount = Common.getRandomUInt(4) + 2;
		// 2 to 5
		for (int i = 0; i < 9; i++) {
			iFallingBoxes[i][2] = EMPTY_BOX;
			// Columns whose row 1 is occupied start at -6 and can gain at most +2 and the bird's
			// +2, so they score at most -2. Free columns score at least -1, so these columns sort
			// below every free one. iCounter counts the free columns and caps the wave size, so a
			// nearly full column gets no box.
			iGenerate[i][0] = (isOccupied(i, 1) ? -6 : 0);
			iGenerate[i][1] = i;
			if (iGenerate[i][0] > -1)
				iCounter++;

			// Empty cells in the check row get +1 or +2 and filled ones +1 or -1, favouring
			// columns that still leave a gap in that row.
			if (!isOccupied(i, iLineForCheck))
				iGenerate[i][0] += (Common.getRandomUInt(100) < 50 ? 1 : 2);
			else
				iGenerate[i][0] += (Common.getRandomUInt(100) < 35 ? 1 : -1);
		}
		// hracova linia +2
		if (iBirdyGridX >= 0)
			iGenerate[iBirdyGridX][0] += (Common.getRandomUInt(100) < 75 ? 2
					: 0);

		if (iGenerateCount > iCounter)
			iGenerateCount = iCounter;
		// bubble sort pola
		bubbleSort(iGenerate);

		for (int i = 0; i < iGenerateCount; i++) {
			int iArrayPos = iGenerate[i][1];
			iFallingBoxes[iArrayPos][0] = LEFT_SIDE + BOX_W * iArrayPos;
			iFallingBoxes[iArrayPos][1] = BOX_GENERATOR_Y;
			iFallingBoxes[iArrayPos][2] = OCCUPIED_BOX;
			iGeneratedBoxCount++;
		}

		// A wave of four or fewer boxes leaves at least five columns empty, so the retry loop has
		// somewhere to place the optional grain.
		if (iGenerateCount < 5) {
			if (Common.getRandomUInt(100) < 25) {
				iArrIdx = Common.getRandomUInt(9);
				while (iFallingBoxes[iArrIdx][2] != EMPTY_BOX)
					iArrIdx = Common.getRandomUInt(9);

				iFallingBoxes[iArrIdx][0] = LEFT_SIDE + iArrIdx * BOX_W;
				iFallingBoxes[iArrIdx][1] = BOX_GENERATOR_Y;
				iFallingBoxes[iArrIdx][2] = GRAIN_FOOD;
				iGeneratedBoxCount++;
			}
		}
		// Each new wave falls slightly faster, starts at the generator line, and is first tested
		// for landing at the board's top.
		updateBoxFallingSpeed();
		setBoxPosY( BOX_GENERATOR_Y );
		iBoxEndingPos = Defines.TOP_SIDE;
		iBoxGridY = 0;

	}

	/**
	 * Bounds-checked lookup; coordinates off the board read as empty, so callers can probe
	 * neighbours without range checks.
	 */
	private boolean isOccupied(int x, int y) {
		return x >= 0 && y >= 0 && y < 9 && x < 9 ? iGameBoard[x][y] == OCCUPIED_BOX
				: false;
	}

	/**
	 * Sorts rows in descending order of [0], moving [1] along with it. Equal keys are never
	 * swapped, so ties keep their original order, which here means lower columns first. Each pass
	 * sinks the smallest remaining key to the end, and the loop stops early after a pass with no
	 * swaps.
	 */
	static void bubbleSort(int[][] arr) {
		boolean swapped;
		int tmp1, tmp2;
		int max = arr.length;
		while (--max >= 0) {
			swapped = false;
			for (int i = 0; i < max; i++) {
				if (arr[i][0] < arr[i + 1][0]) {
					tmp1 = arr[i][0];
					tmp2 = arr[i][1];
					arr[i][0] = arr[i + 1][0];
					arr[i][1] = arr[i + 1][1];
					arr[i + 1][0] = tmp1;
					arr[i + 1][1] = tmp2;
					swapped = true;
				}
			}
			if (!swapped)
				return;
		}
	}

	private void setBoxPosY(int y) {
		iBoxRelativePos= y << 4;
		iBoxAbsolutePos = iBoxRelativePos >> 4;
	}

	/**
	 * In play, boxes move before the bird, so the bird reacts to this frame's box positions; after
	 * game over, boxes keep landing and the bird keeps falling while the explosion plays.
	 */
	void updateBirdyGame(int time) {
		if (mode == MODE_BIRDY_GAME) {
			updateBoxes();
			updateBirdy(time);
			updateScroll();
			updateClouds();
			updateFloatingNumbers(time);
			updateSnow();
		} else if (mode == MODE_GAME_OVER) {
			updateBoxes();
			birdyFallDown();
			updateExplosion(time);
		}
	}

	/**
	 * All falling items share one y. Each item's y is copied from iBoxAbsolutePos before that
	 * value is refreshed at the end, so drawn positions trail the relative position by one update.
	 */
	private void updateBoxes() {

		iBoxRelativePos += BOX_SPEED;

		bCheckIsNeeded = ((iBoxRelativePos >> 4) + BOX_W) >= iBoxEndingPos;

		// Bird columns come from its centre and from edges inset by iBirdyPerc, so a slight
		// overlap at the sides does not count as a hit.
		iBirdyCollisionGridXL = (iBirdyAbsolutePosX - LEFT_SIDE - (iBirdyW2 - iBirdyPerc)) / BOX_W;
		iBirdyCollisionGridXR = (iBirdyAbsolutePosX - LEFT_SIDE + (iBirdyW2 - iBirdyPerc)) / BOX_W;
		iBirdyCollisionGridX = (iBirdyAbsolutePosX - LEFT_SIDE) / BOX_W;

		for (int i = 0; i < 9; i++) {

			if (iFallingBoxes[i][2] != EMPTY_BOX) {

				// A hit needs the item in any of those columns and a vertical overlap with the
				// bird. An occupied box centres the bird on its column and flags game over; grain
				// is eaten via eatGrain with index 2, which clears the slot's type.
				if (i == iBirdyCollisionGridX
						|| i == iBirdyCollisionGridXL
						|| i == iBirdyCollisionGridXR)
					if (iFallingBoxes[i][1] + BOX_H >= iBirdyAbsolutePosY - iBirdyH2
							&& iFallingBoxes[i][1] < iBirdyAbsolutePosY + iBirdyH2) {
						if (iFallingBoxes[i][2] == OCCUPIED_BOX) {
							updatePositionX(LEFT_SIDE + BOX_W * i
									+ (BOX_W >> 1));
							bCallGameOver = true;
						} else {
							iGeneratedBoxCount--;
							eatGrain(iFallingBoxes, i, 2);
						}
					}

				iFallingBoxes[i][1] = iBoxAbsolutePos;

				// Landing is tested only when the shared y crosses iBoxEndingPos, which then moves
				// down a row, so each row boundary is tested once. Example: BOX_H 20, TOP_SIDE 100
				// and an item at y 95 give row (95+20-100)/20 = 0. An item lands on reaching row 8
				// or when the cell below is occupied, and grain lands the same way.
				if (bCheckIsNeeded) {
					iBoxGridPosX = i;
					iBoxGridPosY = (iFallingBoxes[i][1] + BOX_H - Defines.TOP_SIDE)
							/ BOX_H;
					if (iBoxGridPosY >= 0)
						if (iBoxGridPosY >= 8) {
							// The deferred game over fires when any item lands while the flag is
							// set.
							if (bCallGameOver)
								callGameOver();

							// umiestnit krabicu do hracej plochy
							putBoxInWorld(iBoxGridPosX, iBoxGridPosY,
									iFallingBoxes[i][2]);
							iFallingBoxes[i][2] = EMPTY_BOX;

						} else if (isOccupied(iBoxGridPosX, iBoxGridPosY + 1)) {
							if (bCallGameOver)
								callGameOver();

							// umiestnit krabicu do hracej plochy
							putBoxInWorld(iBoxGridPosX, iBoxGridPosY,
									iFallingBoxes[i][2]);
							iFallingBoxes[i][2] = EMPTY_BOX;
						}
				}
			}
		}

		iBoxAbsolutePos = iBoxRelativePos >> 4;
		if (bCheckIsNeeded)
			iBoxEndingPos += BOX_H;

		// When the wave is done, a full check row starts a scroll, which builds the next wave when
		// it finishes; otherwise a new wave starts at once.
		if (iGeneratedBoxCount <= 0) {

			if (canRemoveLine(iLineForCheck)) {
				scrollWorld();
			
			} else {
				initLine();
			}

		}
	}

	/**
	 * Gravity runs first, and pressing both directions freezes the walk frame. Each step moves
	 * BIRDY_SPEED sixteenths, so 40 is 2.5 px. Walk checks run in order: a falling box in the next
	 * column stops the bird at its edge, a settled box stops it and lifts it one step, and outside
	 * the board the bird is clamped to the edges. Each of these returns before the final commit
	 * and the grain check.
	 */
	void updateBirdy(int timeDelta) {
		birdyFallDown();

		if (bBirdMoveL && bBirdMoveR) {
			iBirdyFrame = 0;
		} else {

			iBirdyAngle = 0;
			if (bBirdMoveL) {
				iBirdyNextStepX -= BIRDY_SPEED;
				iBirdFlip = 0;
				iBirdyAngle = 15;
			}

			if (bBirdMoveR) {
				iBirdyNextStepX += BIRDY_SPEED;
				iBirdFlip = 2;
				iBirdyAngle = 15;
			}

			iTmpBirdyPosX = (iBirdyNextStepX >> 4);
			iTmpBirdyPosY = (iBirdyNextStepY >> 4);

			iBirdyGridX = (iTmpBirdyPosX - LEFT_SIDE) / BOX_W;

			// While rising, half the collision width is added before dividing, which shifts the
			// row test downward.
			iBirdyGridY = (iTmpBirdyPosY - Defines.TOP_SIDE + (bBirdRising?iBirdyW2:0)) / BOX_H;
		
			if (bBirdMoveL || bBirdMoveR) {

				iZZZFrame = 0;
				iZZZTiming = -500;
				updateBirdyFrame(timeDelta);

				iBirdyNextGridX = iBirdyGridX + (bBirdMoveL ? -1 : 1);

				// Above the board's top, no collision tests are made and the move is not committed
				// this frame.
				if (iBirdyGridY < 0)
					return;

				/* Stop at a falling box in the next column */
				if (bIsFallingBoxNext(iBirdyNextGridX)) {

					if (bBirdMoveR) {
						if ((iTmpBirdyPosX + iBirdyW2) > iBoxesPosXL[iBirdyNextGridX]) {
							updatePositionX(iBoxesPosXL[iBirdyNextGridX]
									- iBirdyW2);
							return;
						}
					} else {

						if ((iTmpBirdyPosX - iBirdyW2) < iBoxesPosXR[iBirdyNextGridX]) {
							updatePositionX(iBoxesPosXR[iBirdyNextGridX]
									+ iBirdyW2);
							return;
						}
					}
				}
				if (iBirdyNextGridX > -1 && iBirdyNextGridX < 9) {
					// A settled box blocks and the bird climbs it; grain does not block.
					if (iGameBoard[iBirdyNextGridX][iBirdyGridY] != EMPTY_BOX
							&& (iGameBoard[iBirdyNextGridX][iBirdyGridY] != GRAIN_FOOD)) {
						if (bBirdMoveR) {
							if ((iTmpBirdyPosX + iBirdyW2) > iBoxesPosXL[iBirdyNextGridX]) {
								updatePositionX(iBoxesPosXL[iBirdyNextGridX]
										- iBirdyW2);
								birdyRaiseUp();
								return;
							}
						} else {

							if ((iTmpBirdyPosX - iBirdyW2) < iBoxesPosXR[iBirdyNextGridX]) {
								updatePositionX(iBoxesPosXR[iBirdyNextGridX]
										+ iBirdyW2);
								birdyRaiseUp();
								return;
							}
						}

					}
				} else {

					if ((iTmpBirdyPosX - iBirdyW2) < LEFT_SIDE) {
						updatePositionX(LEFT_SIDE + iBirdyW2);
						return;
					}
					if ((iTmpBirdyPosX + iBirdyW2) > RIGHT_SIDE) {
						updatePositionX(RIGHT_SIDE - iBirdyW2);
						return;
					}
				}

			} else {

				iBirdyFrame = 0;
				updateBirdySleep(timeDelta);
			}
			
			// Grain in the bird's own cell is eaten even when it stands still.
			if ( iBirdyGridX>=0 && iBirdyGridY>=0 && (iGameBoard[iBirdyGridX][ iBirdyGridY ] == GRAIN_FOOD)){
				eatGrain(iGameBoard, iBirdyGridX, iBirdyGridY);
			}

			iBirdyRelativePosX = iBirdyNextStepX;
			iBirdyAbsolutePosX = iBirdyRelativePosX >> 4;
		}
	}

	/**
	 * Each update adds iScrollStep until the offset passes one row; then the offset resets, the
	 * bird moves down a row and the next wave is built. Before the board reaches the screen
	 * bottom, TOP_SIDE, the generator line, clouds and ground move down and the check row moves up
	 * one. After that, the array rows shift down instead, dropping the bottom row, and those
	 * layers stay put.
	 */
	void updateScroll() {
		if (iCanScroll != 0) {
			iScrollY += iScrollStep;
			if (iScrollY > BOX_H) {
				iScrollY = 0;
				iCanScroll = 0;
				iTotalBackgroundPosY += bNeedRecalculateArray()?0:BOX_H;
				absoluteBackgroundPosY += bNeedRecalculateArray()?0:BOX_H;
				updateStars( bNeedRecalculateArray()?0:BOX_H );
				initLine();
				updatePositionY(iBirdyAbsolutePosY + BOX_H);
				if (!bNeedRecalculateArray()) {
					Defines.TOP_SIDE += BOX_H;
					BOX_GENERATOR_Y += BOX_H;
					updateCloudsY(BOX_H);
					iLineForCheck--;
				} else {
					scrollDownArr();
				}
			}
		}
	}

	/**
	 * Clouds drift right 5 sixteenths of a pixel per update and re-enter from just past the left
	 * edge once their x passes the screen width.
	 */
	void updateClouds() {
		for (int i = 0; i < MAX_CLOUDS; i++) {
			iClouds[i][3] += 5;
			iClouds[i][1] = iClouds[i][3] >> 4;
			if (iClouds[i][1] > Defines.WIDTH) {
				iClouds[i][3] = (-Resources.iCloudW << 4);
			}
		}
	}

	/**
	 * Sets the pixel and fixed-point positions together, so the next step starts from the snapped
	 * value.
	 */
	void updatePositionX(int x) {
		iBirdyAbsolutePosX = x;
		iBirdyNextStepX = x << 4;
	}

	void updatePositionY(int y) {
		iBirdyAbsolutePosY = y;
		iBirdyNextStepY = y << 4;
	}

	/**
	 * Works on either array: for iFallingBoxes, x is the column and y=2 the type slot; for
	 * iGameBoard, x and y name a cell. The popup appears at the bird, and one unit is added to
	 * Globals.iGlobalMoney.
	 */
	void eatGrain(int[][] arr, int x, int y) {
		
		addFloatNumber(iBirdyAbsolutePosX, iBirdyAbsolutePosY);

		arr[x][y] = EMPTY_BOX;
		
		Globals.iGlobalMoney++;
	}

	/**
	 * Runs only from play, so repeated landings while the flag is set trigger it once.
	 */
	void callGameOver() {
		if (mode == MODE_BIRDY_GAME) {
			mode = MODE_GAME_OVER;
			iExplosionAction = 1;
			bBirdyDead = true;
			bShowGO = true;
			int currentScore = Integer.parseInt(strActualScore);
			if ( Globals.iMaxScore < currentScore  )
				Globals.iMaxScore = currentScore;
		}
	}

	/**
	 * Grain landing on the board counts toward the wave but not the score. The score text stops
	 * updating once the bird is dead, so it keeps the value callGameOver parsed.
	 */
	private void putBoxInWorld(int x, int y, int type) {
		iBoxesCount += type == OCCUPIED_BOX ? 1 : 0;
		iGeneratedBoxCount--;
		iGameBoard[x][y] = type;
		if (!bBirdyDead)
			updateScore();
	}

	public static void removeLine(int row) {
		for (int i = 0; i < 9; i++) {
			iGameBoard[i][row] = EMPTY_BOX;
		}
	}

	/**
	 * Moves every row down one, overwriting row 8, and clears row 0.
	 */
	public static void scrollDownArr() {
		for (int i = 8; i > 0; i--) {
			for (int j = 0; j < 9; j++) {
				iGameBoard[j][i] = iGameBoard[j][i - 1];
			}
		}
		removeLine(0);
	}

	void scrollWorld() {
		iCanScroll = 1;
	}

	void updateCloudsY(int y) {
		for (int i = 0; i < MAX_CLOUDS; i++) {
			iClouds[i][2] += (y * 3) >> 2;
		}
	}

	/**
	 * Accumulates idle time from the -500 set on each move; once it passes 250, the frame advances
	 * every 250 ms and cycles through 0 to 2.
	 */
	void updateBirdySleep(int timeDelta) {
		iZZZTiming += timeDelta;
		if (iZZZTiming > 250) {
			iZZZTiming -= 250;
			iZZZFrame++;
			if (iZZZFrame > 2) {
				iZZZFrame = 0;
			}
		}
	}

	/**
	 * Lifts the bird by BIRDY_SPEED and sets bBirdRising, so the next birdyFallDown skips gravity
	 * once. If the climb would take the bird above the board, it is held just below TOP_SIDE.
	 */
	void birdyRaiseUp() {
		bBirdRising = true;

		iBirdyNextStepY -= BIRDY_SPEED;
		if ( (iBirdyNextStepY >> 4) - iBirdyW2 <= Defines.TOP_SIDE ){
			iBirdyAbsolutePosY = Defines.TOP_SIDE + iBirdyH2;
			iBirdyNextStepY = iBirdyAbsolutePosY << 4;
		} else {
			iBirdyRelativePosY = iBirdyNextStepY;
			iBirdyAbsolutePosY = (iBirdyRelativePosY >> 4);
		}
	}

	/**
	 * Gravity is four times the walk speed, and the grid cell is taken from the position before
	 * the fall step. If the cell below is occupied under the centre or either edge (the right edge
	 * two pixels inside), the bird snaps onto that row. In the bottom row it snaps to the floor,
	 * and above an occupied falling box it stops one pixel above it; otherwise it falls freely.
	 * bBirdRising is cleared in every case.
	 */
	void birdyFallDown() {

		if (!bBirdRising) {

			int tmpGridX = ((iBirdyNextStepX >> 4) - LEFT_SIDE) / BOX_W;
			int tmpGridY = ((iBirdyNextStepY >> 4) - Defines.TOP_SIDE) / BOX_H;
			int tmpGridXL = ((iBirdyNextStepX >> 4) - LEFT_SIDE - iBirdyW2)	/ BOX_W;
			int tmpGridXR = ((iBirdyNextStepX >> 4) - LEFT_SIDE + iBirdyW2 - 2) / BOX_W;

			iBirdyNextStepY += (BIRDY_SPEED << 2);

			if (isOccupied(tmpGridX, tmpGridY + 1)
					|| isOccupied(tmpGridXL, tmpGridY + 1)
					|| isOccupied(tmpGridXR, tmpGridY + 1)) {

				updatePositionY(iBoxesPosY[tmpGridY + 1] + Defines.TOP_SIDE	- iBirdyH2);

			} else if (tmpGridY >= 8
					&& (iBirdyNextStepY >> 4) >= BOX_H * 9 + Defines.TOP_SIDE
							- iBirdyH2) {
				updatePositionY(BOX_H * 9 + Defines.TOP_SIDE - iBirdyH2);
			} else if (iFallingBoxes[tmpGridX][2] == OCCUPIED_BOX) {
				if ((iBirdyAbsolutePosY + iBirdyH2) < iFallingBoxes[tmpGridX][1]) {
					updatePositionY(iFallingBoxes[tmpGridX][1] - iBirdyH2 - 1);
				} else {
					iBirdyRelativePosY = iBirdyNextStepY;
					iBirdyAbsolutePosY = (iBirdyRelativePosY >> 4);
				}
			} else {
				iBirdyRelativePosY = iBirdyNextStepY;
				iBirdyAbsolutePosY = (iBirdyRelativePosY >> 4);
			}
		}
		bBirdRising = false;
	}

	/**
	 * True when the column holds an occupied falling box that overlaps the bird vertically;
	 * out-of-range columns and grain give false.
	 */
	boolean bIsFallingBoxNext(int iNextCol) {
		return iNextCol >= 0 && iNextCol <= 8
				&& iFallingBoxes[iNextCol][2] != EMPTY_BOX
				&& iFallingBoxes[iNextCol][2] != GRAIN_FOOD
				&& iFallingBoxes[iNextCol][1] < (iBirdyAbsolutePosY + iBirdyH2)
				&& iFallingBoxes[iNextCol][1] + BOX_H > (iBirdyAbsolutePosY - iBirdyH2);
	}

	/**
	 * The walk animation toggles between frames 0 and 1 every 100 ms of accumulated time.
	 */
	void updateBirdyFrame(int timeDelta) {
		iBirdyTiming += timeDelta;
		if (iBirdyTiming > 100) {
			iBirdyTiming -= 100;
			iBirdyFrame++;
			if (iBirdyFrame > 1) {
				iBirdyFrame = 0;
			}
		}
	}

	/**
	 * Setting one direction clears the other, so left and right are never both set by these
	 * methods.
	 */
	void leftMove() {
		bBirdMoveR = false;
		bBirdMoveL = true;
	}

	void rightMove() {
		bBirdMoveL = false;
		bBirdMoveR = true;
	}

	void resetMove() {
		bBirdMoveL = false;
		bBirdMoveR = false;
	}

	/**
	 * A row is full only if all nine cells hold OCCUPIED_BOX; the first grain or empty cell stops
	 * the scan.
	 */
	public static boolean canRemoveLine(int rowID) {
		boolean bRemove = true;
		for (int i = 0; i < 9; i++) {
			if (iGameBoard[i][rowID] != OCCUPIED_BOX) {
				bRemove = false;
				break;
			}
		}
		return bRemove;
	}

	boolean bShowGO = true;

	/**
	 * Draws the best score with width-specific offsets; at other widths only the image is drawn.
	 */
	private void paintBestScore(Graphics g) {
			int bx = Resources.iBestH >> 3;
			g.drawImage(Resources.imgBest, bx, bx, 0);
			g.setColor(0);
			if (Defines.WIDTH == 240)
				Resources.drawNumbers(g, "" + Globals.iMaxScore, bx + 4, bx + 12, 4, 1);
			else if (Defines.WIDTH == 320)
				Resources.drawNumbers(g, "" + Globals.iMaxScore, bx + 4, bx + 12, 4, 1);
			else if (Defines.WIDTH == 360)
				Resources.drawNumbers(g, "" + Globals.iMaxScore, bx + 4, bx + 17, 4, 1);
			else if (Defines.WIDTH == 480)
				Resources.drawNumbers(g, "" + Globals.iMaxScore, bx + 6, bx + 24, 4, 1);
	}

	void paintExplosion(Graphics g) {

		if (iExplosionAction != 0) {

			Resources.sprExplosion.setFrame(iExplosionFrame);
			Resources.sprExplosion.setPosition(iBirdyAbsolutePosX- Resources.iExplosionW, iBirdyAbsolutePosY - Resources.iExplosionH);
			Resources.sprExplosion.paint(g);
		}
	}

	/**
	 * The second function key pauses only during play; the return value tells the caller the key
	 * was handled.
	 */
	boolean updateKeys() {
		if (mode == MODE_BIRDY_GAME && Keys.key_fn2) {
			mode = STATE_PAUSE;
			return true;
		}
		return false;
	}

	boolean gameOverTouch() {
		if ( mode == MODE_GAME_OVER ){
			bShowGO = false;
			return true;
		}
		return false;
	}

	boolean isPaused() {
		return mode == STATE_PAUSE;
	}

	void returnFromPause() {
		mode = MODE_BIRDY_GAME;
	}

	/**
	 * Game over is reported only after the explosion animation ends.
	 */
	boolean isGameOver() {
		return mode == MODE_GAME_OVER && iExplosionAction == 0;
	}

	void setWorldIdx(int i) {
		iSelectedWorld = i;
		Resources.loadBirdyGame(iSelectedWorld);
	}

	void updateStars(int i) {
		for (int j = 0; j < MAX_STARS; j++) {
			// Off stars also shift, but their x stays INT_NULL so they are still skipped.
			iStarsPos[j][1] += i;
		}
	}

	/**
	 * Stars appear only in world 2, scattered across the width with y equal to
	 * getRandomUInt(HEIGHT/2) minus HEIGHT/4, so some start above the screen and come into view as
	 * scrolling adds to their y.
	 */
	void initStars(int world) {
		for (int i = 0; i < MAX_STARS; i++) {
			if (world == 2) {
				iStarsPos[i][0] = Common.getRandomUInt(Defines.WIDTH);
				iStarsPos[i][1] = Common.getRandomUInt(Defines.HEIGHT >> 1)
						- (Defines.HEIGHT >> 2);
			} else {
				// vypnut hviezdicky
				iStarsPos[i][0] = INT_NULL;
				iStarsPos[i][1] = INT_NULL;
			}
		}

		
	}

	/**
	 * initGame rebuilds board, speed, bird and wave state on this same instance.
	 */
	void restartGame() {
		state.saveGlobals();
		initGame();
	}

}
