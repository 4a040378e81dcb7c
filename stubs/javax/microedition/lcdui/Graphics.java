/*
 * Stand-in for the maker's MIDP runtime (javax.microedition.lcdui), written from what the game
 * calls, with the runtime's setAlpha. Not the maker's code. Draws into an AWT image; images are
 * placed by their top left corner.
 */
package javax.microedition.lcdui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

public class Graphics {

	public static final int LEFT = 4;
	public static final int TOP = 16;

	private Graphics2D g2;

	Graphics(BufferedImage img) {
		g2 = img.createGraphics();
	}

	public void setColor(int rgb) {
		g2.setColor(new Color(rgb));
	}

	/** Alpha (0..255) of what is drawn next. */
	public void setAlpha(int alpha) {
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha / 255f));
	}

	public void fillRect(int x, int y, int w, int h) {
		g2.fillRect(x, y, w, h);
	}

	public void setClip(int x, int y, int w, int h) {
		g2.setClip(x, y, w, h);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		g2.drawImage(img.img, x, y, null);
	}

	public void setFont(Font font) {
		g2.setFont(font.awtFont);
	}

	public void drawString(String s, int x, int y, int anchor) {
		g2.drawString(s, x, y + g2.getFontMetrics().getAscent());
	}

	/**
	 * Draws the region (sx, sy, w, h) of img at (x, y), mirrored left to right when asked and
	 * turned by angle degrees about its centre; Sprite paints its frames with it.
	 */
	public void drawFrame(Image img, int sx, int sy, int w, int h, int x, int y, boolean bMirror, int angle) {
		AffineTransform saved = g2.getTransform();
		g2.rotate(Math.toRadians(bMirror ? -angle : angle), x + w / 2.0, y + h / 2.0);
		g2.drawImage(img.img, bMirror ? x + w : x, y, bMirror ? x : x + w, y + h, sx, sy, sx + w, sy + h, null);
		g2.setTransform(saved);
	}
}
