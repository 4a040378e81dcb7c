/*
 * MIDlet entry point. Its constructor registers the supported screen resolutions with larger
 * screens paired to listed ones, then creates texts, settings and the sound manager with the music
 * and effect file lists. startApp builds and starts the canvas on first launch and resumes the
 * active screen on later ones, while pause and stop open the game menu and pause sound. The static
 * singleton lets other code reach the MIDlet for Display lookup and quitting.
 */
package sk.minotra.tower;

import inlogic.android.app.InlogicMidletActivity;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class XX extends MIDlet {

	public static XX singleton;
	public static MainCanvas game = null;
	public static ResTexts texts = null;

	/**
	 * MUSIC_MENU_ID and MUSIC_GAME_ID equal the positions of the menu and in-game files in this
	 * list.
	 */
	private static final String GAME_MUSIC_FILES[] = new String[] {
			"menu.mp3", // menu screen
			"game.mp3", // ingame
	};

	private static final String GAME_SOUNDFX_FILES[] = new String[] {
		"click.wav",	// normal click
	};

	public static int MUSIC_MENU_ID = 0; // menu screen
	public static int MUSIC_GAME_ID = 1; // in-game
	public static int MUSIC_COMPLETED_ID = 2; // level completed
	public static int MUSIC_FAILED_ID = 3; // level failed
	
	public static int SOUND_CLICK_ID = 0; // normal click
	public static int SOUND_CLING_ID = 1;
	public static int SOUND_EXPL1_ID = 2; // first explosion type
	public static int SOUND_EXPL2_ID = 3; // second explosion type
	public static int SOUND_EXPL3_ID = 4; // third explosion type
	public static int SOUND_EXPL4_ID = 5; // fourth explosion type
	public static int SOUND_HIT_ID = 6;
	public static int SOUND_LIFE_ID = 7; // life bonus
	public static int SOUND_MANA_ID = 8; // mana bonus
	public static int SOUND_SHIELD_ID = 9; // shield bonus
		
	public static SoundManager soundManager = null;
	
	public XX() {						
		InlogicMidletActivity.addSupportedResolution(240,320);
		InlogicMidletActivity.addSupportedResolution(240,400);
		InlogicMidletActivity.addSupportedResolution(320,480);
		InlogicMidletActivity.addSupportedResolution(360,640);
		InlogicMidletActivity.addSupportedResolution(480,696);
		InlogicMidletActivity.addSupportedResolution(480,800);
		InlogicMidletActivity.addSupportedResolution(480,854);
					
		// Each call pairs a larger size with one of the sizes listed above, e.g. 720,1280 with
		// 360,640.
		InlogicMidletActivity.addReplacementResolution(720,1280,360,640);
		InlogicMidletActivity.addReplacementResolution(600,1024,360,640);
		InlogicMidletActivity.addReplacementResolution(1920,1280,480,854);
					
		singleton = this;
	
		texts = new ResTexts();
		Settings.loadSettings();
		
		soundManager = new SoundManager();
		soundManager.LoadPlayList(GAME_MUSIC_FILES);
		SoundManager.LoadSfxList(GAME_SOUNDFX_FILES);		
		ResTexts.setGameLanguage();
	}

	public void startApp() {
		// game is null only on the first start; later calls come after a pause and reuse the
		// running canvas and its thread.
		if (game == null) {
			game = new MainCanvas();
			game.startCanvas();
			
		} else {			
			// Needs activeScreen to be set already, which the MainCanvas constructor does on first
			// start.
			MainCanvas.activeScreen.resume();
			
			// run the next frames with a fixed long delay after resuming
			game.iRunCounter = 5;
		}
		// The canvas is made current on every start, new or resumed.
		Display.getDisplay(getInstance()).setCurrent(game);
	}
	
	public static XX getInstance() {
		return singleton;
	}

	public void pauseApp() {
		// Exceptions are dropped, so a pause before the canvas or screen exists does not fail.
		try {
			MainCanvas.activeScreen.invokeGameMenu();
			soundManager.pauseAll();
		} catch (Exception e) {
		}
	}

	public void stopApp() {
		try {
			MainCanvas.activeScreen.invokeGameMenu();
			soundManager.pauseAll();
		} catch (Exception e) {
		}
	}

	public void destroyApp(boolean unconditional) {

		// Stops playback and switches sound off; quitApp calls this before notifyDestroyed.
		soundManager.Stop();
		soundManager.SetSoundOn(false);
	}
		

	static void quitApp() {
		singleton.destroyApp(true);
		singleton.notifyDestroyed();
	}
}
