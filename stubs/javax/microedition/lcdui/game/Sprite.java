/*
 * Stand-in for the maker's MIDP runtime (javax.microedition.lcdui.game), written from what the
 * game calls, with the runtime's setAngle. Not the maker's code. Frames are numbered row by row;
 * transform 2 mirrors the frame left to right.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite {

	private Image img;

	private int frameW, frameH, frame, x, y, transform, angle;

	public Sprite(Image img, int frameW, int frameH) {
		this.img = img;
		this.frameW = frameW;
		this.frameH = frameH;
	}

	public void setFrame(int frame) {
		if (frame < 0 || frame >= (img.getWidth() / frameW) * (img.getHeight() / frameH))
			throw new IndexOutOfBoundsException("frame " + frame);
		this.frame = frame;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setTransform(int transform) {
		this.transform = transform;
	}

	/** Turns the frame by angle degrees about its centre. */
	public void setAngle(int angle) {
		this.angle = angle;
	}

	public int getWidth() {
		return frameW;
	}

	public int getHeight() {
		return frameH;
	}

	public void paint(Graphics g) {
		int cols = img.getWidth() / frameW;
		g.drawFrame(img, (frame % cols) * frameW, (frame / cols) * frameH, frameW, frameH, x, y, transform == 2, angle);
	}
}
