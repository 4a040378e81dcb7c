/*
 * Stand-in for the maker's Android MIDlet wrapper, which cannot be had. It keeps the resolutions
 * the MIDlet registers, maps the device screen size through them and, as the launcher, opens a
 * desktop window for the MIDlet. Not the maker's code.
 */
package inlogic.android.app;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;
import javax.swing.JFrame;

public class InlogicMidletActivity {

	private static Vector supported = new Vector();
	private static Vector replacements = new Vector();

	/** The launcher's window; null when no launcher runs (tests), and then nothing is shown. */
	public static JFrame window;

	public static void addSupportedResolution(int w, int h) {
		supported.addElement(new int[] { w, h });
	}

	public static void addReplacementResolution(int w, int h, int toW, int toH) {
		replacements.addElement(new int[] { w, h, toW, toH });
	}

	/**
	 * The device screen size, the setting "screen" (WxH, default 240x320), mapped through the
	 * registered resolutions: a replaced size becomes its replacement, any other size the largest
	 * supported size that fits within it (so a supported size stays), or the smallest one when
	 * none fits.
	 */
	public static int[] getScreenSize() {
		String s = System.getProperty("screen", "240x320");
		int w = Integer.parseInt(s.substring(0, s.indexOf('x')));
		int h = Integer.parseInt(s.substring(s.indexOf('x') + 1));
		for (int i = 0; i < replacements.size(); i++) {
			int[] r = (int[]) replacements.elementAt(i);
			if (r[0] == w && r[1] == h)
				return new int[] { r[2], r[3] };
		}
		int[] fit = null;
		int[] smallest = null;
		for (int i = 0; i < supported.size(); i++) {
			int[] r = (int[]) supported.elementAt(i);
			if (r[0] <= w && r[1] <= h && (fit == null || r[0] * r[1] > fit[0] * fit[1]))
				fit = r;
			if (smallest == null || r[0] * r[1] < smallest[0] * smallest[1])
				smallest = r;
		}
		return fit != null ? fit : smallest;
	}

	/** Starts the MIDlet class named by the first argument in a window of the mapped screen size. */
	public static void main(String[] args) throws Exception {
		MIDlet midlet = (MIDlet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		window = new JFrame(args[0]);
		window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		window.setResizable(false);
		midlet.startApp();
	}
}
