/*
 * Checks Resources.separateText, which breaks a text into lines that fit a width in the bitmap
 * font, and the scrolling state that prepareText sets up. The font is loaded once, from the
 * 240x320 folder, before any test, and the widths in the examples rest on its 8-pixel glyphs.
 */
package sk.minotra.tower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Breaking a text into lines and scrolling it, with the bitmap font (8 pixels a glyph).
 */
public class TextTest {

	@BeforeClass
	public static void loadFont() throws Exception {
		Defines.WIDTH = 240;
		Resources.imgFont = Image.createImage("/240x320/fnt.png");
		Fonts.prepareFonts();
	}

	private static String lines(String text, int width) {
		Vector lines = Resources.separateText(text, width, 1);
		return Arrays.toString(lines.toArray());
	}

	@Test
	public void linesBreakAtSpacesAndNewLines() {
		// At 8 pixels a glyph a width of 41 holds five glyphs. So "AA BB" fits but "AAAA BBBB"
		// does not, a newline breaks the line, and a word wider than the line stays whole on a
		// line of its own.
		assertEquals("[AA BB, CC DD, EE FF, GG]", lines("AA BB CC DD EE FF GG", 41));
		assertEquals("[AAAA, BBBB, CCCC, DDDD, EEEE]", lines("AAAA BBBB CCCC DDDD EEEE", 41));
		assertEquals("[AA, BB CC]", lines("AA\nBB CC", 41));
		assertEquals("[ABCDEFGHIJKL, MN]", lines("ABCDEFGHIJKL MN", 41));
	}

	@Test
	public void scrollingStopsAtBothEnds() {
		// Twelve words at two a line make six lines, more than a height of 60 shows, so the top
		// line can go from 0 to last.
		Resources.prepareText("AA BB CC DD EE FF GG HH II JJ KK LL", 41, 60, 1);
		int last = Resources.iTextLines - Resources.iLinesOnSite;
		assertTrue(last > 0);
		assertFalse(Resources.canScrollU());
		for (int i = 0; i < 10; i++)
			Resources.scrollTextDown();
		assertEquals(last, Resources.iActualLine);
		assertFalse(Resources.canScrollD());
		// Picking at y 100 and dragging down by less than one font height does nothing; a full
		// height scrolls back one line.
		Resources.pickText(100);
		assertFalse(Resources.dragText(100 + Fonts.getFontHeight(1) - 1));
		assertTrue(Resources.dragText(100 + Fonts.getFontHeight(1)));
		assertEquals(last - 1, Resources.iActualLine);
		for (int i = 0; i < 10; i++)
			Resources.scrollTextUp();
		assertEquals(0, Resources.iActualLine);

		// A text that fits in the height cannot scroll.
		Resources.prepareText("AA BB", 41, 60, 1);
		Resources.scrollTextDown();
		assertEquals(0, Resources.iActualLine);
		assertFalse(Resources.canScrollD());
	}
}
