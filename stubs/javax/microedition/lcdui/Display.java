/*
 * Stand-in for the maker's MIDP runtime (javax.microedition.lcdui), written from what the game
 * calls. Not the maker's code. When the launcher has opened its window, the current canvas is
 * shown in it, and minimising, restoring and closing the window reach the MIDlet and the canvas.
 */
package javax.microedition.lcdui;

import inlogic.android.app.InlogicMidletActivity;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.microedition.midlet.MIDlet;
import javax.swing.JFrame;

public class Display {

	private static Display display;

	private MIDlet midlet;

	private Canvas current;

	public static Display getDisplay(MIDlet midlet) {
		if (display == null)
			display = new Display();
		display.midlet = midlet;
		return display;
	}

	public void setCurrent(Canvas canvas) {
		JFrame window = InlogicMidletActivity.window;
		if (window != null && current == null) {
			window.addWindowListener(new WindowAdapter() {
				public void windowIconified(WindowEvent e) {
					midlet.pauseApp();
					current.hideNotify();
				}

				public void windowDeiconified(WindowEvent e) {
					midlet.startApp();
					current.showNotify();
				}

				public void windowClosing(WindowEvent e) {
					midlet.destroyApp(true);
					System.exit(0);
				}
			});
		}
		if (window != null && current != canvas) {
			window.setContentPane(canvas.getView());
			window.pack();
			window.setVisible(true);
			canvas.getView().requestFocusInWindow();
		}
		current = canvas;
	}
}
