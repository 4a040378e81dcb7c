/*
 * Holds every image, sprite, size and screen position the game draws with, all as static fields,
 * and supplies the loaders, layout routines and painters that use them. Load methods read images
 * through Common, then store frame sizes and derived coordinates from Defines.WIDTH and
 * Defines.HEIGHT in the shared fields. Layout methods such as createMenu, createWindow,
 * createGameOver, prepareText and updateCoins turn those sizes into positions, and the matching
 * paint methods only read them, so the layout call must come before its painter. Painters share
 * the scratch cursors iActualPosX and iActualPosY and leave the clip set to the full screen after
 * drawNumbers, paintBackground and paintConfirm.
 */
package sk.minotra.tower;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Resources {

    /**
     * Row and column codes for drawLine and returnIndex; only POSITION_DWN changes the frame, by
     * adding 3.
     */
    static final int POSITION_TOP = 0;
    static final int POSITION_MID = 1;
    static final int POSITION_DWN = 2;

    /**
     * Bitmap font sheet, loaded by loadInitialResources just before Fonts.prepareFonts runs.
     */
    public static Image imgFont = null;

    public static Image imgStar = null;
    public static Sprite sprBox = null;
    public static Sprite sprBonus = null;
    public static Sprite sprBonusSelector = null;
    public static Sprite sprButton = null;

    public static Sprite sprGraphicsSelector = null;
    /*HEADERS*/
    static final int HEADER_MUSIC = 0;
    static final int HEADER_MENU = 1;
    static final int HEADER_TOWER = 2;
    static final int HEADER_INSTR = 3;
    static final int HEADER_ABOUT = 4;
    static final int HEADER_OPTIONS = 5;
    static final int HEADER_QUIT = 6;
    static final int HEADER_UNLOCK = 7;
    static final int HEADER_RESET = 8;
    static final int HEADER_TO_MENU = 9;
    static final int HEADER_BONUS = 10;
    static final int HEADER_PAUSE = 11;
    /**
     * Header code passed to paintWindow when no header text is wanted; paintWindow draws text only
     * for head >= 0.
     */
    static final int HEADER_EMPTY = -1;
    /**
     * Twelve header strings filled by loadTexts in the same order as the HEADER_ constants, so a
     * constant indexes both this array and iHeaderPosX.
     */
    static String[] strHeaders;
    static String[] strMainMenu;
    static String[] strBonuses;
    static String[] strOnOff;
    static String[] strOptions;
    static String[] strQuestionAnswer;
    static String[] strIngameMenu;
    /**
     * The array given to createMenu, kept by reference; paintMenuItem reads its entries by index.
     */
    static String[] strMenuItem;
    public static String strCont;
    /**
     * Per-header x that centres the header text across the screen in font 1, filled by loadTexts.
     */
    static int[] iHeaderPosX;

    /**
     * Offset of header text below the top of the header strip, computed once in loadTexts from
     * iBH.
     */
    static int iHeaderPosY;
    /**
     * Header code stored by createMenu and handed to paintWindow by paintMenu.
     */
    static int iHeaderIndex;

    public static Sprite sprLeftOrnt;
    public static Sprite sprRightOrnt;

    public static Sprite sprFlags;
    public static int iFlagW;
    public static int iFlagH;

    /**
     * Bottom edge row offset from the window y for paintWindow; the value 999 means the bottom row
     * goes straight after the middle rows instead. createMenu sets a real offset,
     * createWindow(int, int) sets 999.
     */
    static int iLastLinePosY;

    /**
     * Step between raster tiles in paintRaster.
     */
    public static int iRasterW = 0;
    public static int iRasterH = 0;

    /**
     * Upper-cased title for the best-score table; its width in font 0 decides how many tiles
     * createGameOver gives the left part.
     */
    static String strTopScore;

    /*Birdy game*/
    public static Sprite sprBirdy;
    public static Image imgGrass;
    public static int iGrassW;
    public static int iGrassH;
    public static Image imgTrees1;
    public static int iTree1W;
    public static int iTree1H;
    public static int iTree1X;
    public static Image imgTrees2;
    public static int iTree2W;
    public static int iTree2H;
    public static int iTree2X;
    public static int iTree2Y;
    public static Image imgTopCloud;
    public static int iTopCloudW;
    public static int iTopCloudH;
    public static Image imgBest;
    public static Image imgBest1;
    public static int iBestW;
    public static int iBestH;
    public static int iBestX;
    public static int iBestY;
    public static Image imgFood;
    public static int iFoodW;
    public static int iFoodH;
    public static int iFoodX;
    public static int iFoodY;
    public static Sprite sprSnow;
    public static Image imgPlus;
    public static int iPlusW;
    public static int iPlusH;
    public static Image imgLock;
    public static int iLockW;
    public static int iLockH;
    static int goNumY;
    static int iTextBestX;
    static int iTextBestY;

    /*Other graphics*/
    public static int iBgLRW;
    public static Image imgBottomBar;
    public static int iBottomBarW;
    public static int iBottomBarH;
    public static Sprite sprButtonBg;
    public static int iButtonBgW;
    public static int iButtonBgH;
    public static int iButtonW;
    public static int iButtonH;
    public static int iClubW;
    public static int iClubH;
    public static Image imgCoins;
    public static int iCoinsW;
    public static int iCoinsH;
    public static int iDnBW;
    public static int iDnBH;
    public static Sprite sprIconType;
    public static int iIContTypeW;
    public static int iIContTypeh;
    public static int iIconsPosX;
    public static Image imgIronL;
    public static Image imgIronR;
    public static int iIronLRW;
    public static int iIronLRH;
    public static Sprite sprItem;
    public static int iItemW;
    public static int iItemH;
    public static Image imgGameWood;
    public static Image imgHitPointLeft;
    public static Image imgHitPointRight;
    public static Image imgMenuSelect;
    public static Sprite sprNameArrows;
    public static Sprite sprNameArrowsUD;
    public static int iNameArrW;
    public static int iNameArrH;
    public static int iNameArrUDW;
    public static int iNameArrUDH;
    public static int iSW;
    public static int iSH;
    public static int iShpBackW;
    /**
     * Size fields in this group are filled by their load methods from the first frame of the
     * matching sprite or image.
     */
    public static int iShpBackH;

    /*Menu*/
    public static Sprite sprMnItm;
    static int iMenuGap;
    public static int iMenuHeight;
    public static int iMenuWidth;
    public static int iMenuIconsW;
    public static int iMenuIconsH;
    /**
     * Number of item tiles across one menu row, both end caps included; createMenu sets it from
     * the window width.
     */
    static int iMenuItmCnt;
    /**
     * Left x of every menu item row, centring iMenuItmCnt tiles on the screen.
     */
    static int iMenuItmX;
    static int iMenuItmY;
    /**
     * Top-left of the menu window, set by createMenu and read by paintMenu; the header strip is
     * drawn above this y.
     */
    private static int iMenuPosX;
    private static int iMenuPosY;
    /**
     * Touch rectangle origin tested by isInMenu together with iMenuWidth and iMenuHeight.
     */
    public static int iMenuPosXx;
    public static int iMenuPosYy;
    /**
     * Number of entries in strMenuItem; scrollMenuDn clamps the selection to one less than this.
     */
    static int iMenuSize;
    /**
     * Menu index whose row also shows the ON or OFF text for Settings.bMusic; an index with no
     * matching row shows none.
     */
    private static int iOptionItem;
    /**
     * Window size in tiles for paintWindow and drawLine. createMenu and createWindow(int, int)
     * replace the width; only createMenu replaces the height, so other windows keep the last
     * height set.
     */
    static int iWinW = 12;
    static int iWinH = 9;

    /*Texts*/
    public static Vector textVec = null;
    public static Vector textVec2 = null;
    public static int iBubleWidth = 0;
    public static int iBubleHeight = 0;
    public static String strText1 = null;
    public static String strText2 = null;

    public static int iEnemyPosX = 0;
    public static int iEnemyPosY = 0;
    public static int iEnemyType = 0;

    public static int iBgStepY = 0;
    public static int iSkySize = 0;
    public static Image[] imgText = new Image[3];
    public static Image[] imgCar = new Image[2];
    public static int[] carPosY = new int[2];
    public static int[] carPosX = new int[2];
    public static int[] carW = new int[2];
    /**
     * Per car: start x, start y and image width, filled only for level index 2 by
     * loadGameBackground.
     */
    public static int[][] carVar = new int[2][3];

    /*Loading*/
    public static Sprite sprLoading = null;
    public static int iLoadingW = 0;
    public static int iLoadingH = 0;
    static Image imgUpBar = null;
    static Image imgDnBar = null;
    static Image imgOrnamentL = null;
    static Image imgOrnamentR = null;

    /*Hints*/
    static int iHintWidth = 0;
    static boolean bShowContinue = false;
    static boolean bShowHint = false;
    static int iClockFrame = 0;
    static int iLoadingWindowH = 0;
    static int iHintNumber = 0;
    public static Sprite[] hintImg = new Sprite[2];

    int iIco1X;
    int iIco2X;

    /**
     * Sprites of birdies
     */
    public static Sprite[] sprBirdies = new Sprite[12];
    public static int iBirdyW;
    public static int iBirdyH;
    /**
     * Widths and heights of birdies
     */
    public static int[][] iBirdiesDimensions = new int[12][2];
    /*KONIEC birdy figurky*/
    public static Sprite sprBoardSelector;
    public static int iBoardSelectorW;
    public static int iBoardSelectorH;
    /*selector na fajky, na boxy*/
    public static Sprite sprSelector;
    public static int iSelectorW;
    public static int iSelectorH;
    /**
     * Size of one world selection icon, taken from the inactive icon in loadWorldSelect.
     */
    public static int iWSelW = 0;
    public static int iWSelH = 0;

    public static Sprite sprIcon1;
    public static int iIcon1W;
    public static int iIcon1H;
    public static Sprite sprIcon2;
    public static int iIcon2W;
    public static int iIcon2H;

    public static Sprite sprIcon3;
    public static int iIcon3W;
    public static int iIcon3H;

    public static Image imgBonus1;
    public static Image imgBonus2;

    public static Sprite sprRun;
    public static int iRunW;
    public static int iRunH;

    public static Sprite sprArrow;
    public static int iArrowW;
    public static int iArrowH;

    public static Image imgGrainBack;
    public static int iGrainBackW;
    public static int iGrainBackH;

    public static Image imgRaster;
    public static int iBoxW = 0;
    public static int iBoxH = 0;
    public static int iShadowW = 0;
    public static int iShadowH = 0;
    public static int iStlpW = 0;
    public static int iStlpH = 0;
    public static int iCupW = 0;
    public static int iCupH = 0;
    public static Image imgStlp = null;
    public static Image imgStlpTop = null;
    public static Image imgStlpShadow = null;
    static int iRasterCntW;
    static int iRasterCntH;

    /**
     * Frame counts passed to Common.createSprite for the six item animations in loadGameResources.
     */
    public static final int itmFrames1 = 4;
    public static final int itmFrames2 = 4;
    public static final int itmFrames3 = 4;
    public static final int itmFrames4 = 4;
    public static final int itmFrames5 = 4;
    public static final int itmFrames6 = 4;
    public static Sprite sprItem1;
    public static Sprite sprItem2;
    public static Sprite sprItem3;
    public static Sprite sprItem4;
    public static Sprite sprItem5;
    public static Sprite sprItem6;
    public static Sprite sprShield;
    public static Sprite sprEnemyShield;
    public static int iShieldBarW;
    public static int iShieldBarH;
    /*ikonky*/
    static final int ICON_MENU = 0;
    static final int ICON_OK = 1;
    static final int ICON_SND_ON = 2;
    static final int ICON_SND_OFF = 3;
    static final int ICON_BACK = 4;
    static final int ICON_OFF = 5;
    static final int ICON_PLAY = 6;
    static final int ICON_PAUSE = 7;
    static final int ICON_SHOP = 8;
    static final int ICON_BIN = 9;
    static final int ICON_REFRESH = 10;
    static final int ICON_NO = 11;
    static final int ICON_INVENTAR = 12;

    public static Sprite sprShieldBar;

// player stats bar
    public static Image imgBar;
    public static Image imgShieldBar;
    public static Image imgBoostBar;
    public static int iBarsH;

    public static Sprite sprStatusBar;
    public static int iStatusBarW;
    public static int iStatusBarH;

    public static Image imgMoneydBar;
    public static int iMoneyBarW;
    public static int iMoneyBarH;

    public static Image imgGameBoard;
    public static int iGameBoardW;
    public static int iGameBoardH;

    public static Sprite sprTimeBar;
    public static int iTimeBarW;
    public static int iTimeBarH;

    public static Image imgBulb;
    public static int iBulbW;
    public static int iBulbH;

    public static int iPlayerH = 0;
    public static int iPlayerW = 0;

    public static Sprite sprPlayer;

    public static Sprite sprPlayer1;
    public static Sprite sprPlayer2;
    public static Sprite sprPlayer3;
//preview player
    public static Sprite sprPlayerPreview;
    public static Sprite sprWeaponPreview;

    public static Sprite sprDnBack;
    public static Sprite sprUpBack;

    public static int iPosX;
    public static int iPosY;
    public static int iGrainH;

    static final int ENEMY_MAGIC = 0;
    static final int ENEMY_MEELE = 1;
    static final int ENEMY_HITER = 2;
    static final int ENEMY_MAGIC2 = 3;
    static final int ENEMY_BITTER = 4;

    //Na pointer
    public static int iPreviousSelectedItem = -1;

    /* EXPLOSION */
    public static Sprite sprExplosion;
    public static int iExplosionW;
    public static int iExplosionH;

    public static Image imgLockItem;

    public static Sprite sprEnemy;
    public static Sprite sprAttackOfEnemy;
    public static Sprite sprAttackOfEnemy1;
    public static Sprite sprEnemyTest;
    public static int iEnemyTestH, iEnemyTestW;
    public static Image imgOrnamentLeft;
    public static Image imgOrnamentRight;
    public static int iOrnW;
    /**
     * Keeps 30 unless loadGameResources loads a right ornament image, whose height then replaces
     * it.
     */
    public static int iOrnH = 30;

    public static Sprite sprShopButton;
    public static int iShopButtonW;
    public static int iShopButtonH;

    public static Sprite sprShopArrows;
    public static int iShopArrowsW;
    public static int iShopArrowsH;
    public static Sprite sprShpClubs;
    public static int iShpClubW;
    public static int iShpClubH;
    public static Sprite sprShpBonuses;
    public static int iShpBonusW;
    public static int iShpBonusH;
    public static Sprite sprShpIcons;
    public static int iShpIconsW;
    public static int iShpIconsH;
    public static Image imgCoin;
    public static Sprite sprMenuIcons;

    public static Image imgLifeBg;
    public static Image imgLife;
    public static int iLifeBgPosX;
    public static int iLifeBgPosY;
    public static int iLifePosX;
    public static int iLifePosY;
    public static int iLifeW;
    public static int iLifeH;

    public static Image imgButtonBack;

    public static int iButtonBackW;
    public static int iButtonBackH;

    public static Sprite sprFlag;

    public static Sprite sprWoodWin;
    public static int iWoodWinW = 0;
    public static int iWoodWinH = 0;

    public static int iNameW;

    public static Image imgName = null;
    public static Image imgAlert = null;
    public static int iAlertW = 0;
    public static int iAlertH = 0;

    public static Image imgLine;
    public static int iLineW = 0;
    public static int iLineH = 0;

    public static int iWindowW;
    public static int iWindowH;

    /**
     * Main menu buttons
     */
    public static Sprite[] sprMenuButtons = new Sprite[7];

    /**
     * Width of menu buttons
     */
    public static int iMnBtnsW;
    /**
     * Height of menu buttons
     */
    public static int iMnBtnsH;
    public static Image imgLeft;
    public static Image imgRight;
    public static Image imgLeftBg;
    public static Image imgRightBg;
    
    /**
     * Width of the right side image from loadWideScreen; LEFT_SIDE and RIGHT_SIDE are reset to 0
     * and the screen width by loadGameBackground.
     */
    public static int iSideW; 
    public static int LEFT_SIDE; 
    public static int RIGHT_SIDE;

    /**
     * One line
     */
    public static int iIW;
    /**
     * One column
     */
    public static int iBW;
    /**
     * Height of one menu item tile; iBH is the height of the header strip that paintWindow draws
     * above a window.
     */
    public static int iIH;
    public static int iBH;
    
    public static Sprite sprStars;
    public static Sprite sprClouds;
    public static int iCloudW;
    public static int iCloudH;
    
    public static Sprite sprButtons;
    public static int iButtnW;
    public static int iButtnH;
    /**
     * Top y of both soft buttons, shared by the paint and hit-test methods.
     */
    public static int iBtnY;
    
    /*ROTACIA BLOKOV*/
    public static int iRotationW;
    public static int iRotationH;

    public static Image imgRotation;

    private static int iQuestionX, iQuestionY;

    public static int iShpSelW;
    public static int iShpSelH;
    public static Image imgShpGrain;
    public static Sprite sprShpSel;
    public static int iShpBgH;
    public static int iShpBgW;
    public static Sprite sprShpBg;
 
    /*Bitter components*/
    public static Sprite sprZZZL;
    public static Sprite sprZZZR;
    public static int iZZZW = 0;
    public static int iZZZH = 0;
    /*KONIEC*/
    /**
     * Active world selection icon
     */
    public static Image imgWorldSelectionActive;
    /**
     * Inactive world selection icon
     */
    public static Image imgWorldSelectionInActive;
    /**
     * These are images of worlds
     */
    public static Image[] imgWorldImg = new Image[3];
    /**
     * Width of one world image
     */
    public static int iWorldImgW;
    /**
     * height of one world image
     */
    public static int iWorldImgH;
    public static Image imgShpBack;
    public static Image imgIco1;
    public static Image imgIco2;
    /**
     * Rocket start x and per-step x change, set by loadGameBackground.
     */
    public static int iStartingPos;
    public static int iRocketW;
    public static int iRocketInc;
    public static Image imgFlyingObject;
    public static Image imgRocket;

    /**
     * Loads what the first screens need: seven menu buttons, the 13 by 2 button sheet, font,
     * flags, shop tiles, score strip and game-over image, then the side images and fonts. Column
     * images load only when the screen is 320 wide; on other widths they stay null and their sizes
     * stay 0.
     */
    public static void loadInitialResources() {
        /*Main menu buttons*/
        for (int i = 0; i < 5; ++i) {
            // Builds "/b01.png" to "/b05.png"; slot 5 then gets "/b05-b.png" and slot 6
            // "/b06.png", each a two-frame sprite.
            sprMenuButtons[i] = Common.createSprite("/b0" + (i + 1) + ".png", 2, 1);
        }
        sprMenuButtons[5] = Common.createSprite("/b05-b.png", 2, 1);
        sprMenuButtons[6] = Common.createSprite("/b06.png", 2, 1);

        // Size of button 0 stands for all seven buttons; Sprite.getWidth gives the width of one
        // frame, not of the sheet.
        iMnBtnsW = sprMenuButtons[0].getWidth();
        iMnBtnsH = sprMenuButtons[0].getHeight();
        /*KONIEC*/
        sprButtons = Common.createSprite("/buttons.png", 13, 2);
        iButtnW = sprButtons.getWidth();
        iButtnH = sprButtons.getHeight();

        // Leaves a quarter button height under the buttons: with HEIGHT 320 and a 40 pixel button,
        // 320 - 40 - 10 = 270.
        iBtnY = Defines.HEIGHT - iButtnH - (iButtnH >> 2);
        imgFont = Common.createImage("/fnt.png");

        sprFlags = Common.createSprite("/vlajky.png", 6, 1);
        iFlagW = sprFlags.getWidth();
        iFlagH = sprFlags.getHeight();

        sprShpBg = Common.createSprite("/b-blank.png", 2, 1);
        iShpBgW = sprShpBg.getWidth();
        iShpBgH = sprShpBg.getHeight();

        sprShpSel = Common.createSprite("/b-selector.png", 2, 1);
        iShpSelW = sprShpSel.getWidth();
        iShpSelH = sprShpSel.getHeight();
        imgGrainBack = Common.createImage("/skore.png");
        iGrainBackW = imgGrainBack.getWidth();
        iGrainBackH = imgGrainBack.getHeight();
        imgGo = Common.createImage("/gameover.png");

        iGoW = imgGo.getWidth();
        iGoH = imgGo.getHeight();

        // Only the 320 pixel layout uses the three column pieces.
        if (Defines.WIDTH == 320) {
            imgStlp = Common.createImage("/stlpik1.png");
            imgStlpTop = Common.createImage("/stlpik3.png");
            imgStlpShadow = Common.createImage("/stlpik2.png");

            iStlpH = imgStlp.getHeight();
            iStlpW = imgStlp.getWidth();

            iShadowW = imgStlpShadow.getWidth();
            iShadowH = imgStlpShadow.getHeight();

            iCupW = imgStlpTop.getWidth();
            iCupH = imgStlpTop.getHeight();
        }

        // Fonts.prepareFonts runs after imgFont is loaded.
        loadWideScreen();
        Fonts.prepareFonts();
    }

    /**
     * Loads one level's play images; iLvl is zero based and file names use iLvl + 1, so level 0
     * reads "/trava-lvl1.png". It ends by loading the digit strips, so drawNumbers can run
     * afterwards.
     */
    public static void loadBirdyGame(int iLvl) {

        sprBox = Common.createSprite("/box.png", 3, 1);
        iBoxW = sprBox.getWidth();
        iBoxH = sprBox.getHeight();

        sprBirdy = Common.createSprite("/bird010.png", 2, 1);
        iBirdyW = sprBirdy.getWidth();
        iBirdyH = sprBirdy.getHeight();

        imgGrass = Common.createImage("/trava-lvl" + (iLvl + 1) + ".png");
        iGrassW = imgGrass.getWidth();
        iGrassH = imgGrass.getHeight();

        imgTrees1 = Common.createImage("/stromy1-lvl" + (iLvl + 1) + ".png");
        iTree1W = imgTrees1.getWidth();
        iTree1H = imgTrees1.getHeight();
        // Shift binds looser than minus, so this is (WIDTH - iTree1W) >> 1: with WIDTH 240 and a
        // 200 pixel tree image, x is 20.
        iTree1X = Defines.WIDTH - iTree1W >> 1;

        imgTrees2 = Common.createImage("/stromy2-lvl" + (iLvl + 1) + ".png");
        iTree2W = imgTrees2.getWidth();
        iTree2H = imgTrees2.getHeight();
        iTree2X = Defines.WIDTH - iTree2W >> 1;

        // This cloud sprite is replaced by a level-specific one when loadGameBackground runs.
        sprClouds = Common.createSprite("/mraky-spr.png", 2, 1); //Clouds for level 1 - 3 are the same
        iCloudW = sprClouds.getWidth();
        iCloudH = sprClouds.getHeight();

        imgTopCloud = Common.createImage("/mraky-lvl" + (iLvl + 1) + ".png");
        iTopCloudW = imgTopCloud.getWidth();
        iTopCloudH = imgTopCloud.getHeight();

        sprRun = Common.createSprite("/bird-odraz.png", 1, 1);
        iRunW = sprRun.getWidth();
        iRunH = sprRun.getHeight();

        imgButtonBack = Common.createImage("/num-back-lvl" + (iLvl + 1) + ".png");
        iButtonBackW = imgButtonBack.getWidth();
        iButtonBackH = imgButtonBack.getHeight();

        sprArrow = Common.createSprite("/sipky-lvl" + (iLvl + 1) + "-v2.png", 2, 1);
        iArrowW = sprArrow.getWidth();
        iArrowH = sprArrow.getHeight();

        imgLine = Common.createImage("/vyhricnik2.png");
        iLineW = imgLine.getWidth();
        iLineH = imgLine.getHeight();

        imgAlert = Common.createImage("/vyhricnik1.png");
        iAlertW = imgAlert.getWidth();
        iAlertH = imgAlert.getHeight();

        sprZZZL = Common.createSprite("/zzzL-spr.png", 3, 1);
        sprZZZR = Common.createSprite("/zzzR-spr.png", 3, 1);
        iZZZW = sprZZZL.getWidth();
        iZZZH = sprZZZL.getHeight();

        imgBest = Common.createImage("/best.png");
        iBestW = imgBest.getWidth();
        iBestH = imgBest.getHeight();

        sprExplosion = Common.createSprite("/vybuch-2.png", 4, 1);
        // Keeps half of one frame's size here; loadGameResources later stores the full frame size
        // in the same fields.
        iExplosionW = sprExplosion.getWidth() >> 1;
        iExplosionH = sprExplosion.getHeight() >> 1;

        imgFood = Common.createImage("/zrno.png");
        iFoodW = imgFood.getWidth();
        iFoodH = imgFood.getHeight();
        // Centres the grain inside a box: a 30 pixel box and 10 pixel grain give offset 10 on each
        // axis.
        iFoodX = (iBoxW - iFoodW) >> 1;
        iFoodY = (iBoxH - iFoodH) >> 1;

        // Star image and snow sprite come from fixed files whatever iLvl is.
        imgStar = Common.createImage("/hviezdy-lvl3.png");
        sprSnow = Common.createSprite("/sneh-lvl2.png", 2, 1);
        /*set values into Defines*/
        Defines.BOX_W = iBoxW;
        Defines.BOX_H = iBoxH;

        // Name background is centred horizontally and its top sits one and a half image heights
        // above the bottom: HEIGHT 320 and height 40 give 320 - 80 + 20 = 260. getBackgroundX and
        // getBackgroundY return these values.
        iTextBgX = Defines.WIDTH - iButtonBackW >> 1;
        iTextBgY = Defines.HEIGHT - iButtonBackH * 2 + (iButtonBackH >> 1);

        imgPlus = Common.createImage("/plus.png");
        iPlusW = imgPlus.getWidth();
        iPlusH = imgPlus.getHeight();

        imgLock = Common.createImage("/kladka2.png");
        iLockW = imgLock.getWidth();
        iLockH = imgLock.getHeight();
//load number fonts
        loadNumberFonts();
    }

    /**
     * Loads the two world selection icons and three world images; all world images are sized from
     * the first one.
     */
    public static void loadWorldSelect() {
        imgWorldSelectionActive = Common.createImage("/lvl-slct2.png");
        imgWorldSelectionInActive = Common.createImage("/lvl-slct1.png");
        iWSelW = imgWorldSelectionInActive.getWidth();
        iWSelH = imgWorldSelectionInActive.getHeight();
        imgWorldImg[0] = Common.createImage("/lvl-slct-lvl1.png");
        imgWorldImg[1] = Common.createImage("/lvl-slct-lvl2.png");
        imgWorldImg[2] = Common.createImage("/lvl-slct-lvl3.png");
        iWorldImgW = imgWorldImg[0].getWidth();
        iWorldImgH = imgWorldImg[0].getHeight();
    }

    /**
     * Must run after loadInitialResources, since it centres the grain image inside the shop tile
     * size iShpBgW by iShpBgH stored there.
     */
    public static void loadBirdySelect() {
        imgShpGrain = Common.createImage("/b-shop.png");
        iPosX = (iShpBgW - imgShpGrain.getWidth()) >> 1;
        iPosY = (iShpBgH - imgShpGrain.getHeight()) >> 1;
        iGrainH = imgShpGrain.getHeight();
        for (int i = 0; i < 12; ++i) { //Images from bird01 to bird012
            // Index i maps to "/bird0" + (i + 1), so i = 0 reads "/bird01.png" and i = 11 reads
            // "/bird012.png".
            sprBirdies[i] = Common.createSprite("/bird0" + (i + 1) + ".png", 2, 1);
            iBirdiesDimensions[i][0] = sprBirdies[i].getWidth();
            iBirdiesDimensions[i][1] = sprBirdies[i].getHeight();
        }
    }

    /**
     * Loads the 3 by 3 window frame sheet; createWindow, createWindow2 and paintWindow(Graphics)
     * all multiply tile counts by the one-tile size stored here, so this must run first.
     */
    public static void loadMenu() {
        //Window rame
        sprWindow = Common.createSprite("/txt-back.png", 3, 3);
        iWindowW = sprWindow.getWidth();
        iWindowH = sprWindow.getHeight();
    }

    /**
     * Width of menu window
     */
    static int iWinSizeW;
    /**
     * Height of menu window
     */
    static int iWinSizeH;

    /**
     * Sets values to variables of window width and height
     */
    static void initSizeOfWindow() {
        // Tile counts per side: 10 at width 128, 11 at width 220, 15 for any other width.
        if (Defines.WIDTH == 128) {
            iWinSizeW = 10;
            iWinSizeH = 10;
        } else if (Defines.WIDTH == 220) {
            iWinSizeW = 11;
            iWinSizeH = 11;
        } else {
            iWinSizeW = 15;
            iWinSizeH = 15;
        }
    }

    static int iWinPosX, iWinPosY;

    /**
     * Creates size of window
     */
    public static void createWindow() {
        initSizeOfWindow();
        // Centres the window: at WIDTH 240 with 15 tiles of 16 pixels the window is 240 wide, so x
        // is 0.
        iWinPosX = (Defines.WIDTH - iWinSizeW * iWindowW) >> 1;
        iWinPosY = (Defines.HEIGHT - iWinSizeH * iWindowH) >> 1;
    }

    public static void createWindow2() {
        initSizeOfWindow();
        iWinPosX = (Defines.WIDTH - iWinSizeW * iWindowW) >> 1;
        // Centres vertically in the area above the name background, so loadBirdyGame must have set
        // iTextBgY: with iTextBgY 260 and a 240 pixel window, y is 10.
        iWinPosY = (getBackgroundY() - iWinSizeH * iWindowH) >> 1;

    }

    /**
     * Paints iWinSizeW by iWinSizeH tiles row by row from the position chosen by createWindow or
     * createWindow2, letting getCurrentFrame choose corner, edge or centre frames.
     */
    public static void paintWindow(Graphics g) {
        for (int j = 0; j < iWinSizeH; j++) {
            for (int i = 0; i < iWinSizeW; i++) {
                sprWindow.setFrame(getCurrentFrame(i, j, iWinSizeW, iWinSizeH));
                sprWindow.setPosition(iWinPosX + iWindowW * i, iWinPosY + iWindowH * j);
                sprWindow.paint(g);
            }
        }
    }

    /**
     * Current frame of window image
     */
    static int iWindowFrame;

    /**
     * Current frame for window paint (x, y) must be smaller than (maxX,maxY)
     *
     * @param x Actual x position of window
     * @param y Actual y position of window
     * @param maxX Max x for rame
     * @param maxY Max y pro framy
     * @return current frame of window
     */
    private static int getCurrentFrame(int x, int y, int maxX, int maxY) {
        // Picks the row base: frame 0 for the top row, 6 for the bottom row, 3 otherwise; the
        // column then adds 0, 1 or 2. For a 15 by 15 window, (0, 0) gives 0, (14, 0) gives 2, (5,
        // 7) gives 4 and (14, 14) gives 8. With one row the top test wins.
        if (y == 0) {
            iWindowFrame = 0;
        } else if (y == maxY - 1) {
            iWindowFrame = 6;
        } else {
            iWindowFrame = 3;
        }
        // Column offset: left edge adds 0, right edge adds 2, others add 1, so a one-column window
        // uses only left edge frames.
        return x == 0 ? iWindowFrame + 0 : x == maxX - 1 ? iWindowFrame + 2 : iWindowFrame + 1;
    }

    /**
     * Moves both soft buttons toward the centre by this many pixels when painted.
     */
    static int iButtonXDiff = 0;

    public static void paintLeftButton(int iFrame, Graphics g) {
        sprButtons.setFrame(iFrame);
        // Left button sits a quarter of its width from the left edge plus iButtonXDiff.
        sprButtons.setPosition((iButtnW >> 2) + iButtonXDiff, iBtnY);
        sprButtons.paint(g);
    }

    public static void paintRightButton(int iFrame, Graphics g) {
        sprButtons.setFrame(iFrame);
        sprButtons.setPosition(Defines.WIDTH - iButtnW - (iButtnW >> 2) - iButtonXDiff, iBtnY);
        sprButtons.paint(g);
    }

    /**
     * Touch counts from the right button's left edge (without iButtonXDiff) to the screen edge,
     * and from iBtnY downward with no lower limit.
     */
    public static boolean isInRightButton(int x, int y) {
        return x >= (Defines.WIDTH - iButtnW - (iButtnW >> 2)) && y >= iBtnY;
    }

    /**
     * Touch counts up to the right edge of the left button at its unshifted place: width plus a
     * quarter width.
     */
    public static boolean isInLeftButton(int x, int y) {
        return x <= (iButtnW + (iButtnW >> 2)) && y >= iBtnY;
    }
    

    /**
     * Allocates all menu text arrays, fills them through XX.texts.getHashedString and then lays
     * out the headers; strHeaders entries follow the HEADER_ constants. It reads iBH and font
     * sizes as they stand when it runs.
     */
    public static void loadTexts() {
        strMainMenu = new String[5];
        strQuestionAnswer = new String[2];
        strHeaders = new String[12];
        strOptions = new String[2];
        strIngameMenu = new String[4];
        strBonuses = new String[3];
        strOnOff = new String[2];
        iHeaderPosX = new int[12];

//Headers
        strHeaders[0] = XX.texts.getHashedString("ENABLE_MUSIC");
        strHeaders[1] = XX.texts.getHashedString("MAIN_MENU");
        strHeaders[2] = XX.texts.getHashedString("CHOOSE_TOWER");
        strHeaders[3] = XX.texts.getHashedString("INSTRUCTIONS");
        strHeaders[4] = XX.texts.getHashedString("ABOUT");
        strHeaders[5] = XX.texts.getHashedString("OPTIONS");
        strHeaders[6] = XX.texts.getHashedString("REALLY_QUIT");
        strHeaders[7] = XX.texts.getHashedString("UNLOCK");
        strHeaders[8] = XX.texts.getHashedString("RESTART_GAME");
        strHeaders[9] = XX.texts.getHashedString("TO_MENU");
        strHeaders[10] = XX.texts.getHashedString("BOOSTER");
        strHeaders[11] = XX.texts.getHashedString("PAUSE_MENU");

//Yes - No
        strQuestionAnswer[0] = XX.texts.getHashedString("YES");
        strQuestionAnswer[1] = XX.texts.getHashedString("NO");

//Main menu texts
        strMainMenu[0] = XX.texts.getHashedString("PLAY");
        strMainMenu[1] = XX.texts.getHashedString("INSTRUCTIONS");
        strMainMenu[2] = XX.texts.getHashedString("ABOUT");
        strMainMenu[3] = XX.texts.getHashedString("OPTIONS");
        strMainMenu[4] = XX.texts.getHashedString("QUIT");

//Options
        strOptions[0] = XX.texts.getHashedString("MUSIC");
        strOptions[1] = XX.texts.getHashedString("RESTART");

//In game menu
        strIngameMenu[0] = XX.texts.getHashedString("RESUME");
        strIngameMenu[1] = XX.texts.getHashedString("RESTART");
        strIngameMenu[2] = XX.texts.getHashedString("MAIN_MENU");
        strIngameMenu[3] = XX.texts.getHashedString("MUSIC");

// Bonuses
        strBonuses[0] = XX.texts.getHashedString("HEADSTART");
        strBonuses[1] = XX.texts.getHashedString("DOUBLER");
        strBonuses[2] = XX.texts.getHashedString("LIVES");
        strOnOff[0] = XX.texts.getHashedString("ON");
        strOnOff[1] = XX.texts.getHashedString("OFF");

        // toUpperCase means the width used later by createGameOver is that of the upper-cased
        // text.
        strTopScore = XX.texts.getHashedString("BEST_SCORE").toUpperCase();

        /*Header positions*/
        iHeaderPosY = ((Resources.iBH - Fonts.getFontHeight(1)) >> 2) * 3;
        for (int i = 0; i < strHeaders.length; i++) {
            // Centres each header in font 1: a 100 pixel header on a 240 pixel screen starts at
            // 70.
            iHeaderPosX[i] = (Defines.WIDTH - Fonts.getStringWidth(strHeaders[i], 1)) >> 1;
        }
    }

    /**
     * A digit's index here is its cell in a digit strip; drawNumbers relies on this order.
     */
    static final String NUMBERS = "0123456789";
    /**
     * Five digit strips; NUMBER_COUNT to NUMBER_GREEN index the first four and index 4 holds the
     * best-score digits. The size array keeps one cell's width and the strip height per strip.
     */
    public static Image[] imgfonts = new Image[5];
    public static int[][] iFontSizes = new int[5][2]; //Font size--> width, height
    static final int NUMBER_COUNT = 0;
    static final int NUMBER_MONEY = 1;
    static final int NUMBER_SMALL = 2;
    static final int NUMBER_GREEN = 3;

    /**
     * Reloads both side images; iSideW changes only when the right image loads, so it keeps its
     * old value otherwise.
     */
    public static void loadWideScreen() {
        imgLeft = null;
        imgRight = null;
        imgLeft = Common.createImage("/left.png");
        imgRight = Common.createImage("/right.png");
        if (imgRight != null) {
            iSideW = imgRight.getWidth();
        }
    }

    /**
     * Actual background picture of the level
     */
    public static Image img_bg_lvl_1;
    public static int bg_lvl_1_x;
    public static int bg_lvl_1_y;

    public static Image img_bg_lvl_2;
    public static Image img_bg_lvl_3;
    public static Image img_bg_lvl_4;
//heights of the pictures
    public static int bg1H;
    public static int bg2H;
    public static int bg3H;
    public static int bg4H;
    public static int iCloudsH;
    public static Sprite sprHole;

    /**
     * Loads a level's three background layers, cloud layer, cloud and star sprites, bonus buttons,
     * flying object, cars for level index 2 and a rocket. The first layer is centred and bottom
     * aligned; level index 2 reuses level 1 cloud and star files.
     */
    public static void loadGameBackground(int iLvl) {
        LEFT_SIDE = 0;
        RIGHT_SIDE = Defines.WIDTH;
        // Level 0 reads "/l1-pozadie1.png"; layers 2 and 3 follow the same pattern.
        String strImageName = "/l" + (iLvl + 1) + "-pozadie" + 1 + ".png";
        img_bg_lvl_1 = Common.createImage(strImageName);
        bg_lvl_1_x = (Defines.WIDTH - img_bg_lvl_1.getWidth()) >> 1;
        bg_lvl_1_y = Defines.HEIGHT - img_bg_lvl_1.getHeight();
//load other images too
        strImageName = "/l" + (iLvl + 1) + "-pozadie" + 2 + ".png";
        img_bg_lvl_2 = Common.createImage(strImageName);
        strImageName = "/l" + (iLvl + 1) + "-pozadie" + 3 + ".png";
        img_bg_lvl_3 = Common.createImage(strImageName);

        // Level index 2 has no cloud layer of its own and takes "/oblaky1.png".
        if (iLvl != 2) {
            strImageName = "/oblaky" + (iLvl + 1) + ".png";
            img_bg_lvl_4 = Common.createImage(strImageName);
        }
        if (iLvl == 2) {
            strImageName = "/oblaky" + "1" + ".png";
            img_bg_lvl_4 = Common.createImage(strImageName);
        }
//get heights of the pictures
        bg1H = img_bg_lvl_1.getHeight();
        bg2H = img_bg_lvl_2.getHeight();
        bg3H = img_bg_lvl_3.getHeight();

        bg4H = img_bg_lvl_4.getHeight();
        // Holds half the cloud layer image width even though it is named for a height.
        iCloudsH = img_bg_lvl_4.getWidth() >> 1;

//Sprites for clouds, animated
        if (iLvl != 2) {
            strImageName = "/mraky-spr" + (iLvl + 1) + ".png";
            sprClouds = Common.createSprite(strImageName, 2, 1);
        }
        if (iLvl == 2) {
            strImageName = "/mraky-spr" + "1" + ".png";
            sprClouds = Common.createSprite(strImageName, 2, 1);
        }
        iCloudW = sprClouds.getWidth();
        iCloudH = sprClouds.getHeight();

//heights of background (for scrolling)
        iBgStepY = img_bg_lvl_1.getHeight();
        iSkySize = iCloudH * 9;

//bonus buttons
        strImageName = "/button-bonus.png";
        imgIco1 = Common.createImage(strImageName);
        strImageName = "/button-bonus2.png";
        imgIco2 = Common.createImage(strImageName);

//flying object
        strImageName = "/l" + (iLvl + 1) + "-obloha1.png";
        imgFlyingObject = Common.createImage(strImageName);

        if (iLvl != 2) {
            strImageName = "/hviezdy-spr" + (iLvl + 1) + ".png";
            sprStars = Common.createSprite(strImageName, 2, 1);
        }
        if (iLvl == 2) {
            strImageName = "/hviezdy-spr" + "1" + ".png";
            sprStars = Common.createSprite(strImageName, 2, 1);
        }

//special images for lvl - in this case cars
        switch (iLvl) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                strImageName = "/l3-auto" + 1 + ".png";
                imgCar[0] = Common.createImage(strImageName);
                strImageName = "/l3-auto" + 2 + ".png";
                imgCar[1] = Common.createImage(strImageName);
                break;
        }

        // Car 0 starts a quarter of the first layer and five quarters of its own height above the
        // bottom: HEIGHT 320, layer 160 and car 40 give 320 - 40 - 50 = 230. Car 1 ignores the
        // layer, so a 40 pixel car starts at 270.
        if (iLvl == 2) { //CAR DATA
            carVar[0][0] = 0; //start x
            carVar[0][1] = Defines.HEIGHT - (img_bg_lvl_1.getHeight() >> 2) - (imgCar[0].getHeight() >> 2) * 5; //height start
            carVar[0][2] = imgCar[0].getWidth(); //width
            carVar[1][0] = 0; //start x
            carVar[1][1] = Defines.HEIGHT - (imgCar[1].getHeight() >> 2) * 5; //height start
            carVar[1][2] = imgCar[1].getWidth(); //width
        }

//rocket
        int iStep = Defines.WIDTH / 30;
        strImageName = "/o-" + ((iLvl == 1) ? "purple" : "blue") + 3 + ".png";
        imgRocket = Common.createImage(strImageName);
        iRocketW = imgRocket.getWidth();
        iStartingPos = (iLvl == 1) ? -iRocketW : Defines.WIDTH;
        iStep = (iLvl != 1) ? -iStep : iStep;
        iRocketInc = iStep;
    }

    /**
     * Chooses the block width by exact screen width; widths not listed get 10.
     */
    public static void setDefaultBlockSize() {
        if (Defines.WIDTH == 480) {
            DEFAULT_BLOCK_WIDTH = 264;
        } else if (Defines.WIDTH == 360) {
            DEFAULT_BLOCK_WIDTH = 197;
        } else if (Defines.WIDTH == 320) {
            DEFAULT_BLOCK_WIDTH = 176;
        } else if (Defines.WIDTH == 240) {
            DEFAULT_BLOCK_WIDTH = 132;
        } else if (Defines.WIDTH == 176) {
            DEFAULT_BLOCK_WIDTH = 96;
        } else if (Defines.WIDTH == 128) {
            DEFAULT_BLOCK_WIDTH = 70;
        } else {
            DEFAULT_BLOCK_WIDTH = 10;
        }
    }
    /**
     * Width of every block image built by loadTower, set by setDefaultBlockSize.
     */
    public static int DEFAULT_BLOCK_WIDTH = 0;

    public static Image imgTmp = null;
    /**
     * Four block images built at DEFAULT_BLOCK_WIDTH by loadTower.
     */
    public static Image[] imgBlocks = new Image[4];
    public static Image img_tower_base;
    /**
     * Top-left of the main tower base image.
     */
    public static int tower_base_x, tower_base_y;
    public static int towerBase2H;

    public static Image img_tower_base2;
    public static int tower_base2_x, tower_base2_y;

    public static Image img_tower_base3;
    public static int tower_base3_x, tower_base3_y;

    public static Image img_water;

    /**
     * Builds four block images by repeating each source tile across DEFAULT_BLOCK_WIDTH, loads the
     * tower base and, for level index 1, extra layers and water. Level index 2 reads img_bg_lvl_1,
     * so loadGameBackground must run first.
     */
    public static void loadTower(int iLevelInd) {
        setDefaultBlockSize();
        int iCorrectedInd = iLevelInd + 1;
        String strImageName = null;
        for (int i = 0; i < 4; i++) {
            strImageName = "/l" + iCorrectedInd + "-dlazdica" + i + ".png";
            imgTmp = Common.createImage(strImageName);
            // A new mutable image starts all white; drawing into it gives an opaque block with no
            // transparent pixels.
            imgBlocks[i] = Image.createImage(DEFAULT_BLOCK_WIDTH, imgTmp.getHeight());
            Graphics gr = imgBlocks[i].getGraphics();
            // One extra copy covers the remainder: width 132 and a 40 pixel tile give 4 copies at
            // 0, 40, 80 and 120, the last cut off by the image edge.
            int cnt = DEFAULT_BLOCK_WIDTH / imgTmp.getWidth() + 1;
            for (int j = 0; j < cnt; j++) {
                // Anchor 0 places the image by its top-left corner.
                gr.drawImage(imgTmp, imgTmp.getWidth() * j, 0, 0);
            }
        }
        /*load towers*/
        strImageName = "/l" + iCorrectedInd + "-budova.png";
        img_tower_base = Common.createImage(strImageName);
        // Base is centred and bottom aligned; towerBase2H stores this main base's height.
        tower_base_x = (Defines.WIDTH - img_tower_base.getWidth()) >> 1;
        tower_base_y = Defines.HEIGHT - img_tower_base.getHeight();
        towerBase2H = img_tower_base.getHeight();

        // Level index 1 stacks the main base on top of img_tower_base2 and places the water using
        // both heights: bases 100 and 60 with water 30 give iWaterPosY 130.
        if (iLevelInd == 1) {
            strImageName = "/l2-p1.png";
            img_tower_base2 = Common.createImage(strImageName);
            tower_base2_x = (Defines.WIDTH - img_tower_base2.getWidth()) >> 1;
            tower_base2_y = Defines.HEIGHT - img_tower_base2.getHeight();

            strImageName = "/l2-pozadie4.png";
            img_tower_base3 = Common.createImage(strImageName);
            tower_base3_x = (Defines.WIDTH - img_tower_base3.getWidth()) >> 1;
            // This y is the image height itself, not an offset from the screen bottom.
            tower_base3_y = img_tower_base3.getHeight();

            strImageName = "/l2-p2.png";
            img_water = Common.createImage(strImageName);
            iWaterPosX = (Defines.WIDTH - img_water.getWidth()) >> 1;
            iWaterPosY = img_tower_base.getHeight() + img_tower_base2.getHeight() - img_water.getHeight();

            tower_base_y = tower_base2_y - img_tower_base.getHeight();
        } else {
            // Other levels drop the extra layers so their memory can be reclaimed.
            img_tower_base2 = null;
            img_tower_base3 = null;
            img_water = null;
            System.gc();
        }

        /*Shift level 3 tower up*/
        if (iLevelInd == 2) {
            tower_base_y = tower_base_y - (img_bg_lvl_1.getHeight() >> 1);
        }

        // Reuses iFlagW and iFlagH, replacing the sizes loadInitialResources took from sprFlags.
        sprFlag = Common.createSprite("/vlajky-spr.png", 2, 1);
        iFlagW = sprFlag.getWidth();
        iFlagH = sprFlag.getHeight();

        // The source tile is no longer needed once the blocks hold copies of it.
        imgTmp = null;
        System.gc();
    }

    /**
     * Water position, set only for level index 1.
     */
    public static int iWaterPosX, iWaterPosY;

    public static Image[] imgBonus = new Image[3];
    public static int iBonusW;
    public static int iBonusH;
    public static int iBonWinW;
    public static int iBonWinH;
    public static int iBonSelW;

    /**
     * loads graphics for BonusScreen
     */
    public static void loadBonusScreen() {
        for (int i = 0; i < 3; i++) { //number of booster baners
            imgBonus[i] = Common.createImage("/bonus" + (i + 1) + ".png");
        }

        iBonusW = imgBonus[0].getWidth();
        iBonusH = imgBonus[0].getHeight();

        sprBonus = Common.createSprite("/poolozkaBig-3x1.png", 3, 1);
        iBonWinW = sprBonus.getWidth();
        iBonWinH = sprBonus.getHeight();

        sprBonusSelector = Common.createSprite("/selectorBig-2x1.png", 2, 1);
        iBonSelW = sprBonusSelector.getWidth();

        // Also sets iButtonW and iButtonH for any code that sizes the tick button.
        sprButton = Common.createSprite("/fajka-menu.png", 2, 1);
        iButtonW = sprButton.getWidth();
        iButtonH = sprButton.getHeight();
        imgCoin = Common.createImage("/minca-menu.png");
        imgLifeBg = Common.createImage("/live1.png");
        imgLife = Common.createImage("/live2.png");

        // Life background is centred and bottom aligned.
        iLifeBgPosX = (Defines.WIDTH - imgLifeBg.getWidth()) >> 1;
        iLifeBgPosY = Defines.HEIGHT - imgLifeBg.getHeight();
        // Centres a span three life images wide: WIDTH 240 and a 30 pixel image give 75, while
        // iLifeW below is a third of one image, 10.
        iLifePosX = (Defines.WIDTH - imgLife.getWidth() * 3) >> 1;
        // Vertically centres the life image inside its background, one pixel lower.
        iLifePosY = iLifeBgPosY + ((imgLifeBg.getHeight() - imgLife.getHeight()) >> 1) + 1;

        iLifeW = imgLife.getWidth() / 3;
        iLifeH = imgLife.getHeight();

        imgBonus1 = Common.createImage("/bonus-selector1.png");
        imgBonus2 = Common.createImage("/bonus-selector2.png");
    }

    public static int iMoneyTableW = 0;
    public static int iMoneyTableH = 0;
    public static int iCounterH, iCounterW;
    public static Image[] levels = new Image[6];
    public static Image imgCounter;

    public static Sprite sprSphere;

