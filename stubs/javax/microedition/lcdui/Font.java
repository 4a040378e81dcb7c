/*
 * Stand-in for the maker's MIDP runtime (javax.microedition.lcdui), written from what the game
 * calls. Not the maker's code. The system font is the JDK's sans serif font.
 */
package javax.microedition.lcdui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class Font {

	public static final int FACE_SYSTEM = 0;
	public static final int STYLE_PLAIN = 0;
	public static final int SIZE_MEDIUM = 0;

	java.awt.Font awtFont;

	private FontMetrics metrics;

	private Font(java.awt.Font awtFont) {
		this.awtFont = awtFont;
		metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(awtFont);
	}

	/** Only the plain medium system font is asked for: a 14 pixel sans serif font. */
	public static Font getFont(int face, int style, int size) {
		return new Font(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 14));
	}

	public int getHeight() {
		return metrics.getHeight();
	}

	public int charsWidth(char[] ch, int offset, int length) {
		return metrics.charsWidth(ch, offset, length);
	}
}
