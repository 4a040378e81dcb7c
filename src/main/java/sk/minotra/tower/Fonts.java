package sk.minotra.tower;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Type 0 is the system font (texts), the other types the bitmap font of /fnt.png (headers and
 * menu items).
 */
class Fonts {

	static Font font;

	static BitmapFont font2;

	static int iFontHeight;

	/**
	 * Resources.imgFont must be loaded first.
	 */
	static void prepareFonts() {
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		iFontHeight = font.getHeight();
		font2 = new BitmapFont(Resources.imgFont);
	}

	static int getStringWidth(String s, int type) {
		return Resources.getCharsWidth(s.toCharArray(), 0, s.length(), type);
	}

	static int getFontHeight(int type) {
		return type == 0 ? iFontHeight : font2.iCharH;
	}

	/**
	 * Type 0 draws in the current colour.
	 */
	static void drawString(Graphics g, int x, int y, String s, int type) {
		if (type == 0) {
			g.setFont(font);
			g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
		} else {
			font2.drawString(g, x, y, s);
		}
	}
}
