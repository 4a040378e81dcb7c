/*
 * Loads the game's texts into a static table and serves them by key. setGameLanguage has to run
 * before getHashedString, which gives null for any key no line set. The first two letters of the
 * locale choose the file, and each call clears the table and fills it again.
 */
package sk.minotra.tower;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * The game's texts, read from /lang/<language>.txt: UTF-8 lines of KEY=text.
 */
class ResTexts {

	private static Hashtable htTexts = new Hashtable();

	String getHashedString(String key) {
		return (String) htTexts.get(key);
	}

	/**
	 * Takes the language of microedition.locale, or English when there is no file for it.
	 */
	static void setGameLanguage() {
		String strLocale = System.getProperty("microedition.locale");
		InputStream is = null;
		if (strLocale != null && strLocale.length() >= 2)
			is = ResTexts.class.getResourceAsStream("/lang/" + strLocale.substring(0, 2) + ".txt");
		if (is == null)
			is = ResTexts.class.getResourceAsStream("/lang/en.txt");

		htTexts.clear();
		try {
			InputStreamReader reader = new InputStreamReader(is, "UTF-8");
			StringBuffer sbLine = new StringBuffer();
			int c;
			do {
				c = reader.read();
				// A line ends at a newline or at the end of the stream, so a last line without a
				// newline is still stored. The trim also drops a carriage return before the
				// newline.
				if (c == '\n' || c == -1) {
					String strLine = sbLine.toString().trim();
					int iEq = strLine.indexOf('=');
					// A line with no '=' or starting with '=' is skipped. Only the first '='
					// splits, so "A=b=c" maps A to "b=c", and a repeated key keeps its later text.
					if (iEq > 0)
						htTexts.put(strLine.substring(0, iEq), strLine.substring(iEq + 1));
					sbLine.setLength(0);
				} else {
					sbLine.append((char) c);
				}
			} while (c != -1);
			reader.close();
		} catch (IOException e) {
		}
	}
}
