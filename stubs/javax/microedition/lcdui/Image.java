/*
 * Stand-in for the maker's MIDP runtime (javax.microedition.lcdui), written from what the game
 * calls. Not the maker's code.
 */
package javax.microedition.lcdui;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class Image {

	BufferedImage img;

	private Image(BufferedImage img) {
		this.img = img;
	}

	/** Reads a PNG from the class path; the name may start with '/' or not. */
	public static Image createImage(String name) throws IOException {
		InputStream is = Image.class.getResourceAsStream(name.startsWith("/") ? name : "/" + name);
		if (is == null)
			throw new IOException("no image " + name);
		try {
			return new Image(ImageIO.read(is));
		} finally {
			is.close();
		}
	}

	/** A mutable image, white all over. */
	public static Image createImage(int w, int h) {
		Image image = new Image(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB));
		Graphics g = image.getGraphics();
		g.setColor(0xffffff);
		g.fillRect(0, 0, w, h);
		return image;
	}

	public Graphics getGraphics() {
		return new Graphics(img);
	}

	public int getWidth() {
		return img.getWidth();
	}

	public int getHeight() {
		return img.getHeight();
	}
}
