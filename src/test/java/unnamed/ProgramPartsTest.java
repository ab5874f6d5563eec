/*
 * Tests smaller parts in the host: zlib inflation by ZInputStream, tile drawing and image scaling
 * by TileSheet, number clamping by BoundedNumberItem and font caching by FontCache. Each test
 * builds its input in memory and checks exact values.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.zip.Deflater;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import com.jcraft.jzlib.ZStreamException;

public class ProgramPartsTest extends HostTest {
	/**
	 * The timeout bounds the read loop, which adds whatever read returns until the buffer is full.
	 */
	@Test(timeout = 10000)
	public void inflatesZlibDataAndRefusesOtherData() throws Exception {
		byte[] data = new byte[2000];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) (i * i / 7);
		// Deflater's default output has the zlib header and checksum, which is the form
		// ZInputStream reads.
		Deflater deflater = new Deflater();
		deflater.setInput(data);
		deflater.finish();
		byte[] packed = new byte[4000];
		int packedLength = deflater.deflate(packed);

		ZInputStream in = new ZInputStream(new ByteArrayInputStream(packed, 0, packedLength));
		byte[] read = new byte[data.length];
		for (int n = 0; n < read.length; )
			n += in.read(read, n, read.length - n);
		assertArrayEquals(data, read);
		// Once every byte has been read, the output count matches the input and a further read
		// gives -1.
		assertEquals(data.length, in.getTotalOut());
		assertEquals(-1, in.read());

		try {
			// Text without a zlib header must fail on its first read with ZStreamException.
			new ZInputStream(new ByteArrayInputStream("not zlib data".getBytes())).read();
			fail();
		} catch (ZStreamException expected) {
		}
	}

	@Test
	public void drawsOneTileAndScales() {
		// 16 tiles a row of 2 x 2 pixels, each tile coloured with its own number.
		int[] pixels = new int[32 * 8];
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = 0xFF000000 | (i % 32 / 2 + 16 * (i / 32 / 2));
		TileSheet sheet = new TileSheet();
		sheet.sheetImage = Image.createRGBImage(pixels, 32, 8, false);
		sheet.tileWidth = 2;
		sheet.tileHeight = 2;
		Image target = Image.createImage(10, 10);
		Graphics g = target.getGraphics();
		g.setClip(1, 1, 8, 8);
		sheet.drawTile(g, 39, 4, 4);
		int[] drawn = new int[16];
		// Reads a 4 by 4 block from (3,3). Its inner 2 by 2 must be tile 39 drawn at (4,4) and its
		// outer ring the new image's white, and the clip set before drawTile must still hold.
		target.getRGB(drawn, 0, 4, 3, 3, 4, 4);
		for (int i = 0; i < 16; i++)
			assertEquals(i / 4 % 3 == 0 || i % 4 % 3 == 0 ? 0xFFFFFF : 39, drawn[i] & 0xFFFFFF);
		assertEquals(1, g.getClipX());
		assertEquals(8, g.getClipHeight());

		// Halving a 4 by 1 image keeps source pixels 0 and 2, whose values are 1 and 3.
		Image half = TileSheet.scaleImage(Image.createRGBImage(new int[] {1, 2, 3, 4}, 4, 1, false), 2, 1);
		half.getRGB(drawn, 0, 2, 0, 0, 2, 1);
		assertEquals(1, drawn[0] & 0xFFFFFF);
		assertEquals(3, drawn[1] & 0xFFFFFF);

		PrintStream out = System.out;
		// A missing image is reported on System.out rather than thrown; the stream is swapped to
		// capture the message and restored in finally.
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			new TileSheet("/missing.png", 0, 16);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().startsWith("Can't load /missing.png"));
	}

	@Test
	public void clampsNumbersToTheBounds() {
		BoundedNumberItem item = new BoundedNumberItem(app.display, "Value", "50", 0, 100);
		// 150 and -5 are clamped to the bounds, 42 stays as it is, and text that is not a number
		// gives 50.
		String[] texts = { "150", "-5", "42", "many" };
		String[] values = { "100", "0", "42", "50" };
		for (int i = 0; i < texts.length; i++) {
			item.setString(texts[i]);
			assertEquals(values[i], item.getClampedValue());
		}
	}

	@Test
	public void cachesOneFontPerSizeAndWeight() {
		int[] sizes = { Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE };
		for (int i = 0; i < sizes.length; i++) {
			for (int bold = 0; bold < 2; bold++) {
				Font font = FontCache.getFont(bold == 1, sizes[i]);
				assertEquals(sizes[i], font.getSize());
				assertEquals(bold == 1, font.isBold());
				assertSame(font, FontCache.getFont(bold == 1, sizes[i]));
			}
		}
		// A size the cache does not know falls back to the small plain font.
		assertSame(FontCache.getFont(false, Font.SIZE_SMALL), FontCache.getFont(true, 99));
	}
}
