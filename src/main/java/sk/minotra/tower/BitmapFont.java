package sk.minotra.tower;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Font drawn from one image: the glyphs of CHARS stand in a row, each in a cell of the same width.
 */
class BitmapFont {

	static final String CHARS = " ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,:!?-";

	private Image img;

	int iCharW, iCharH;

	BitmapFont(Image img) {
		this.img = img;
		iCharW = img.getWidth() / CHARS.length();
		iCharH = img.getHeight();
	}

	int getCharsWidth(char[] acText, int iOffset, int iLength) {
		return iLength * iCharW;
	}

	/**
	 * Like Resources.drawNumbers: the row is shifted so that the glyph lands in a clip one cell
	 * wide, and a character the font lacks leaves its cell empty.
	 */
	void drawString(Graphics g, int x, int y, String s) {
		for (int i = 0; i < s.length(); i++) {
			g.setClip(x, y, iCharW, iCharH);
			g.drawImage(img, x - iCharW * CHARS.indexOf(s.charAt(i)), y, Graphics.TOP | Graphics.LEFT);
			x += iCharW;
		}
		g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
	}
}
