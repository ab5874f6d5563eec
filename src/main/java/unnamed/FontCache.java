/*
 * Builds proportional fonts in three sizes, plain or bold, and keeps each in a static field after
 * its first request so it is reused. getFont picks the cached font for a size constant and weight.
 * Each font reads the italic setting only when it is built, so a later change to that setting does
 * not reach fonts already made.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public final class FontCache {
	/**
	 * Each starts null and is filled by its getter on first use.
	 */
	private static Font smallFont, smallBoldFont, mediumFont, mediumBoldFont, largeFont, largeBoldFont;

	private static final Font getSmallBoldFont() {
		if (smallBoldFont == null)
			return smallBoldFont = Font.getFont(Font.FACE_PROPORTIONAL, Settings.getInstance().italicFonts ? Font.STYLE_ITALIC | Font.STYLE_BOLD : Font.STYLE_BOLD, Font.SIZE_SMALL);
		else
			return smallBoldFont;
	}

	private static final Font getMediumBoldFont() {
		if (mediumBoldFont == null)
			return mediumBoldFont = Font.getFont(Font.FACE_PROPORTIONAL, Settings.getInstance().italicFonts ? Font.STYLE_ITALIC | Font.STYLE_BOLD : Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		else
			return mediumBoldFont;
	}
	
	private static final Font getLargeBoldFont() {
		if (largeBoldFont == null)
			return largeBoldFont = Font.getFont(Font.FACE_PROPORTIONAL, Settings.getInstance().italicFonts ? Font.STYLE_ITALIC | Font.STYLE_BOLD : Font.STYLE_BOLD, Font.SIZE_LARGE);
		else
			return largeBoldFont;
	}

	private static final Font getSmallFont() {
		if (smallFont == null)
			return smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Settings.getInstance().italicFonts ? Font.STYLE_ITALIC : Font.STYLE_PLAIN, Font.SIZE_SMALL);
		else
			return smallFont;
	}

	private static final Font getMediumFont() {
		if (mediumFont == null)
			return mediumFont = Font.getFont(Font.FACE_PROPORTIONAL, Settings.getInstance().italicFonts ? Font.STYLE_ITALIC : Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		else
			return mediumFont;
	}
	
	private static final Font getLargeFont() {
		if (largeFont == null)
			return largeFont = Font.getFont(Font.FACE_PROPORTIONAL, Settings.getInstance().italicFonts ? Font.STYLE_ITALIC : Font.STYLE_PLAIN, Font.SIZE_LARGE);
		else
			return largeFont;
	}

	/**
	 * Size choices held for callers. Each starts at 0, which equals Font.SIZE_MEDIUM, so until one
	 * is set it selects a medium font.
	 */
	public static int titleFontSize = 0, itemFontSize = 0, hintFontSize = 0, captionFontSize = 0;
	
	public static final Font getFont(boolean bold, int fontSize) {
		switch (fontSize) {
		case Font.SIZE_SMALL:
			return bold ? getSmallBoldFont() : getSmallFont();
		case Font.SIZE_MEDIUM:
			return bold ? getMediumBoldFont() : getMediumFont();
		case Font.SIZE_LARGE:
			return bold ? getLargeBoldFont() : getLargeFont();
		// Any value other than the three size constants gives the small plain font and ignores the
		// bold flag.
		default:
			return getSmallFont();
		}
	}
	
}
