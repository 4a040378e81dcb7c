package sk.minotra.tower;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Image loading from the asset folder that MainCanvas.initCanvas picked, and random numbers.
 */
class Common {

	private static Random random = new Random();

	/**
	 * Gives null when the image is missing.
	 */
	static Image createImage(String name) {
		return load(MainCanvas.strPrefixRes + name);
	}

	static Image createOther(String name) {
		return load(MainCanvas.strPrefixResOther + name);
	}

	/**
	 * One frame is the image's width / cols by its height / rows.
	 */
	static Sprite createSprite(String name, int cols, int rows) {
		return sprite(createImage(name), cols, rows);
	}

	static Sprite createOtherSprite(String name, int cols, int rows) {
		return sprite(createOther(name), cols, rows);
	}

	/**
	 * A number from 0 to n - 1.
	 */
	static int getRandomUInt(int n) {
		return random.nextInt(n);
	}

	private static Image load(String path) {
		try {
			return Image.createImage(path);
		} catch (IOException e) {
			return null;
		}
	}

	private static Sprite sprite(Image img, int cols, int rows) {
		return img == null ? null : new Sprite(img, img.getWidth() / cols, img.getHeight() / rows);
	}
}
