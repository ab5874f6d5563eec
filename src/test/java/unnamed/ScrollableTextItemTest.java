/*
 * Tests the shared log item: its line capacity and scrolling keys, the keys that open the
 * navigator, and painting with background styles 3 and 2. Every test uses app.log, so lines and
 * settings changed here stay for later tests unless they are reset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import ui.GMenuConfig;

public class ScrollableTextItemTest extends HostTest {
	@Test
	public void keepsTheNewestLinesAndScrolls() {
		ScrollableTextItem log = app.log;
		int total = log.maxLines + 5;
		// Appending five more lines than maxLines drops the oldest five and leaves the view on the
		// last page.
		for (int i = 0; i < total; i++)
			log.appendLine("line " + i);
		assertEquals(log.maxLines, log.lineCount);
		assertEquals("line 5", log.lines[0]);
		int top = log.lineCount - log.visibleLineCount;
		assertEquals(top, log.topLine);

		log.keyPressed(keyCode(Canvas.UP));
		assertEquals(top - 1, log.topLine);
		log.keyPressed(keyCode(Canvas.DOWN));
		assertEquals(top, log.topLine);
		// UP and DOWN move one line and LEFT moves a page up. RIGHT after that lands one line
		// above the last page, and two more RIGHT presses stop at lineCount - 3.
		log.keyPressed(keyCode(Canvas.LEFT));
		assertEquals(top - log.visibleLineCount, log.topLine);
		log.keyPressed(keyCode(Canvas.RIGHT));
		assertEquals(top - 1, log.topLine);
		log.keyPressed(keyCode(Canvas.RIGHT));
		log.keyPressed(keyCode(Canvas.RIGHT));
		assertEquals(log.lineCount - 3, log.topLine);
	}

	@Test
	public void fireAndThreeOpenTheNavigator() throws Exception {
		int[] keys = { keyCode(Canvas.FIRE), '3' };
		for (int i = 0; i < keys.length; i++) {
			// Both FIRE and '3' open the navigator, and its Back returns to the log's form.
			app.log.keyPressed(keys[i]);
			ScreenNavigator navigator = (ScreenNavigator) waitFor(ScreenNavigator.class);
			command(navigator, UiStrings.back);
			assertSame(app.log.parentScreen, waitFor(Form.class));
		}
	}

	@Test
	public void paintsTheBackgroundStyles() {
		ScrollableTextItem log = app.log;
		Image image = Image.createImage(log.contentWidth, log.contentHeight);
		Settings settings = Settings.getInstance();
		try {
			// Style 3 leaves the shared background image sized to the content; style 2 creates the
			// frame border, whose colour 45 shows at x = 1 halfway down.
			settings.backgroundStyle = 3;
			log.paint(image.getGraphics(), log.contentWidth, log.contentHeight);
			assertEquals(log.contentWidth, GMenuConfig.getInstance().backgroundImage.getWidth());
			assertEquals(log.contentHeight, GMenuConfig.getInstance().backgroundImage.getHeight());

			settings.backgroundStyle = 2;
			log.paint(image.getGraphics(), log.contentWidth, log.contentHeight);
			assertNotNull(log.frameBorder);
			int[] pixel = new int[1];
			image.getRGB(pixel, 0, 1, 1, log.contentHeight / 2, 1, 1);
			assertEquals(Palette.getColor(45), pixel[0] & 0xFFFFFF);
		} finally {
			// Reset so that later paints use the plain style.
			settings.backgroundStyle = 0;
		}
	}
}
