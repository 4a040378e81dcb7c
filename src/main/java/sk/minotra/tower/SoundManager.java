package sk.minotra.tower;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays one music track at a time from /sounds/, while sound is on.
 */
class SoundManager {

	private String[] strPlayList;

	private static String[] strSfxList;

	private boolean bSoundOn = true;

	Player player;

	void LoadPlayList(String[] files) {
		strPlayList = files;
	}

	static void LoadSfxList(String[] files) {
		strSfxList = files;
	}

	/**
	 * Stops the track before; loops -1 plays for ever.
	 */
	void Play(int id, int loops) {
		Stop();
		if (!bSoundOn)
			return;
		String strFile = strPlayList[id];
		try {
			player = Manager.createPlayer(getClass().getResourceAsStream("/sounds/" + strFile),
					strFile.endsWith(".wav") ? "audio/x-wav" : "audio/mpeg");
			player.setLoopCount(loops);
			player.start();
		} catch (Exception e) {
			player = null;
		}
	}

	void Stop() {
		if (player != null) {
			pauseAll();
			player.close();
			player = null;
		}
	}

	void SetSoundOn(boolean on) {
		bSoundOn = on;
	}

	void pauseAll() {
		if (player != null)
			try {
				player.stop();
			} catch (Exception e) {
			}
	}
}