//club selector
    public static Image imgClubSelect;
    public static Sprite sprSelect;

    public static void loadNumberFonts() {
        // Loads the five digit strips; each entry stores the strip and its height, and the cell
        // width as shown in the existing comment.
        imgfonts[0] = Common.createImage("/num-lvl1.png");
        // A strip has ten digit cells, so a cell is a tenth of the width: a strip 95 pixels wide
        // gives cells 9 wide.
        iFontSizes[0][0] = imgfonts[0].getWidth() / 10;
        iFontSizes[0][1] = imgfonts[0].getHeight();

        imgfonts[1] = Common.createImage("/num-lvl2.png");
        iFontSizes[1][0] = imgfonts[1].getWidth() / 10;
        iFontSizes[1][1] = imgfonts[1].getHeight();

        imgfonts[2] = Common.createImage("/num-lvl3.png");
        iFontSizes[2][0] = imgfonts[2].getWidth() / 10;
        iFontSizes[2][1] = imgfonts[2].getHeight();

        imgfonts[3] = Common.createImage("/num.png");
        iFontSizes[3][0] = imgfonts[3].getWidth() / 10;
        iFontSizes[3][1] = imgfonts[3].getHeight();

        imgfonts[4] = Common.createImage("/num-best.png");
        iFontSizes[4][0] = imgfonts[4].getWidth() / 10;
        iFontSizes[4][1] = imgfonts[4].getHeight();
    }
    public static Image imgBest2;

    /**
     * Sizes are updated only when the image loads.
     */
    public static void loadRotation() {
        imgRotation = Common.createImage("/rot.png");

        if (imgRotation != null) {
            iRotationW = imgRotation.getWidth();
            iRotationH = imgRotation.getHeight();
        }
    }

    /**
     * Drops the three shop player sprites so their memory can be reclaimed.
     */
    public static void releaseShopResources() {
        Debug.traceIn("> Resources.releaseShopResources()");
        sprPlayer1 = null;
        sprPlayer2 = null;
        sprPlayer3 = null;
        System.gc();
        Debug.traceOut("< Resources.releaseShopResources()");
    }

    /**
     * Loads play-screen animations, bars and status sprites. The explosion size set here is a full
     * frame, replacing the half size loadBirdyGame stored, and bShowContinue is set at the end.
     */
    public static void loadGameResources() {
        Debug.traceIn("> Resources.loadGameResources()");
        sprExplosion = Common.createSprite("/anim_explosion.png", 4, 1);
        iExplosionW = sprExplosion.getWidth();
        iExplosionH = sprExplosion.getHeight();

        imgLockItem = Common.createImage("/lock_item.png");

        sprItem1 = Common.createSprite("/anim_live.png", itmFrames1, 1);
        sprItem2 = Common.createSprite("/anim_shield.png", itmFrames2, 1);
        sprItem3 = Common.createSprite("/anim_attack.png", itmFrames3, 1);
        sprItem4 = Common.createSprite("/anim_mana.png", itmFrames4, 1);
        sprItem5 = Common.createSprite("/anim_money.png", itmFrames5, 1);
        sprItem6 = Common.createSprite("/anim_bust.png", itmFrames6, 1);

        // All six item sprites are sized from the first one.
        iItemW = sprItem1.getWidth();
        iItemH = sprItem1.getHeight();

        sprShield = Common.createSprite("/shield.png", 6, 1);
        sprEnemyShield = Common.createSprite("/enemy_shield.png", 6, 1);

        sprSelector = Common.createSprite("/hracia_selektor.png", 4, 1);

        imgBar = Common.createImage("/bar.png");

        sprShieldBar = Common.createSprite("/status_shield.png", 2, 1);
        iShieldBarW = sprShieldBar.getWidth();
        iShieldBarH = sprShieldBar.getHeight();

        sprStatusBar = Common.createSprite("/status_level.png", 2, 1);
        iStatusBarW = sprStatusBar.getWidth();
        iStatusBarH = sprStatusBar.getHeight();

        imgMoneydBar = Common.createImage("/status_money.png");
        iMoneyBarW = imgMoneydBar.getWidth();
        iMoneyBarH = imgMoneydBar.getHeight();

        imgGameBoard = Common.createOther("/game_board.png");
        iGameBoardW = imgGameBoard.getWidth();
        iGameBoardH = imgGameBoard.getHeight();

        imgBulb = Common.createImage("/life_mana.png");
        iBulbW = imgBulb.getWidth();
        iBulbH = imgBulb.getHeight();

        sprTimeBar = Common.createSprite("/status_time.png", 3, 1);
        iTimeBarW = sprTimeBar.getWidth();
        iTimeBarH = sprTimeBar.getHeight();

        imgOrnamentLeft = Common.createImage("/ornament_left.png");
        imgOrnamentRight = Common.createImage("/ornament_right.png");

        // Ornament size changes only when the right ornament loads; otherwise iOrnH keeps 30.
        if (imgOrnamentRight != null) {
            iOrnW = imgOrnamentRight.getWidth();
            iOrnH = imgOrnamentRight.getHeight();
        }

        imgShieldBar = Common.createImage("/shield_bar.png");
        imgBoostBar = Common.createImage("/boost_bar.png");

        // Height shared by the shield and boost bars, taken from the shield bar.
        iBarsH = imgShieldBar.getHeight();
        sprLeftOrnt = Common.createSprite("/vlajkaY.png", 2, 1);
        sprRightOrnt = Common.createSprite("/vlajkaR.png", 2, 1);

        bShowContinue = true;
        Debug.traceOut("< Resources.loadGameResources()");
    }

    /**
     * Drops the item, shield and explosion sprites and the lock image; bars and status sprites
     * stay loaded.
     */
    public static void releaseGameResources() {
        Debug.traceIn("> Resources.releaseGameResources()");
        imgLockItem = null;
        sprExplosion = null;
        sprItem1 = null;
        sprItem2 = null;
        sprItem3 = null;
        sprItem4 = null;
        sprItem5 = null;
        sprItem6 = null;
        sprShield = null;
        sprEnemyShield = null;

        System.gc();
        Debug.traceOut("< Resources.releaseGameResources()");
    }

    public static Sprite sprMapHole;
    public static Sprite sprMapPoints;
    public static Sprite sprMapSelector;
    public static Image imgMap;

    /**
     * Loads the map image and its three sprites; releaseMapResources drops the same four.
     */
    public static void loadMapResources() {
        imgMap = Common.createOther("/map.png");
        sprMapHole = Common.createOtherSprite("/map_hole.png", 3, 1);
        sprMapPoints = Common.createSprite("/map_points.png", 9, 1);
        sprMapSelector = Common.createSprite("/map_selector.png", 4, 1);
    }

    public static void releaseMapResources() {
        imgMap = null;
        sprMapHole = null;
        sprMapPoints = null;
        sprMapSelector = null;
        System.gc();
    }

    public static Image imgBackground;
    public static Sprite sprWindow = null;

    /**
     * Sets a full-screen clip first, since digit and soft key painters leave narrower clips, fills
     * black, then centres imgBackground when one is set.
     */
    public static void paintBackground(Graphics g) {
        g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
        g.setColor(0x000000);
        g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);

        if (imgBackground != null) {
            int iLeft = (Defines.WIDTH - imgBackground.getWidth()) >> 1;
            int iTop = (Defines.HEIGHT - imgBackground.getHeight()) >> 1;
            g.drawImage(imgBackground, iLeft, iTop, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Centres the title using iNameW, five pixels from the top; imgName must be loaded first.
     */
    public static void paintGameName(Graphics g) {
        g.drawImage(imgName, (Defines.WIDTH - iNameW) >> 1, 5, 0);
    }

    public static Image imgCoinsBg;

    /**
     * Replaces the button sheet with a 16 by 2 sheet and its size, loads counter, money table,
     * level images and selector, then prepares the game-over sprites. iBtnY is not recomputed
     * here.
     */
    public static void loadMenuResources() {
        imgCounter = Common.createImage("/gp-pocitadlo.png");
        iCounterW = imgCounter.getWidth();
        iCounterH = imgCounter.getHeight();
        sprButtons = Common.createSprite("/buttons-all.png", 16, 2);
        iButtnW = sprButtons.getWidth();
        iButtnH = sprButtons.getHeight();
        imgMoneyTable = Common.createImage("/gp-score.png");
        iMoneyTableW = imgMoneyTable.getWidth();
        iMoneyTableH = imgMoneyTable.getHeight();

//load level images - 2 by 2
        for (int i = 0; i < 6; i++) {
            // Two images per level: i = 0 gives "/lvl1-1.png", i = 1 "/lvl1-2.png", i = 5
            // "/lvl3-2.png".
            levels[i] = Common.createImage("/lvl" + ((i / 2) + 1) + "-" + ((i % 2) + 1) + ".png");
        }

        sprGraphicsSelector = Common.createSprite("/selectorBig-2x1.png", 2, 1);
        iSelectorW = sprGraphicsSelector.getWidth();
        iSelectorH = sprGraphicsSelector.getHeight();

        iLevelsW = levels[0].getWidth();
        iLevelsH = levels[0].getHeight();

        imgCoinsBg = Common.createImage("/unlock.png");

        prepareGameOverWindow();

    }
    public static Sprite sprGameOver1;
    public static int iGameOver1W;
    public static int iGameOver1H;

    public static Sprite sprGameOver2;
    public static int iGameOver2W;
    public static int iGameOver2H;

    /**
     * prepares all values needed to create window in paintGameOverTable() function
     */
    public static void prepareGameOverWindow() {
        sprGameOver1 = Common.createSprite("/gp-best.png", 3, 1);
        iGameOver1W = sprGameOver1.getWidth();
        iGameOver1H = sprGameOver1.getHeight();

        sprGameOver2 = Common.createSprite("/gp-best2.png", 3, 1);
        iGameOver2W = sprGameOver2.getWidth();
        iGameOver2H = sprGameOver2.getHeight();
    }

    /**
     * Number of white parts count
     */
    static int red;

    /**
     * Number of broun piece count
     */
    static int green;

    /**
     * width of the table
     */
    static int tableW;

    /**
     * width of green part
     */
    static int greenW;

    /**
     * width of red part
     */
    static int redW;

    static int tablePosX;
    static int tablePosY;
    static int numPosX;
    static int numPosY;
    static int textPosX;
    static int textPosY;

    public static int iLevelsW;
    public static int iLevelsH;

    /**
     * Creates table for showing top score
     */
    public static void createGameOver(String strPoints) {
        red = Fonts.getStringWidth(strTopScore, 0) / iGameOver2W + 2;
        red = red >= 3 ? red : 3;
        green = 4;
        tableW = red * iGameOver2W + green * iGameOver1W;
        greenW = green * iGameOver1W;
        redW = tableW - greenW;
        tablePosX = (Defines.WIDTH - tableW) >> 1;
        tablePosY = (iCounterH * 3) >> 1;
        // Number x centres strPoints, measured in font 0, inside the green part, one pixel left.
        numPosX = tablePosX + tableW - greenW + ((greenW - Fonts.getStringWidth(strPoints, 0)) >> 1) - 1;
        numPosY = tablePosY + (((iGameOver1H - Fonts.getFontHeight(0)) >> 1) + 1);

        // Title is centred inside the red part.
        textPosX = tablePosX + ((redW - Fonts.getStringWidth(strTopScore, 0)) >> 1);
        textPosY = tablePosY + (((iGameOver2H - Fonts.getFontHeight(0)) >> 1));

    }

    /**
     * Actual x position of table drawing
     */
    static int iActualPosX;

    /**
     * Actual y position of table drawing
     */
    static int iActualPosY;

    /**
     * Draws a red start piece, red - 2 middles, a red end piece, then the same for the green part,
     * so the total width equals tableW from createGameOver. It then draws the stored best score in
     * green digits and the title.
     */
    public static void paintGameOverTable(Graphics g) {
        iActualPosX = tablePosX;
        iActualPosY = tablePosY;

        sprGameOver2.setFrame(0);
        sprGameOver2.setPosition(iActualPosX, iActualPosY);
        sprGameOver2.paint(g);
        iActualPosX += iGameOver2W;

        for (int i = 1; i < red - 1; i++) {
            sprGameOver2.setFrame(1);
            sprGameOver2.setPosition(iActualPosX, iActualPosY);
            sprGameOver2.paint(g);
            iActualPosX += iGameOver2W;
        }
        sprGameOver2.setFrame(2);
        sprGameOver2.setPosition(iActualPosX, iActualPosY);
        sprGameOver2.paint(g);
        iActualPosX += iGameOver2W;
        sprGameOver1.setFrame(0);
        sprGameOver1.setPosition(iActualPosX, iActualPosY);
        sprGameOver1.paint(g);
        iActualPosX += iGameOver1W;
        for (int i = 1; i < green - 1; i++) {
            sprGameOver1.setFrame(1);
            sprGameOver1.setPosition(iActualPosX, iActualPosY);
            sprGameOver1.paint(g);
            iActualPosX += iGameOver1W;
        }
        sprGameOver1.setFrame(2);
        sprGameOver1.setPosition(iActualPosX, iActualPosY);
        sprGameOver1.paint(g);
//And now draw numbers
        drawNumbers(g, "" + Globals.iMaxScore, numPosX, numPosY, NUMBER_GREEN, 0);
        Fonts.drawString(g, textPosX, textPosY, strTopScore, 0);
    }

    /**
     * Tiles iRasterCntW by iRasterCntH raster images from the top-left corner when the raster
     * image is set.
     */
    public static void paintRaster(Graphics g) {
        g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
        if (imgRaster != null) {
            for (int i = 0; i < iRasterCntW; i++) {
                for (int j = 0; j < iRasterCntH; j++) {
                    g.drawImage(imgRaster, iRasterW * i, iRasterH * j, 0);
                }
            }
        }
    }

    /**
     * Draws a framed block from sprWoodWin: corners, edge pieces along each side and centre pieces
     * filling the inside. extraW is the width beyond two corner pieces, clamped at 0, and nbX =
     * extraW / iWoodWinW + 1 centre columns. With 10 pixel pieces and w 45, extraW is 25 and nbX
     * 3, and the right edge at x + 35 overlaps the last column so the block ends at x + 45.
     */
    public static void paintWoodBlock(int x, int y, int w, int h, Graphics g) {
        if (sprWoodWin == null) {
            return;
        }

        int extraW, extraH;
        if (w < (iWoodWinW << 1)) {
            extraW = 0;
        } else {
            extraW = w - (iWoodWinW << 1);
        }
        if (h < (iWoodWinH << 1)) {
            extraH = 0;
        } else {
            extraH = h - (iWoodWinH << 1);
        }

        // At least one column and one row are always drawn, so a block narrower than two pieces
        // still gets one centre column with the right edge drawn over it.
        int nbX = extraW / iWoodWinW + 1;
        int nbY = extraH / iWoodWinH + 1;

        sprWoodWin.setFrame(0);
        sprWoodWin.setPosition(x, y);
        sprWoodWin.paint(g);

        for (int col = 0; col < nbX; col++) {

            sprWoodWin.setFrame(2);
            sprWoodWin.setPosition(x + iWoodWinW * (col + 1), y);
            sprWoodWin.paint(g);

            // Left edge pieces are drawn only in the first column and right edge pieces only in
            // the last, each placed beside that column.
            for (int j = 0; j < nbY; j++) {
                if (col == 0) {
                    sprWoodWin.setFrame(5);
                    sprWoodWin.setPosition(x, y + iWoodWinH * (j + 1));
                    sprWoodWin.paint(g);
                }
                sprWoodWin.setFrame(4);
                sprWoodWin.setPosition(x + iWoodWinW * (col + 1), y + iWoodWinH * (j + 1));
                sprWoodWin.paint(g);
                if (col == nbX - 1) {
                    sprWoodWin.setFrame(7);
                    sprWoodWin.setPosition(x + iWoodWinW + extraW, y + iWoodWinH * (j + 1));
                    sprWoodWin.paint(g);
                }
            }

            sprWoodWin.setFrame(3);
            sprWoodWin.setPosition(x + iWoodWinW * (col + 1), y + (iWoodWinH + extraH));
            sprWoodWin.paint(g);
        }

//paint corners
        sprWoodWin.setFrame(9);
        sprWoodWin.setPosition(x, y + (iWoodWinH + extraH));
        sprWoodWin.paint(g);

        sprWoodWin.setFrame(1);
        sprWoodWin.setPosition(x + iWoodWinW + extraW, y);
        sprWoodWin.paint(g);

        sprWoodWin.setFrame(10);
        sprWoodWin.setPosition(x + iWoodWinW + extraW, y + (iWoodWinH + extraH));
        sprWoodWin.paint(g);
    }

    /**
     * Draws a one-row strip of sprShopItmOff: a start frame at x, nb middle frames, and an end
     * frame so the strip ends at x + w; h is not read. With w 100 and 16 pixel pieces nb is 5, and
     * the end piece at x + 84 overlaps the last middle.
     */
    public static void paintBlackWin(int x, int y, int w, int h, Graphics g) {
        int nb = (w - iShopItmW * 2) / iShopItmW + 1;
        sprShopItmOff.setFrame(0);
        sprShopItmOff.setPosition(x, y);
        sprShopItmOff.paint(g);
        for (int i = 0; i < nb; i++) {
            sprShopItmOff.setFrame(1);
            sprShopItmOff.setPosition(x + (i + 1) * iShopItmW, y);
            sprShopItmOff.paint(g);
        }
        sprShopItmOff.setFrame(2);
        sprShopItmOff.setPosition(x + w - iShopItmW, y);
        sprShopItmOff.paint(g);
    }

    public static Sprite sprShopItmOff;
    public static int iShopItmW;
    public static int iShopItmH;
    public static Sprite sprShopItmOn;

    /**
     * Same layout as paintBlackWin but from sprShopItmOn frames.
     */
    public static void paintBlueWin(int x, int y, int w, int h, Graphics g) {
        int nb = (w - iShopItmW * 2) / iShopItmW + 1;
        sprShopItmOn.setFrame(0);
        sprShopItmOn.setPosition(x, y);
        sprShopItmOn.paint(g);
        for (int i = 0; i < nb; i++) {
            sprShopItmOn.setFrame(1);
            sprShopItmOn.setPosition(x + (i + 1) * iShopItmW, y);
            sprShopItmOn.paint(g);
        }
        sprShopItmOn.setFrame(2);
        sprShopItmOn.setPosition(x + w - iShopItmW, y);
        sprShopItmOn.paint(g);
    }

    /**
     * The value -9999 means draw nothing. Otherwise it clips to the bottom-right corner, two
     * background heights tall, draws background frame 1 at the bottom and the icon frame aligned
     * bottom-right; the clip stays narrowed afterwards.
     */
    public static void drawRightSoftKey(int iFrameToDraw, boolean bBackgroundOnly, Graphics g) {
        //When frame of the menu icons is -9999, then nothing is drawn
        if (iFrameToDraw != -9999) {
            int x = Defines.WIDTH - iMenuIconsW;
            int y = Defines.HEIGHT - iMenuIconsH;

            int iMenuIconsW1 = iMenuIconsW;
            int iMenuIconsH1 = iMenuIconsH;

            g.setClip(Defines.WIDTH - iButtonBgW, Defines.HEIGHT - (iButtonBgH) * 2, iButtonBgW, iButtonBgH * 2);
            sprButtonBg.setFrame(1);
            sprButtonBg.setPosition(Defines.WIDTH - iButtonBgW, Defines.HEIGHT - (iButtonBgH));
            sprButtonBg.paint(g);

            sprMenuIcons.setFrame(iFrameToDraw);
            sprMenuIcons.setPosition(x, y);
            sprMenuIcons.paint(g);
        }
    }

    /**
     * Mirror of drawRightSoftKey at the bottom-left corner, using background frame 0.
     */
    public static void drawLeftSoftKey(int iFrameToDraw, boolean bBackgroundOnly, Graphics g) {
        if (iFrameToDraw != -9999) { //-9999 is there is no image
            int x = 0;
            int y = Defines.HEIGHT - iMenuIconsH;
            g.setClip(0, Defines.HEIGHT - (iButtonBgH) * 2, iButtonBgW, iButtonBgH * 2);
            sprButtonBg.setFrame(0);
            sprButtonBg.setPosition(0, Defines.HEIGHT - (iButtonBgH));
            sprButtonBg.paint(g);

            sprMenuIcons.setFrame(iFrameToDraw);
            sprMenuIcons.setPosition(x, y);
            sprMenuIcons.paint(g);
        }
    }

    /**
     * First visible line for scrollUp and scrollDown, kept between 0 and the last full page.
     */
    public static int iTextStartLine = 0;

    /**
     * Line count leaves out the last two entries of textVec.
     */
    public static int returnTextHeight() {
        return (textVec.size() - 2);
    }

    public static void scrollUp() {
        iTextStartLine--;
        if (iTextStartLine < 0) {
            iTextStartLine = 0;
        }
    }

    /**
     * Lines per screen are the table height minus two font heights: iTableH 200 and font 20 give
     * 8; with 12 lines the start clamps at 4, and never below 0 when all lines fit.
     */
    public static void scrollDown() {
        int lnScreen = (iTableH - (Fonts.iFontHeight << 1)) / Fonts.iFontHeight;
        int lineTexts = returnTextHeight() - lnScreen;
        if (lineTexts < 0) {
            lineTexts = 0;
        }
        iTextStartLine++;
        if (iTextStartLine > lineTexts) {
            iTextStartLine = lineTexts;
        }
    }
    /**
     * Height recorded by drawLoadedString, read by scrollDown.
     */
    static int iTableH = 0;

    /**
     * Only records h, and only when textVec has at least one line.
     */
    public static void drawLoadedString(Graphics g, int x, int y, int h) {
        if (textVec.size() >= 1) {
            iTableH = h;
        }
    }

    /**
     * Clears the remembered item, so the next enterMenuItem call only selects.
     */
    public static void restartPointer() {
        iPreviousSelectedItem = -1;
    }

    /**
     * Edges are outside: strict comparisons on all four sides.
     */
    public static boolean isInMenu(int x, int y) {
        return x > iMenuPosXx && x < iMenuPosXx + iMenuWidth && y > iMenuPosYy && y < iMenuPosYy + iMenuHeight;
    }

    /**
     * Two-tap entry: the first tap on an item stores it and returns false, a second tap on the
     * same item returns true. Tapping 2 then 2 gives false then true; tapping 2 then 3 gives false
     * twice.
     */
    public static boolean enterMenuItem(final int iSelected) {
        boolean retVal = false;

        if (iPreviousSelectedItem == iSelected) {
            retVal = true;
        } else {
            iPreviousSelectedItem = iSelected;
            retVal = false;
        }
        return retVal;
    }
//=======BEGIN OF CONFIRMATION========//
    static int[] iImages = new int[8];
    /**
     * Top y of the confirmation image row, below the text lines.
     */
    static int iImagesY;
    static int iImagesX;

    /**
     * Marks all eight slots empty with -9999 and restarts filling at slot 0.
     */
    public static void releaseConfImages() {
        for (int i = 0; i < 8; i++) {
            iImages[i] = -9999;
        }
        iImagesIdx = 0;
    }

    /**
     * Next slot for addImageToConf, kept in 0..7.
     */
    static int iImagesIdx = 0;

    /**
     * After eight values the index stays at 7, so each later value replaces the last slot.
     */
    public static void addImageToConf(int value) {
        iImages[iImagesIdx] = value;
        iImagesIdx++;
        if (iImagesIdx > 7) {
            iImagesIdx = 7;
        }
    }

    /**
     * Sums widths of filled slots, values above 50 counting as a club picture and others as a
     * bonus picture, and centres that row: two clubs of 30 and one bonus of 20 on a 240 screen
     * start at 80.
     */
    public static void confirmImages() {
        int iPicW = 0;
        iImagesY = (textVec.size() - 2) * Fonts.iFontHeight;
        for (int i = 0; i < 8; i++) {
            if (iImages[i] != -9999) {
                if (iImages[i] > 50) {
                    iPicW += iShpClubW;
                } else {
                    iPicW += iShpBonusW;
                }
            }
        }
        iImagesX = (Defines.WIDTH - iPicW) >> 1;
    }

    public static void resetConfirmation() {
    }

    /**
     * Gates both updateConfirmation and paintConfirm.
     */
    static boolean bAnimateConfirmation = false;

    public static void prepareConfirmation(final String strText) {
    }
    /**
     * Current per-update step of the window drop, reversed and halved as the window bounces.
     */
    static int iWindowInc = 30;
    static int iTextDiffY = 0;
    static int[] iInc = new int[]{30, 20, 30};
    static int iMinH = 0;
    /**
     * Starts at the right edge and slides left once bTraderAnim is set.
     */
    static int iTraderPosX = Defines.WIDTH;
    static boolean bTraderAnim = false;

    /**
     * Drops the window by iWindowInc each call. When it passes the chain limit less one step it
     * records iMinH, reverses and starts the trader. On the next upward step it is already above
     * iMinH plus four steps, so it turns down at half speed: 30, -30, 15, -15, 7, 3, 1, then 0, so
     * the bounce dies out. The trader moves 20 pixels per call until it reaches half the width:
     * 240, 220 down to 120.
     */
    public static void updateConfirmation() {
        if (bAnimateConfirmation) {
            iWindowPosY += iWindowInc;
            if (iWindowInc < 0) {
                if (iWindowPosY < iMinH - (iWindowInc << 2)) {
                    iWindowInc *= -1;
                    iWindowInc >>= 1;
                }
            }

            if (iWindowPosY > (iChainLongH - iChain3H) - iWindowInc) {
                iMinH = iWindowPosY;
                iWindowInc *= -1;
                bTraderAnim = true;
            }

            if (bTraderAnim && iTraderPosX > (Defines.WIDTH >> 1)) {
                iTraderPosX -= 20;
            }
        }
    }

    /**
     * Draws only while the animation flag is set and leaves a full-screen clip.
     */
    public static void paintConfirm(Graphics g) {
        if (bAnimateConfirmation) {
            paintRaster(g);
            paintConfirmationTable(g, iWindowPosY);
            g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
        }
    }
    public static Image imgChain;
    public static Image imgChainLong;
    public static int iChainH = 0;
    public static int iChainW = 0;
    public static int iChainLongH = 0;
    public static int iChainLongW = 0;
    public static int iChain3H = 0;

    public static void paintConfirmationTable(Graphics g, int y) {
    }

    public static void paintConfirmationText(Graphics g, int x, int y) {
    }

    public static Image imgTrader;

    public static void prepareHint(boolean bShow, int iIdx) {
    }

    public static void paintLoading(Graphics g) {
    }

    /**
     * Draws the first frame of the sprite three times in a row, starting at x,y
     *
     * @param spr sprite to draw
     * @param x start x position
     * @param y y position
     * @param g graphics to draw into
     */
    static void drawIconImage(Sprite spr, int x, int y, Graphics g) {
        if (spr != null) {
            for (int i = 0; i < 3; i++) {
                spr.setFrame(0);
                spr.setPosition(x, y);
                spr.paint(g);
                x += iItemW;
            }
        }
    }

    /**
     * Uses iWinSizeW from initSizeOfWindow, not iWinW, so it reflects the last createWindow or
     * createWindow2 size; getWindowH does the same with iWinSizeH.
     */
    public static int getWindowW() {
        return (iWinSizeW * iWindowW);
    }

    public static int getWindowH() {
        return (iWinSizeH * iWindowH);
    }

    public static int getMenuHeaderH() {
        return iBH;
    }

    /**
     * Draws a header strip of sprUpBack at y - iBH, iWinW pieces wide stepped by iBW, then iWinH -
     * 1 middle rows and a bottom row of sprDnBack stepped by iDnBH. With iWinW 12 each row has a
     * start piece, 10 middles and an end piece. The header text uses font 1 at the offsets from
     * loadTexts.
     */
    public static void paintWindow(Graphics g, int x, int y, int head) {
        g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
        iActualPosY = y - iBH;
        iActualPosX = x;
        sprUpBack.setFrame(0);
        sprUpBack.setPosition(iActualPosX, iActualPosY);
        sprUpBack.paint(g);
        iActualPosX += iBW;
        for (int i = iWinW - 1; i > 1; --i) {
            sprUpBack.setFrame(1);
            sprUpBack.setPosition(iActualPosX, iActualPosY);
            sprUpBack.paint(g);
            iActualPosX += iBW;
        }
        sprUpBack.setFrame(2);
        sprUpBack.setPosition(iActualPosX, iActualPosY);
        sprUpBack.paint(g);

        iActualPosY += iBH;
        for (int i = 1; i < iWinH; i++) {
            drawLine(g, POSITION_MID, x, iActualPosY);
            iActualPosY += iDnBH;
        }
        // Bottom row goes at y + iLastLinePosY when createMenu set it, or directly after the
        // middle rows when it is 999.
        drawLine(g, POSITION_DWN, x, iLastLinePosY == 999 ? iActualPosY : iLastLinePosY + y);
        if (head >= 0) {
            Fonts.drawString(g, iHeaderPosX[head], y - iBH + iHeaderPosY, strHeaders[head], 1);
        }
    }

    /**
     * Draws one row of iWinW pieces from x; the row code picks frames 0, 1, 2 for middle rows or
     * 3, 4, 5 for the bottom row, with the POSITION_ constants reused as start, middle and end
     * column codes.
     */
    public static void drawLine(Graphics g, int iRow, int x, int y) {
        iActualPosX = x;
        sprDnBack.setFrame(returnIndex(POSITION_TOP, iRow));
        sprDnBack.setPosition(iActualPosX, y);
        sprDnBack.paint(g);
        iActualPosX += iDnBW;
        for (int i = iWinW - 1; i > 1; --i) {
            sprDnBack.setFrame(returnIndex(POSITION_MID, iRow));
            sprDnBack.setPosition(iActualPosX, y);
            sprDnBack.paint(g);
            iActualPosX += iDnBW;
        }
        sprDnBack.setFrame(returnIndex(POSITION_DWN, iRow));
        sprDnBack.setPosition(iActualPosX, y);
        sprDnBack.paint(g);
    }

    /**
     * For a bottom row the frame is offset by 3: returnIndex(POSITION_MID, POSITION_DWN) is 4,
     * otherwise the column code is returned unchanged.
     */
    static int returnIndex(int iInd, int iRow) {
        return iRow == POSITION_DWN ? iInd + 3 : iInd;
    }

    /**
     * Widens a window in tiles so its header fits: header tiles are header width / iBW + 2. A 150
     * pixel header with iBW 16 needs 11; with iTextSize 8 and iDnBW 16 the text area is 128,
     * narrower than the header, so 11 is returned. Any exception, such as an index out of range,
     * leaves iTextSize unchanged.
     */
    public static int returnWindowW(int iTextSize, int iHeaderIndex) {
        int iHeaderW = 0;
        try {
            int strW = Fonts.getStringWidth(strHeaders[iHeaderIndex], 1);
            iHeaderW = (strW / iBW) + 2;

            if (strW >= iTextSize * iDnBW) {
                if (iHeaderW >= iTextSize) {
                    iTextSize = iHeaderW;
                }
            }
        } catch (final Exception e) {
        }
        return iTextSize;
    }

    static int iWindowsRealHeight = 0;

    static int iWinCalculatedH = 0;

    /**
     * Lays out a menu: width in tiles from a base of 12, capped to the screen; item tiles fill the
     * window less two, with the remainder split as iMenuGap. The window height rounds the item
     * height plus gaps up to whole rows: 4 items of 30 with gap 10 need 120 + 50 = 170 pixels,
     * which with 16 pixel rows is 10 rows rounded up to 11.
     */
    public static void createMenu(String[] strArr, int iHeadIndex, int iSelected, int iOptIt) {
        iOptionItem = iOptIt; //Save item for option
        strMenuItem = strArr; //Save strings of menu
        iMenuSize = strArr.length; //Get number of menu items
        iWinW = getMaxTableWidth(returnWindowW(12, iHeadIndex));
        iMenuItmCnt = (getWindowW() / iIW) - 2; //get number of images horizontally
        iMenuGap = (getWindowW() - (iMenuItmCnt * iIW)) >> 1;

        iWinH = ((iMenuSize * iIH) + (iMenuSize * iMenuGap)) / iDnBH + 1;

        iWindowsRealHeight = (iMenuSize * iIH) + ((iMenuSize + 1) * (iMenuGap));
        iWinH = iWindowsRealHeight / iDnBH;

        iWinCalculatedH = iWinH * iDnBH;
        if (iWinCalculatedH < iWindowsRealHeight) {
            iWinH += 1;
        }

        // Bottom row offset so the bottom row ends at the real height: 170 - 16 = 154.
        iLastLinePosY = (iWindowsRealHeight) - iDnBH;

        iMenuItmX = (Defines.WIDTH - (iMenuItmCnt * iIW)) >> 1;
        // Vertically centres font 2 inside an item tile.
        stringPosY = (iIH - Fonts.getFontHeight(2)) >> 1;
        iHeaderIndex = iHeadIndex;
        iSelectedItm = iSelected;
        iItemWidth = iMenuItmCnt * iIW;
        // Option text starts two tiles into the item; all other texts are centred in the item
        // width.
        for (int i = 0; i < iMenuSize; i++) {
            if (i != iOptIt) {
                stringPosX[i] = (iMenuItmCnt * iIW - Fonts.getStringWidth(strMenuItem[i], 2)) >> 1;
            } else {
                stringPosX[i] = (iIW * 2);
            }
        }
        iMenuPosX = (Defines.WIDTH - getWindowW()) >> 1;
        // Centred vertically with half the header height added, so the header strip drawn above
        // stays on screen.
        iMenuPosY = ((Defines.HEIGHT - getWindowH()) >> 1) + (getMenuHeaderH() >> 1);
        // Touch region from the first item's top to the last item's bottom, gaps between items
        // included.
        iPointerRegionY1 = iMenuPosY + iMenuGap;
        iPointerRegionY2 = iPointerRegionY1 + (iMenuSize * iIH + (iMenuSize - 1) * iMenuGap);
    }

    /**
     * Caps a tile count when it would reach or pass the screen width: WIDTH 240 and iBW 16 turn 16
     * into 15, and 15 stays 15.
     */
    public static int getMaxTableWidth(int iPossibleW) {
        if (iBW * iPossibleW >= Defines.WIDTH) {
            iPossibleW = Defines.WIDTH / iBW;
        }
        return iPossibleW;
    }

    /**
     * Sizes a plain text window from a tile count and header, centres it like createMenu and sets
     * iLastLinePosY to 999 so paintWindow closes it right after the middle rows.
     */
    public static void createWindow(int iTextSize, int iHeadIndex) {
        iWinW = getMaxTableWidth(returnWindowW(iTextSize, iHeadIndex));
        iLastLinePosY = 999;
        iWindowPosX = (Defines.WIDTH - getWindowW()) >> 1;
        iWindowPosY = ((Defines.HEIGHT - getWindowH()) >> 1) + (getMenuHeaderH() >> 1);
    }

    public static int getWindowPosX() {
        return iWindowPosX;
    }

    public static int getWindowPosY() {
        return iWindowPosY;
    }

    /**
     * Top-left of the last plain window, also moved by updateConfirmation.
     */
    static int iWindowPosX, iWindowPosY;
    /**
     * Per-item text x relative to the item row, filled by createMenu for up to ten items.
     */
    static int stringPosX[] = new int[10];
    private static int iItemWidth;
    static int iItemSize;
    /**
     * Highlighted menu row, moved by scrollMenuUp, scrollMenuDn and getSelectedItem(int, int).
     */
    static int iSelectedItm = 0;

    public static int getSelectedItm() {
        return iSelectedItm;
    }

    /**
     * Clamps at the first item.
     */
    public static void scrollMenuUp() {
        iSelectedItm--;
        if (iSelectedItm <= 0) {
            iSelectedItm = 0;
        }
    }

    /**
     * Clamps at the last item, one less than iMenuSize.
     */
    public static void scrollMenuDn() {
        iSelectedItm++;
        if (iSelectedItm > iMenuSize - 1) {
            iSelectedItm = iMenuSize - 1;
        }
    }

    /**
     * Vertical bounds of the item area, set by createMenu.
     */
    private static int iPointerRegionY1, iPointerRegionY2;

    /**
     * Strict comparisons keep the edges outside.
     */
    public static boolean pointerIsInWindow(int x, int y) {
        return x > iWindowPosX && x < iWindowPosX + getWindowW() && y > iWindowPosY && y < iWindowPosY + getWindowH();
    }

    /**
     * Splits getWindowH into nb equal slices: height 240 and 4 items give 60, so a touch 130
     * pixels below the top selects item 2.
     */
    public static int getSelectedItem(int x, int y, int nb) {
        iItemSize = getWindowH() / nb;
        return (y - iWindowPosY) / iItemSize;
    }

    public static boolean pointerInMenu(int x, int y) {
        return y >= iPointerRegionY1 && y <= iPointerRegionY2;
    }

    /**
     * Each item owns its tile and the gap after it: with item height 30 and gap 10, offset 35 maps
     * to item 0 and 45 to item 1. Callers check pointerInMenu first, as no clamp is applied here.
     */
    public static int getSelectedItem(int x, int y) {
        iSelectedItm = (y - iPointerRegionY1) / (iIH + iMenuGap);
        return iSelectedItm;
    }

    /**
     * Paints the window with the stored header, then each item from one gap below the window top,
     * stepping item height plus gap.
     */
    public static void paintMenu(Graphics g) {
        paintWindow(g, iMenuPosX, iMenuPosY, iHeaderIndex);
        iActualPosY = iMenuPosY + iMenuGap;
        for (int i = 0; i < iMenuSize; i++) {
            paintMenuItem(g, iMenuItmX, iActualPosY, iSelectedItm == i, i, iOptionItem);
            iActualPosY += iIH + iMenuGap;
        }
    }

    /**
     * A selected row swaps the two end pieces to sprSelect frames 0 and 1; the middle pieces
     * always use sprMnItm frame 1, iMenuItmCnt - 2 of them. The row whose index equals iOptionItem
     * also shows ON or OFF for Settings.bMusic, right aligned two tiles before the row end.
     */
    public static void paintMenuItem(Graphics g, int x, int y, final boolean bSelected, final int iString, final int optionItem) {
        iActualPosX = x;
        if (bSelected) {
            sprSelect.setFrame(0);
            sprSelect.setPosition(iActualPosX, y);
            sprSelect.paint(g);
        } else {
            sprMnItm.setFrame(0);
            sprMnItm.setPosition(iActualPosX, y);
            sprMnItm.paint(g);
        }
        iActualPosX += iIW;
        for (int i = iMenuItmCnt; i > 2; --i) {
            sprMnItm.setFrame(1);
            sprMnItm.setPosition(iActualPosX, y);
            sprMnItm.paint(g);
            iActualPosX += iIW;
        }
        if (bSelected) {
            sprSelect.setFrame(1);
            sprSelect.setPosition(iActualPosX, y);
            sprSelect.paint(g);
        } else {
            sprMnItm.setFrame(2);
            sprMnItm.setPosition(iActualPosX, y);
            sprMnItm.paint(g);
        }
        Fonts.drawString(g, stringPosX[iString] + x, stringPosY + y, strMenuItem[iString], 2);
        if (iOptionItem == iString) {
            Fonts.drawString(g, x + iItemWidth - (Fonts.getStringWidth(strOnOff[Settings.bMusic ? 0 : 1], 2)) - iIW * 2, stringPosY + y, strOnOff[Settings.bMusic ? 0 : 1], 2);
        }
    }

    /**
     * Text y inside a menu item, set by createMenu.
     */
    static int stringPosY;
    public static Image imgSplash = null;

    public static void loadSplash() {
        imgSplash = Common.createImage("/s.png");
    }

    public static void paintMenuBackground(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
        if (imgSplash != null) {
            // Anchor 3 combines horizontal and vertical centring, so the splash is centred on the
            // screen.
            g.drawImage(imgSplash, Defines.WIDTH >> 1, Defines.HEIGHT >> 1, 3);
        }
    }

    /**
     * Draws a number string from a digit strip: each cell clips to one cell and draws the whole
     * strip shifted left by idx cells, so only that digit shows. With 9 pixel cells, '7' draws the
     * strip at dx - 63. A character not in NUMBERS gives -1, shifting the strip past the clip, so
     * that cell stays blank but still advances.
     */
    static final void drawNumbers(final Graphics g, final String strMyNumber, int dx, int dy, final int iType, final int iSpacer) {

        for (int loop = 0; loop < strMyNumber.length(); loop++) {
            int idx = NUMBERS.indexOf(strMyNumber.charAt(loop));

            g.setClip(dx, dy, iFontSizes[iType][0], iFontSizes[iType][1]);
            int clip = iFontSizes[iType][0] * idx;
            g.drawImage(imgfonts[iType], dx - clip,
                    dy, Graphics.TOP | Graphics.LEFT);

            dx += iFontSizes[iType][0] + iSpacer;
        }
        // Leaves a full-screen clip for later drawing.
        g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
    }
    /**
     * Digits of the coin count, set by updateCoins; paintMoneyBar needs it set first.
     */
    static String strMoney;
    static int iTmpMoney = 0;
    public static Image imgMoneyTable = null;
    static int iMoneyX, iMoneyY;

    /**
     * Centres the coin digits in the left two thirds of the money table, two pixels right: a 90
     * pixel table and three 9 pixel digits give (60 - 27) >> 1 + 2 = 18. The table itself sits a
     * quarter counter height from the right and top edges.
     */
    public static void updateCoins(final int iCoinCnt) {
        strMoney = Integer.toString(iCoinCnt);
        iTmpMoney = (((imgMoneyTable.getWidth() / 3) * 2) - (strMoney.length() * iFontSizes[NUMBER_MONEY][0])) >> 1;
        iTmpMoney += 2;
        iMoneyX = Defines.WIDTH - imgMoneyTable.getWidth() - (iCounterH >> 2) + iTmpMoney;
        iMoneyY = (iCounterH >> 2) + (iMoneyTableH - iFontSizes[NUMBER_MONEY][1]) / 2;

    }

    /**
     * Table x and y match those used by updateCoins, so the digits land inside it.
     */
    public static void paintMoneyBar(Graphics g) {
        g.drawImage(imgMoneyTable, (Defines.WIDTH - iMoneyTableW - (iCounterH >> 2)), (iCounterH >> 2), 0);

        drawNumbers(g, strMoney, iMoneyX, iMoneyY, NUMBER_MONEY, 0);
    }

    /**
     * Word-wraps text into lines narrower than iWidth, breaking at spaces and newlines. At each
     * separator the run from iStartIndex is measured: if it fits, a newline ends the line and a
     * space becomes the latest break; if not, the line ends at the latest break, or at this
     * separator when there is none. With 10 pixel characters and width 55, "aa bb cc" gives "aa
     * bb" and "cc". An empty string gives no lines.
     */
    public static final Vector separateText(final String strText, int iWidth, final int iFontType) {
        char acText[] = strText.toCharArray();
        /*
         * Vector to store all results.
         */
        Vector vecResult = new Vector();
        /*
         * Length of the processed string
         */
        int iLen = acText.length;

        /*
         * Index in the string from which we start to process the line
         */
        int iStartIndex = 0;

        /*
         * Index of last character in which line does not grow over the
         * requested width
         */
        int iLastOkIndex = 0;

        for (int i = 0; i < iLen; i++) {
//separate when you find space or line break
            if ((acText[i] == ' ') || (acText[i] == '\n')) {
                if (getCharsWidth(acText, iStartIndex, i - iStartIndex, iFontType) < iWidth) {
//if we finished word with new line
                    if (acText[i] == '\n') {
                        vecResult.addElement(new String(acText, iStartIndex, i - iStartIndex));
                        iStartIndex = i + 1;
                        iLastOkIndex = iStartIndex;
                    } else {
                        iLastOkIndex = i;
                    }
                } else {
                    // A break at index 0 counts as no break, since 0 marks none here.
                    if (iLastOkIndex != 0) {
                        vecResult.addElement(new String(acText, iStartIndex, iLastOkIndex - iStartIndex));
                        if (acText[i] == '\n') {
                            // Stepping back lets the newline be handled again against the new line
                            // start.
                            i--;
                        }
                        iStartIndex = iLastOkIndex + 1;
                        iLastOkIndex = i;
                    } else {
                        vecResult.addElement(new String(acText, iStartIndex, i - iStartIndex));
                        iStartIndex = i + 1;
                        iLastOkIndex = iStartIndex;
                    }
                }
            }
        }

        // The remainder is split at most once, at the latest break, so a very long tail can still
        // come out wider than iWidth.
        if (iStartIndex < iLen) {
//if whole text can fit to line, then add text to the current line
            if (getCharsWidth(acText, iStartIndex, acText.length - iStartIndex, iFontType) < iWidth) {
                vecResult.addElement(new String(acText, iStartIndex, iLen - iStartIndex));
            } else {
                vecResult.addElement(new String(acText, iStartIndex, iLastOkIndex - iStartIndex));
                vecResult.addElement(new String(acText, iLastOkIndex + 1, acText.length - iLastOkIndex - 1));
            }
        }
        System.gc();
        return vecResult;
    }

    /**
     * Type 0 measures with Fonts.font; any other type uses Fonts.font2.
     */
    public static final int getCharsWidth(final char acText[], final int iOffset, final int iLength, final int ifntType) {
        if (ifntType == 0) {
            return Fonts.font.charsWidth(acText, iOffset, iLength);
        } else {
            return Fonts.font2.getCharsWidth(acText, iOffset, iLength);
        }
    }

    /**
     * State set by prepareText and read by paintText, the scroll methods and the drag methods.
     */
    static int iTextType;
    static int iPickPointY;
    static Vector vecText = new Vector();
    static int iTextHeight;
    static int iTextLines;
    static int iLinesOnSite;
    static int iActualLine;
    static int iTextPosY;
    static int iActTextPosY;
    /**
     * Centred x for each wrapped line, up to 175 lines.
     */
    static int[] iTextPosX = new int[175];

    /**
     * Wraps text to width x and fits it into height y less one line of the font. With y 200 and a
     * 20 pixel font, 9 lines fit; 5 lines of text leave (180 - 100) / 2 = 40 as the top offset.
     * Each line is centred across the whole screen.
     */
    public static final void prepareText(final String strText, final int x, final int y, final int iFontHeader) {
        // usable height is reduced by one line of the font
        int h = y - Fonts.getFontHeight(iFontHeader);
        vecText = separateText(strText, x, iFontHeader);
        iTextLines = vecText.size();
        iTextType = iFontHeader;
        iTextHeight = Fonts.getFontHeight(iTextType);
        iLinesOnSite = h / iTextHeight;
        iLinesOnSite = iLinesOnSite > iTextLines ? iTextLines : iLinesOnSite;
        iActualLine = 0;
        iTextPosY = h - (iLinesOnSite * iTextHeight);
        iTextPosY >>= 1;
        iPickPointY = 0;
        for (int lineIdx = 0; lineIdx < iTextLines; lineIdx++) {
            iTextPosX[lineIdx] = (Defines.WIDTH - Fonts.getStringWidth(vecText.elementAt(lineIdx).toString(), iTextType)) >> 1;
        }
    }

    /**
     * Draws iLinesOnSite lines starting at iActualLine, from the offset set by prepareText below
     * iYPos.
     */
    public static final void paintText(Graphics g, final int iXPos, final int iYPos) {
        if (iTextLines != 0) {
            iActTextPosY = iTextPosY + iYPos;
            g.setFont(Fonts.font);
            g.setColor(0xffffff);

            for (int i = 0; i < iLinesOnSite; i++) {
                Fonts.drawString(g, iTextPosX[iActualLine + i], iActTextPosY, vecText.elementAt(iActualLine + i).toString(), iTextType);
                iActTextPosY += iTextHeight;
            }
        }
    }

    public static void scrollTextDown() {
        iActualLine++;
        if (iActualLine > iTextLines - iLinesOnSite) {
            iActualLine = iTextLines - iLinesOnSite;
        }
    }

    public static void scrollTextUp() {
        iActualLine--;
        if (iActualLine < 0) {
            iActualLine = 0;
        }
    }

    /**
     * Stores the touch y that dragText measures from.
     */
    public static void pickText(final int y) {
        iPickPointY = y;
    }

    /**
     * A drag of at least one font 1 height scrolls one line: moving the finger down scrolls up,
     * moving it up scrolls down, and the pick point moves to y. Shorter drags return false and
     * keep the pick point.
     */
    public static boolean dragText(final int y) {
        boolean bDragged = true;
        int iScroll = iPickPointY - y;
        if (Math.abs(iScroll) >= Fonts.getFontHeight(1)) {
            if (iScroll < 0) {
                scrollTextUp();
            }
            if (iScroll > 0) {
                scrollTextDown();
            }
            iPickPointY = y;
        } else {
            bDragged = false;
        }
        return bDragged;
    }

    /**
     * Places arrows half a button below the window bottom: at the first line only frame 14, on the
     * last page only frame 15, otherwise both side by side 4 pixels apart. Text that fits on one
     * page has iActualLine 0 and so takes the first branch.
     */
    public static void paintArrows(Graphics g) {
        int y = getWindowPosY() + getWindowH() - (iButtnH >> 1);
        if (iActualLine == 0) { //then draw down
            sprButtons.setFrame(14);
            sprButtons.setPosition((Defines.WIDTH - iButtnW) >> 1, y);
            sprButtons.paint(g);
        } else if (iActualLine == iTextLines - iLinesOnSite) { //then draw up
            sprButtons.setFrame(15);
            sprButtons.setPosition((Defines.WIDTH - iButtnW) >> 1, y);
            sprButtons.paint(g);

        } else { //draw up and down

            sprButtons.setFrame(15);
            sprButtons.setPosition(((Defines.WIDTH - ((iButtnW << 1) + 4)) >> 1), y);
            sprButtons.paint(g);


            sprButtons.setFrame(14);
            sprButtons.setPosition(((Defines.WIDTH - ((iButtnW << 1) + 4)) >> 1) + iButtnW + 4, y);
            sprButtons.paint(g);
        }
    }

    /**
     * Uses the position computed in loadBirdyGame.
     */
    public static void paintNameBackground(Graphics g) {
        g.drawImage(imgButtonBack, iTextBgX, iTextBgY, 0);
    }
    public static int iTextBgX;
    public static int iTextBgY;

    /**
     * Places arrow frame 0 four pixels inside the left edge of the name background and frame 1 two
     * pixels inside its right edge.
     */
    public static void paintIngameArrows(Graphics g) {
        sprArrow.setFrame(0);
        sprArrow.setPosition(getBackgroundX() + 4, getBackgroundY());
        sprArrow.paint(g);

        sprArrow.setFrame(1);
        sprArrow.setPosition(getBackgroundX() + iButtonBackW - iArrowW - 2, getBackgroundY());
        sprArrow.paint(g);
    }

    public static int getBackgroundX() {
        return iTextBgX;
    }

    public static int getBackgroundY() {
        return iTextBgY;
    }

    public static Image imgGo;
    public static int iGoW;
    public static int iGoH;

    /**
     * Centres the game-over image on the screen.
     */
    static void paintGameOver(Graphics g) {
        g.drawImage(imgGo, (Defines.WIDTH - iGoW) >> 1, (Defines.HEIGHT - iGoH) >> 1, 0);
    }

    /**
     * True until the last full page is shown, matching the clamp in scrollTextDown.
     */
    public static boolean canScrollD() {
        return iActualLine < iTextLines - iLinesOnSite;
    }

    public static boolean canScrollU() {
        return iActualLine != 0;
    }

    /**
     * Frame 11 for up, 12 for down, drawn from the shared button sheet.
     */
    public static void paintUPDNArr(int x, int y, final boolean bUp, Graphics g) {
        sprButtons.setFrame(bUp ? 11 : 12);
        sprButtons.setPosition(x, y);
        sprButtons.paint(g);
    }

}
