/*
 * Stand-in for the maker's MIDP runtime (javax.microedition.lcdui), written from what the game
 * calls. Not the maker's code. The canvas has the screen size that the wrapper maps, paints into
 * an off-screen buffer on repaint() and, in the launcher's window, gets keys and the mouse:
 * arrows, Enter = fire, F1/F2 = left/right soft key (-6/-7), digits; press, drag and release.
 */
package javax.microedition.lcdui;

import inlogic.android.app.InlogicMidletActivity;

import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

public abstract class Canvas {

	public static final int UP = 1;
	public static final int LEFT = 2;
	public static final int RIGHT = 5;
	public static final int DOWN = 6;
	public static final int FIRE = 8;

	private int width, height;

	/** front is shown, back is painted, then they swap. */
	private BufferedImage front, back;

	private JComponent view;

	protected Canvas() {
		int[] size = InlogicMidletActivity.getScreenSize();
		width = size[0];
		height = size[1];
		front = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		back = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setFullScreenMode(boolean mode) {
	}

	public int getGameAction(int keyCode) {
		switch (keyCode) {
		case -1:
		case '2':
			return UP;
		case -2:
		case '8':
			return DOWN;
		case -3:
		case '4':
			return LEFT;
		case -4:
		case '6':
			return RIGHT;
		case -5:
		case '5':
			return FIRE;
		default:
			return 0;
		}
	}

	public final void repaint() {
		synchronized (this) {
			paint(new Graphics(back));
			BufferedImage shown = back;
			back = front;
			front = shown;
		}
		if (view != null)
			view.repaint();
	}

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}

	/** The component that shows the canvas in the launcher's window and takes its input. */
	JComponent getView() {
		if (view == null) {
			view = new JComponent() {
				protected void paintComponent(java.awt.Graphics g) {
					synchronized (Canvas.this) {
						g.drawImage(front, 0, 0, null);
					}
				}
			};
			view.setPreferredSize(new Dimension(width, height));
			view.setFocusable(true);
			view.setFocusTraversalKeysEnabled(false);
			view.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					int code = toKeyCode(e);
					if (code != 0)
						synchronized (Canvas.this) {
							Canvas.this.keyPressed(code);
						}
				}

				public void keyReleased(KeyEvent e) {
					int code = toKeyCode(e);
					if (code != 0)
						synchronized (Canvas.this) {
							Canvas.this.keyReleased(code);
						}
				}
			});
			MouseAdapter mouse = new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					synchronized (Canvas.this) {
						pointerPressed(e.getX(), e.getY());
					}
				}

				public void mouseDragged(MouseEvent e) {
					synchronized (Canvas.this) {
						pointerDragged(e.getX(), e.getY());
					}
				}

				public void mouseReleased(MouseEvent e) {
					synchronized (Canvas.this) {
						pointerReleased(e.getX(), e.getY());
					}
				}
			};
			view.addMouseListener(mouse);
			view.addMouseMotionListener(mouse);
		}
		return view;
	}

	private static int toKeyCode(KeyEvent e) {
		switch (e.getKeyCode()) {
		case KeyEvent.VK_UP:
			return -1;
		case KeyEvent.VK_DOWN:
			return -2;
		case KeyEvent.VK_LEFT:
			return -3;
		case KeyEvent.VK_RIGHT:
			return -4;
		case KeyEvent.VK_ENTER:
			return -5;
		case KeyEvent.VK_F1:
			return -6;
		case KeyEvent.VK_F2:
			return -7;
		default:
			char c = e.getKeyChar();
			return c >= '0' && c <= '9' ? c : 0;
		}
	}
}
