/*
 * Runs the game's menu screen as a state machine keyed on the static mode field, which update,
 * paint, keyPressed and the pointer handlers switch on to pick what to draw and how to react. The
 * constructor starts in loading mode; the first update loads menu and game resources, then
 * prepareMenu lays out the 3x3 button grid and switches to the main menu. From there the grid
 * opens a birdy shop (3x4 slots), a world picker (3 rows), a scrolling instructions window, a
 * sound toggle, or play mode, where ticks, paints and input go to the owned Game. Money, ownership
 * and selections live in Globals and are saved through state.saveGlobals after each purchase or
 * pick.
 */
package sk.minotra.tower;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ScreenMenu implements IScreen {
	/**
	 * Set by callRestartMenu after a finished game; the next Play choice restarts the game and
	 * clears it.
	 */
	public boolean bGameOver = false;

	/**
	 * Values 0 to 5 are the ones the update, paint and input switches dispatch on.
	 */
	static final int MODE_LOADING_RES = 0;
	static final int MODE_MAIN_MENU = 1;
	static final int MODE_INSTRUCTIONS = 2;
	static final int MODE_BIRD_SELECTION = 3;
	static final int MODE_WORLD_SELECTION = 4;
	static final int MODE_PLAYING = 5;

	static Canvas canvas;
	/**
	 * Static, so every instance shares it; the constructor resets it to loading.
	 */
	static int mode;
	/**
	 * Owned by this screen; its resources are loaded in updateLoading, and in menu modes its last
	 * frame is drawn as the backdrop.
	 */
	final Game game = new Game();

	private int iBackPositionX;
	private int iBackPositionY;

	int iHeaderPosX, iHeaderPosY;
	int quadW, quadH;

	// menu crap
	int[][] iMenu = new int[3][3];
	/**
	 * Column and row of the highlighted cell in iMenu, which is indexed [column][row] and holds a
	 * button sprite index or -1 for an empty cell.
	 */
	int iSelectedX, iSelectedY;
	/**
	 * All filled in by prepareMenu; pointerPressed hit-tests taps against this rectangle.
	 */
	int iMenuPosX, iMenuPosY, iMenuGapW, iMenuGapH, iMenuWidth, iMenuHeight;
	// shop crap
	int iShopSelectorX, iShopSelectorY;
	/**
	 * Shared by the birdy shop and the world picker; initShop and initShopWorld each overwrite
	 * them for their own layout.
	 */
	int iShopPosX, iShopPosY, iShopGap, iShopW, iShopH;
	/**
	 * Per-birdy x/y offset that centres each birdy sprite inside its shop slot background.
	 */
	int[][] iEnabledBirdyPos = new int[12][2];
	String strHeader = "INSTRUCTION";
	/**
	 * Arrow positions for the instructions screen, computed in prepareInstruction.
	 */
	static int iArrPosX, iArrPosY, iArrPosX2;
	StringBuffer sbTxt = new StringBuffer();
	int iAngle, iCnt, frame;
	int iSelectedGraphics = 0;

	/**
	 * Clears stored key state, loads settings, and applies the saved music flag before starting
	 * the menu track.
	 */
	ScreenMenu(Canvas _canvas, boolean restart) {
		canvas = _canvas;
		mode = MODE_LOADING_RES;
		Keys.gameKey = 9999;
		Keys.keyStates = 0;
		Keys.lastKeyStates = 0;
		Keys.keyDown = false;
		Settings.loadSettings();
		XX.soundManager.SetSoundOn(Settings.bMusic);
		XX.soundManager.Play(XX.MUSIC_MENU_ID, -1);
	}

	public int getActualMode() {
		return mode;
	}

	public String getActualModeName() {
		return "Screen menu";
	}

	/**
	 * Loading runs on only one tick, because updateLoading ends in prepareMenu, which leaves
	 * loading mode.
	 */
	public void update(long tick) {
		switch (mode) {
		case MODE_LOADING_RES:
			updateLoading();
			break;
		case MODE_PLAYING:
			game.updateBirdyGame((int) tick);
			break;
		}
	}

	/**
	 * Loading mode has no case, so nothing is painted until resources are ready.
	 */
	public void paint(Graphics g) {
		switch (mode) {
		case MODE_MAIN_MENU:
			paintMenu(g);
			break;
		case MODE_INSTRUCTIONS:
			paintInstructions(g);
			break;
		case MODE_BIRD_SELECTION:
			paintBirdySelection(g);
			break;
		case MODE_WORLD_SELECTION:
			paintWorldSelection(g);
			break;
		case MODE_PLAYING:
			game.paintBirdyGame(g);
			break;
		}
	}

	/**
	 * Actions are chosen from the Keys flags, not from keyCode, so several flags set together run
	 * several actions in the listed order.
	 */
	public void keyPressed(int keyCode) {
		switch (mode) {
		case MODE_MAIN_MENU:
			if (Keys.key_fire)
				executeSelected();
			if (Keys.key_left)
				pressL();
			if (Keys.key_right)
				pressR();
			if (Keys.key_up)
				pressUp();
			if (Keys.key_down)
				pressDn();
			if (Keys.key_fn2)
				executeQuit();
			break;
		case MODE_INSTRUCTIONS:
			if (Keys.key_up)
				Resources.scrollTextUp();
			if (Keys.key_down)
				Resources.scrollTextDown();
			if (Keys.key_fn2)
				prepareMenu();
			break;
		case MODE_BIRD_SELECTION:
			if (Keys.key_left)
				scrollShopLeft();
			if (Keys.key_right)
				scrollShopRight();
			if (Keys.key_up)
				scrollShopUp();
			if (Keys.key_down)
				scrollShopDn();
			if (Keys.key_fire)
				executeBuying();
			if (Keys.key_fn2)
				prepareMenu();
			break;
		case MODE_WORLD_SELECTION:
			if (Keys.key_up)
				selectorUp();
			if (Keys.key_down)
				selectorDn();
			if (Keys.key_fire)
				updateGraphicsSelection();
			if (Keys.key_fn2)
				prepareMenu();
			break;
		case MODE_PLAYING:
			// updateKeys returning true is the signal to leave play, restoring the main menu and
			// its music.
			if (game.updateKeys()) {
				prepareMenu();
				playMenuMusic();
			}
			break;
		}
	}

	/**
	 * Releasing any key during play stops the current movement.
	 */
	public void keyReleased(int keyCode) {
		switch (mode) {
		case MODE_PLAYING:
			game.resetMove();
			break;
		}
	}

	/**
	 * Order matters: menu resources, game data and saved globals must be in place before
	 * prepareMenu reads sizes from Resources.
	 */
	void updateLoading() {
		Resources.loadMenu();
		game.loadGame();
		state.loadGlobals();
		prepareMenu();
	}

	/**
	 * Item 0 unlocks the graphic at iSelectedGraphics, deducts its cost and refreshes the coin
	 * display; item 1 only goes back.
	 */
	void executeBuy() {
		if (Resources.getSelectedItm() == 0) {
			Globals.enabledGraphic[iSelectedGraphics] = 1;
			Globals.iGlobalMoney -= Globals.graphicsCost[iSelectedGraphics];
			Resources.updateCoins(Globals.iGlobalMoney);
			prepareGraphicSelection();
		} else if (Resources.getSelectedItm() == 1) {
			prepareGraphicSelection();
		}
	}

	/**
	 * Item 0 flips music and restarts the menu track with the new flag; item 1 opens the reset
	 * confirmation.
	 */
	void executeOptions() {
		if (Resources.getSelectedItm() == 0) {
			Settings.bMusic = !Settings.bMusic;
			XX.soundManager.SetSoundOn(Settings.bMusic);
			XX.soundManager.Play(XX.MUSIC_MENU_ID, -1);
		} else if (Resources.getSelectedItm() == 1) {
			prepareReset();
		}
	}

	/**
	 * Globals are saved before quitting so money and unlocks persist.
	 */
	void executeQuit() {
		state.saveGlobals();
		XX.quitApp();
	}

	/**
	 * Item 0 wipes progress; item 1 goes back to options.
	 */
	void executeReset() {
		if (Resources.getSelectedItm() == 0)
			resetGame();
		else if (Resources.getSelectedItm() == 1)
			prepareOptions();
	}

	/**
	 * Does nothing unless the game reports it is over; otherwise it shows icon 6 in the centre
	 * cell and flags the next Play to restart.
	 */
	public void callRestartMenu() {
		if (game.isGameOver()) {
			setMenuIcon(true);
			bGameOver = true;
			playMenuMusic();
			mode = MODE_MAIN_MENU;
		}

	}

	/**
	 * Only money and the three graphic-enabled flags are reset; birdy and graphic costs are left
	 * untouched.
	 */
	void resetGame() {
		Globals.iGlobalMoney = 0;
		Globals.enabledGraphic[0] = 1;
		Globals.enabledGraphic[1] = 0;
		Globals.enabledGraphic[2] = 0;
		prepareOptions();
	}

	private void paintConfirmation(Graphics g) {
		Resources.paintMenuBackground(g);
		Resources.paintMenu(g);
	}

	private void paintOptions(Graphics g) {
		Resources.paintMenuBackground(g);
		Resources.paintMenu(g);
		Resources.paintRightButton(7, g);
	}

	/**
	 * Returns an offset of iBH when a quarter of the counter height plus the money table would
	 * reach the bottom iBH strip of backH. Example: counter 40, table 20, backH 80, iBH 25 gives
	 * 10+20=30 >= 55 false, so 0.
	 */
	private int adjustWinPos(int backH) {
		if ((Resources.iCounterH >> 2) + Resources.iMoneyTableH >= backH - Resources.iBH) {
			return Resources.iBH;
		}
		return 0;
	}

	int iLevelGap = 0;

	private void prepareGraphicSelection() {
	}

	/**
	 * Returns to the menu mid-game only while a game is running; resetMove keeps a held direction
	 * from sticking.
	 */
	public void invokeGameMenu() {
		if (mode == MODE_PLAYING && !game.isGameOver()) {
			game.resetMove();
			prepareMenu();
		}
	}

	/**
	 * The soft-button areas are checked first and reuse keyPressed by setting the fn flags; other
	 * taps are mapped to grid cells.
	 */
	public void pointerPressed(int x, int y) {
		if (Resources.isInLeftButton(x, y)) {
			Keys.key_fn1 = true;
			Keys.key_fn2 = false;
			keyPressed(Keys.iLeftKey);
		} else if (Resources.isInRightButton(x, y)) {
			Keys.key_fn1 = false;
			Keys.key_fn2 = true;
			keyPressed(Keys.iRightKey);
		} else {
			switch (mode) {
			case MODE_MAIN_MENU:
				if (x > iMenuPosX && x < iMenuPosX + iMenuWidth && y > iMenuPosY && y < iMenuPosY + iMenuHeight) {
					// Each cell spans a third of the whole grid, gaps included. Example: width 150
					// gives 50-pixel cells, so a tap 120 px in picks column 2; empty corner cells
					// map to indices 0, 2, 6 or 8, which executeSelected ignores.
					int pointerW = iMenuWidth / 3;
					int pointerH = iMenuHeight / 3;
					iSelectedX = (x - iMenuPosX) / pointerW;
					iSelectedY = (y - iMenuPosY) / pointerH;
					executeSelected();
				}
				break;
			case MODE_INSTRUCTIONS:
				Resources.pickText(y);
				break;
			case MODE_BIRD_SELECTION:
				if (x > iShopPosX && x < iShopPosX + iShopW && y > iShopPosY && y < iShopPosY + iShopH) {
					// quadW and quadH also include a share of the gap, so every tap inside the
					// shop lands on some slot.
					iShopSelectorX = (x - iShopPosX) / quadW;
					iShopSelectorY = (y - iShopPosY) / quadH;
					executeBuying();
				}
				break;
			case MODE_WORLD_SELECTION:
				if (x > iShopPosX && x < iShopPosX + iShopW && y > iShopPosY && y < iShopPosY + iShopH) {
					// The world picker has one column, so only the row is taken from the tap.
					iShopSelectorY = (y - iShopPosY) / quadH;
					updateGraphicsSelection();
				}
				break;
			case MODE_PLAYING:
				game.resetMove();
				// The left half of the screen steers left and the right half steers right.
				if (x < Defines.WIDTH >> 1) {
					game.leftMove();
				} else {
					game.rightMove();
				}
				if (game.gameOverTouch())
					callRestartMenu();
				break;
			}
		}
	}

	public void pointerDragged(int x, int y) {
		switch (mode) {
		case MODE_INSTRUCTIONS:
			Resources.dragText(y);
			break;
		}
	}

	public void pointerReleased(int x, int y) {
		switch (mode) {
		case MODE_PLAYING:
			game.resetMove();
			break;
		}
	}

	/**
	 * MODE_TOPSCORE, MODE_SHOP and MODE_ABOUT share the values 3, 4 and 5 with bird selection,
	 * world selection and playing, so the dispatch switches treat them as those modes.
	 */
	final int MODE_MENU = 100;
	final int MODE_SHOP = 4;
	final int MODE_TOPSCORE = 3;
	final int MODE_ABOUT = 5;
	final int MODE_PROFILE = 6;
	final int MODE_SELECT_GRAPHICS = 7;
	final int MODE_CONFIRM_QUIT = 8;
	final int MODE_OPTIONS = 9;
	final int MODE_CONFIRM_RESET = 10;
	final int MODE_CONFIRM_BUY = 11;

	/**
	 * Picks the centre-cell sprite: 6 after a finished game, 0 otherwise.
	 */
	void setMenuIcon(boolean bRestart) {
		if (bRestart)
			iMenu[1][1] = 6;
		else
			iMenu[1][1] = 0;
	}
	

	/**
	 * Grid cells: top-centre 1 (shop), left-middle 2 (worlds), centre 0 or 6 (play), right-middle
	 * 3 (instructions), bottom-centre 4 or 5 (music on or off). Gaps are a fifth of a button; with
	 * 40-px buttons the grid is 3*40+2*8=136 px, centred on screen. initMenu runs first because
	 * setHeader needs the background Y.
	 */
	void prepareMenu() {
		initMenu();
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				iMenu[i][j] = -1;

		iMenu[1][0] = 1;
		iMenu[0][1] = 2;
		iMenu[1][1] = 6;
		iMenu[2][1] = 3;
		iMenu[1][2] = Settings.bMusic ? 4 : 5;
		setMenuIcon(false);
		iMenuGapW = Resources.iMnBtnsW / 5;
		iMenuGapH = Resources.iMnBtnsH / 5;
		iMenuWidth = Resources.iMnBtnsW * 3 + iMenuGapW * 2;
		iMenuHeight = Resources.iMnBtnsH * 3 + iMenuGapH * 2;
		iMenuPosX = (Defines.WIDTH - iMenuWidth) >> 1;
		iMenuPosY = (Defines.HEIGHT - iMenuHeight) >> 1;
		iSelectedX = 1;
		iSelectedY = 1;
		setHeader(XX.texts.getHashedString("MAIN_MENU").toUpperCase());
		mode = MODE_MAIN_MENU;
	}

	/**
	 * Frame 1 marks the highlighted button; the sprite is repositioned on each call.
	 */
	void paintMenuItem(int idx, int itmX, int itmY, Graphics g, boolean sel) {
		Resources.sprMenuButtons[idx].setFrame(sel ? 1 : 0);
		Resources.sprMenuButtons[idx].setPosition(itmX, itmY);
		Resources.sprMenuButtons[idx].paint(g);
	}

	/**
	 * The game scene under a tinted overlay forms the backdrop; -1 cells are skipped.
	 */
	void paintMenu(Graphics g) {
		paintBackground(g);
		paintTextBackground(g);
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				if (iMenu[i][j] != -1)
					paintMenuItem(iMenu[i][j], iMenuPosX + (Resources.iMnBtnsW + iMenuGapW) * i, iMenuPosY
							+ (Resources.iMnBtnsH + iMenuGapH) * j, g, i == iSelectedX && j == iSelectedY);
		Resources.paintRightButton(6, g);
	}

	/**
	 * A move into an empty cell is undone, so the cursor stops rather than skipping past gaps;
	 * pressDn, pressL and pressR follow the same rule.
	 */
	void pressUp() {
		iSelectedY--;
		if (iSelectedY < 0) {
			iSelectedY = 0;
		} else if (iMenu[iSelectedX][iSelectedY] < 0) {
			iSelectedY++;
		}
	}

	void pressDn() {
		iSelectedY++;
		if (iSelectedY > 2) {
			iSelectedY = 2;
		} else if (iMenu[iSelectedX][iSelectedY] < 0) {
			iSelectedY--;
		}
	}

	void pressL() {
		iSelectedX--;
		if (iSelectedX < 0) {
			iSelectedX = 0;
		} else if (iMenu[iSelectedX][iSelectedY] < 0) {
			iSelectedX++;
		}
	}

	void pressR() {
		iSelectedX++;
		if (iSelectedX > 2) {
			iSelectedX = 2;
		} else if (iMenu[iSelectedX][iSelectedY] < 0) {
			iSelectedX--;
		}
	}

	void executeSelected() {
		// the selection is the cell index in the 3x3 menu grid
		int selected = iSelectedX + iSelectedY * 3;
		switch (selected) {
		case 1:
			initShop();
			setHeader(XX.texts.getHashedString("CHOOSE_BIRDY").toUpperCase());
			mode = MODE_BIRD_SELECTION;
			break;
		case 3:
			initShopWorld();
			setHeader(XX.texts.getHashedString("CHOOSE_GRAPHIC").toUpperCase());
			mode = MODE_WORLD_SELECTION;
			break;
		case 4:
			// Play resumes a paused game, or restarts it after a game over, then swaps to the game
			// music track.
			if(game.isPaused()){
				game.returnFromPause();
			}
			if(bGameOver){
				game.restartGame();
				bGameOver = false;
			}
			XX.soundManager.Stop();
			XX.soundManager.SetSoundOn(Settings.bMusic);
			XX.soundManager.Play(XX.MUSIC_GAME_ID, -1);
			mode = MODE_PLAYING;
			break;
		case 5:
			prepareInstruction();
			break;
		case 7:
			swapSound();
			break;
		}
	}

	/**
	 * Swaps the bottom icon between 4 and 5, stops or restarts the menu track to match, and saves
	 * the setting at once.
	 */
	void swapSound() {
		Settings.bMusic = !Settings.bMusic;
		iMenu[1][2] = Settings.bMusic ? 4 : 5;
		if (!Settings.bMusic) {
			XX.soundManager.SetSoundOn(Settings.bMusic);
			XX.soundManager.Stop();
		} else {
			XX.soundManager.SetSoundOn(Settings.bMusic);
			XX.soundManager.Play(XX.MUSIC_MENU_ID, -1);
		}
		Settings.saveSettings();
	}

	/**
	 * Black fill, then the current game frame, then a translucent tint; alpha is restored to 0xff
	 * so later drawing is opaque.
	 */
	void paintBackground(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
		game.paintBirdyGame(g);
		g.setColor(0x3644);
		g.setAlpha(0x50);
		g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
		g.setAlpha(0xff);
	}

	/**
	 * Lays out a 3x4 slot grid. Row height also uses the slot width. On 176-wide screens the gap
	 * is 2 px and the grid sits 15 px down on short screens, otherwise centred above the
	 * background; elsewhere the gap is a fifth of a slot. Example: 40-px slots give an 8-px gap, a
	 * 136-px width and 45-px quadW.
	 */
	void initShop() {
		Resources.loadBirdySelect();
		if (Defines.WIDTH == 176) {
			iShopGap = 2;
			iShopW = Resources.iShpBgW * 3 + iShopGap * 2;
			iShopH = Resources.iShpBgW * 4 + iShopGap * 3;
			quadW = iShopW / 3;
			quadH = iShopH / 4;
			iShopPosY = (Defines.HEIGHT <= 210 ? 15 : (Resources.getBackgroundY() - iShopH) >> 1);
			iShopPosX = (Defines.WIDTH - iShopW) >> 1;
			for (int i = 0; i < 12; i++) {
				iEnabledBirdyPos[i][0] = (Resources.iShpBgW - Resources.iBirdiesDimensions[i][0]) >> 1;
				iEnabledBirdyPos[i][1] = (Resources.iShpBgH - Resources.iBirdiesDimensions[i][1]) >> 1;
			}
		} else {
			iShopGap = Resources.iShpBgW / 5;
			iShopW = Resources.iShpBgW * 3 + iShopGap * 2;
			iShopH = Resources.iShpBgW * 4 + iShopGap * 3;
			quadW = iShopW / 3;
			quadH = iShopH / 4;
			iShopPosY = Resources.iShpBgH;
			iShopPosX = (Defines.WIDTH - iShopW) >> 1;
			for (int i = 0; i < 12; i++) {
				iEnabledBirdyPos[i][0] = (Resources.iShpBgW - Resources.iBirdiesDimensions[i][0]) >> 1;
				iEnabledBirdyPos[i][1] = (Resources.iShpBgH - Resources.iBirdiesDimensions[i][1]) >> 1;
			}
		}
	}

	/**
	 * Slots are numbered row-major (row*3+column), matching executeBuying, and each slot's cost
	 * decides how it is drawn.
	 */
	void paintBirdySelection(Graphics g) {
		paintBackground(g);
		paintTextBackground(g);
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 4; j++) {
				paintShopItem(g, iShopPosX + (Resources.iShpBgW + iShopGap) * i, iShopPosY
						+ (Resources.iShpBgH + iShopGap) * j, Globals.iBirdyCosts[j * 3 + i], iShopSelectorX == i
						&& iShopSelectorY == j, j * 3 + i == Globals.iSelectedBirdy);
			}
		Resources.paintRightButton(0, g);
		paintMoney(g);
	}

	/**
	 * Draws the coin panel at the top-right, inset by an eighth of iBestH, with the amount
	 * starting a quarter of the way into the panel.
	 */
	void paintMoney(Graphics g) {
		int iBackDiff = Resources.iBestH >> 3;
		int txtPosX = Defines.WIDTH - iBackDiff - Resources.iGrainBackW + (Resources.iGrainBackW >> 2);
		int txtPosY = iBackDiff + ((Resources.iGrainBackH - Resources.iFontSizes[3][1]) >> 1);
		String strMoney = "" + Globals.iGlobalMoney;
		g.drawImage(Resources.imgGrainBack, Defines.WIDTH - iBackDiff - Resources.iGrainBackW, iBackDiff, 0);
		Resources.drawNumbers(g, strMoney, txtPosX + 1, txtPosY, 3, 1);
	}

	/**
	 * A val below 12 is an owned birdy's index and draws its sprite; a higher val is a price drawn
	 * with a grain icon, two digits wide below 100 and three otherwise. The owned marker is drawn
	 * before the cursor, so the cursor stays on top.
	 */
	void paintShopItem(Graphics g, int x, int y, int val, boolean bSelected, boolean bActive) {
		Resources.sprShpBg.setFrame((val > 13 ? 0 : 1));
		Resources.sprShpBg.setPosition(x, y);
		Resources.sprShpBg.paint(g);

		if (val < 12) {
			Resources.sprBirdies[val].setFrame(0);
			Resources.sprBirdies[val].setPosition(iEnabledBirdyPos[val][0] + x, iEnabledBirdyPos[val][1] + y);
			Resources.sprBirdies[val].paint(g);
		} else {
			int iFntIdx = 3;
			int iNbTxtX = (Resources.iShpBgW - (val < 100 ? 2 : 3) * Resources.iFontSizes[iFntIdx][0] - 2) >> 1;
			if(Defines.WIDTH == 128 || Defines.WIDTH == 220)
				g.drawImage(Resources.imgShpGrain, Resources.iPosX + x, Resources.iShpBgH + y
						- Resources.iFontSizes[iFntIdx][1] * 2 - Resources.iGrainH - 2, 0);
			else
				g.drawImage(Resources.imgShpGrain, Resources.iPosX + x, Resources.iShpBgH + y
						- Resources.iFontSizes[iFntIdx][1] * 2 - Resources.iGrainH - 3, 0);
			Resources.drawNumbers(g, "" + val, x + iNbTxtX, Resources.iShpBgH + y - Resources.iFontSizes[iFntIdx][1]
					* 2, iFntIdx, 1);
		}
		if (bActive) {
			Resources.sprShpSel.setFrame(1);
			Resources.sprShpSel.setPosition(x, y);
			Resources.sprShpSel.paint(g);
		}
		if (bSelected) {
			Resources.sprShpSel.setFrame(0);
			Resources.sprShpSel.setPosition(x, y);
			Resources.sprShpSel.paint(g);
		}
	}

	/**
	 * Clamps to columns 0 to 2; scrollShopDn clamps rows to 0 to 3.
	 */
	void scrollShopLeft() {

		iShopSelectorX--;
		if (iShopSelectorX < 0)
			iShopSelectorX = 0;
	}

	void scrollShopRight() {

		iShopSelectorX++;
		if (iShopSelectorX > 2)
			iShopSelectorX = 2;
	}

	void scrollShopUp() {
		iShopSelectorY--;
		if (iShopSelectorY < 0)
			iShopSelectorY = 0;
	}

	void scrollShopDn() {
		iShopSelectorY++;
		if (iShopSelectorY > 3)
			iShopSelectorY = 3;
	}

	/**
	 * Buying stores the slot's own index as its cost, which later reads as owned. Example: slot 5
	 * costing 30 with 50 coins leaves 20 coins and cost 5; a second press then selects it. Without
	 * enough coins nothing changes, but globals are saved either way.
	 */
	void executeBuying() {
		// a cost below 12 marks an owned birdy (it then holds the birdy's index)
		if (Globals.iBirdyCosts[iShopSelectorX + iShopSelectorY * 3] < 12) {
			Globals.iSelectedBirdy = iShopSelectorX + iShopSelectorY * 3;
			game.initGame();
			game.initLineAfterSelection();
			prepareMenu();
		} else {
			if (Globals.iGlobalMoney >= Globals.iBirdyCosts[iShopSelectorX + iShopSelectorY * 3]) {
				Globals.iGlobalMoney -= Globals.iBirdyCosts[iShopSelectorX + iShopSelectorY * 3];
				Globals.iBirdyCosts[iShopSelectorX + iShopSelectorY * 3] = iShopSelectorX + iShopSelectorY * 3;
			}
		}
		state.saveGlobals();
	}

	/**
	 * Three stacked rows; the selector restarts at the first row, and quadH is a third of the
	 * total height for tap tests.
	 */
	void initShopWorld() {
		Resources.loadWorldSelect();
		iShopSelectorY = 0;
		if (Defines.WIDTH == 220) {
			iShopGap = 2;
			iShopPosX = (Defines.WIDTH - Resources.iWSelW) >> 1;
			iShopPosY = 2;
			iShopW = Resources.iWSelW;
			iShopH = Resources.iWSelH * 3 + iShopGap * 2;
		} else if (Defines.WIDTH == 176) {
			iShopGap = Resources.iWSelH / 6;
			iShopPosX = (Defines.WIDTH - Resources.iWSelW) >> 1;
			iShopPosY = (Defines.HEIGHT - (Resources.iWSelH * 3) - iShopGap * 2) >> 1;
			iShopW = Resources.iWSelW;
			iShopH = Resources.iWSelH * 3 + iShopGap * 2;
			if (Defines.HEIGHT <= 210)
				iShopPosY = (Resources.getBackgroundY() - (Resources.iWSelH * 3) - iShopGap * 2) >> 1;
		} else {
			iShopGap = Resources.iWSelH / 5;
			iShopPosX = (Defines.WIDTH - Resources.iWSelW) >> 1;
			iShopPosY = (Defines.HEIGHT - (Resources.iWSelH * 3) - iShopGap * 2) >> 1;
			iShopW = Resources.iWSelW;
			iShopH = Resources.iWSelH * 3 + iShopGap * 2;
		}
		quadH = iShopH / 3;
	}

	/**
	 * A cost of 10 or more draws a lock with the price, assumed three digits wide for centring;
	 * the selected world gets a marker straddling its row's top-right corner.
	 */
	void paintWorldSelection(Graphics g) {
		paintBackground(g);
		paintTextBackground(g);
		for (int i = 0; i < 3; i++) {
			g.drawImage(i == iShopSelectorY ? Resources.imgWorldSelectionActive
					: Resources.imgWorldSelectionInActive, iShopPosX, iShopPosY + (Resources.iWSelH + iShopGap) * i,
					0);
			g.drawImage(Resources.imgWorldImg[i], (Defines.WIDTH - Resources.iWorldImgW) >> 1, iShopPosY
					+ (Resources.iWSelH + iShopGap) * i + ((Resources.iWSelH - Resources.iWorldImgH) >> 1), 0);
			if (Globals.graphicsCost[i] >= 10) {
				g.drawImage(Resources.imgLock, (Defines.WIDTH - Resources.iLockW) >> 1, iShopPosY
						+ (Resources.iWSelH + iShopGap) * i + ((Resources.iWSelH - Resources.iLockH) >> 1), 0);
				String costStr = "" + Globals.graphicsCost[i];
				int lockTxtX = (Defines.WIDTH - (Resources.iFontSizes[3][0] * 3)) >> 1;

				int lockY = iShopPosY + (Resources.iWSelH + iShopGap) * i
						+ ((Resources.iWSelH - Resources.iLockH) >> 1);

				Resources.drawNumbers(g, costStr, lockTxtX,
						lockY + ((Resources.iLockH - Resources.iFontSizes[3][1]) >> 1),
						3, 1);
			}
			if (i == Globals.iSelectedGraphics) {
				Resources.sprButtons.setFrame(2);
				Resources.sprButtons.setPosition(iShopPosX + Resources.iWSelW - (Resources.iButtnW >> 2) * 3, iShopPosY
						+ (Resources.iWSelH + iShopGap) * i - (Resources.iButtnH >> 2));
				Resources.sprButtons.paint(g);
			}
		}
		Resources.paintRightButton(0, g);
		paintMoney(g);
	}

	/**
	 * Two arrows sit side by side when the text can scroll both ways; a single arrow is centred.
	 */
	void paintInstructions(Graphics g) {
		paintTextBackground(g);
		Resources.paintWindow(g);
		Resources.paintRightButton(0, g);
		if (Resources.canScrollU() && Resources.canScrollD()) {
			Resources.paintUPDNArr(iArrPosX, iArrPosY, true, g);
			Resources.paintUPDNArr(iArrPosX + Resources.iButtnW + 2, iArrPosY, false, g);
		} else if (Resources.canScrollU()) {
			Resources.paintUPDNArr(iArrPosX2, iArrPosY, true, g);
		} else if (Resources.canScrollD()) {
			Resources.paintUPDNArr(iArrPosX2, iArrPosY, false, g);
		}
		Resources.paintText(g, 0, Resources.iWinPosY + 5);
	}

	/**
	 * selectorUp and selectorDn clamp the row to 0 to 2.
	 */
	void selectorUp() {
		iShopSelectorY--;
		if (iShopSelectorY < 0)
			iShopSelectorY = 0;
	}

	void selectorDn() {
		iShopSelectorY++;
		if (iShopSelectorY > 2)
			iShopSelectorY = 2;
	}

	/**
	 * A cost of 0 means unlocked: the world is selected, the game rebuilt, and the menu shown.
	 * Otherwise an affordable world is bought (cost zeroed, enabled set) and stays on this screen,
	 * so a second press selects it.
	 */
	void updateGraphicsSelection() {
		if (Globals.graphicsCost[iShopSelectorY] == 0) {
			game.setWorldIdx(iShopSelectorY);
			Globals.iSelectedGraphics = iShopSelectorY;
			game.initGame();
			game.initLineAfterSelection();
			prepareMenu();
		} else {
			if (Globals.graphicsCost[iShopSelectorY] <= Globals.iGlobalMoney) {
				Globals.iGlobalMoney -= Globals.graphicsCost[iShopSelectorY];
				Globals.graphicsCost[iShopSelectorY] = 0;
				Globals.enabledGraphic[iShopSelectorY] = 1;
			}
		}
		state.saveGlobals();
	}

	/**
	 * prepareQuit, prepareBuy and prepareReset change only the mode.
	 */
	public void prepareQuit() {
		mode = MODE_CONFIRM_QUIT;
	}

	public void prepareBuy() {
		mode = MODE_CONFIRM_BUY;
	}

	public void prepareReset() {
		mode = MODE_CONFIRM_RESET;
	}

	public void prepareOptions() {
		Resources.createMenu(Resources.strOptions, Resources.HEADER_OPTIONS, 0, 0);
		mode = MODE_OPTIONS;
	}

	/**
	 * Builds the instruction text, fits it to the window less iWindowW, and places the arrows at
	 * the window's bottom. Example: width 240 and 40-px buttons give iArrPosX (240-80+1)>>1 = 80
	 * and iArrPosX2 100.
	 */
	public void prepareInstruction() {
		sbTxt.setLength(0);
		sbTxt.append("Birdy Run \n ");
		sbTxt.append("Example Games Ltd. \n ");
		sbTxt.append("v. 1.0.1 \n \n ");
		sbTxt.append(XX.texts.getHashedString("INSTRUCTIONS_TOUCH"));
		Resources.createWindow2();
		Resources.prepareText(sbTxt.toString(), Resources.getWindowW() - Resources.iWindowW, Resources.getWindowH(),
				0);
		setHeader(XX.texts.getHashedString("INSTRUCTIONS").toUpperCase());
		iArrPosX = (Defines.WIDTH - (Resources.iButtnW * 2) + 1) >> 1;
		iArrPosX2 = (Defines.WIDTH - Resources.iButtnW) >> 1;
		iArrPosY = Resources.getWindowH() + Resources.iWinPosY - Resources.iButtnH;
		mode = MODE_INSTRUCTIONS;
	}

	/**
	 * Caches the background position that setHeader uses for the header's Y.
	 */
	public void initMenu() {
		iBackPositionX = Resources.getBackgroundX();
		iBackPositionY = Resources.getBackgroundY();
	}

	/**
	 * Centres the header horizontally in font 1 and vertically inside the button-back strip
	 * starting at iBackPositionY.
	 */
	private void setHeader(String h) {
		strHeader = h;
		iHeaderPosX = (Defines.WIDTH - Fonts.getStringWidth(strHeader, 1)) >> 1;
		iHeaderPosY = iBackPositionY
				+ ((Resources.iButtonBackH - Fonts.getFontHeight(1)) >> 1);
	}

	public void paintTextBackground(Graphics g) {
		Resources.paintNameBackground(g);
		Fonts.drawString(g, iHeaderPosX, iHeaderPosY, strHeader, 1);
	}
	
	/**
	 * Restarts the game track if the game is over, and the menu track otherwise.
	 */
	public void resume() {
		if(game.isGameOver())
			XX.soundManager.Play(XX.MUSIC_GAME_ID, -1);
		else
			XX.soundManager.Play(XX.MUSIC_MENU_ID, -1);
	}

	/**
	 * Stops the current track first, then reapplies the music flag before starting the menu track.
	 */
	public void playMenuMusic() {
		XX.soundManager.Stop();
		XX.soundManager.SetSoundOn(Settings.bMusic);
		XX.soundManager.Play(XX.MUSIC_MENU_ID, -1);

	}
	
}
