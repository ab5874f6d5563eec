/*
 * Loads a sheet image of equal-sized tiles and draws single tiles from it by index. It also scales
 * any image to a new size by sampling the nearest pixel. Tile size is the sheet size divided by
 * the column and row counts. drawTile narrows the clip to one tile cell, then draws the whole
 * sheet shifted so the wanted tile lands in that cell, then restores the clip.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TileSheet {
	public int tileHeight, tileWidth;
	public Image sheetImage;
	
	public TileSheet () {
		
	}
	
	public TileSheet(String name, int rowCount, int columnCount) {
		try {
			sheetImage = Image.createImage(name);
			this.tileWidth = sheetImage.getWidth() / columnCount;// Tile width so many tiles per row
			// A row count of 0 makes the tiles square, using the width as the height.
			this.tileHeight = (rowCount == 0) ? this.tileWidth :
				sheetImage.getHeight() / rowCount;//Tile height so many tiles per side
		} catch (Exception e) {
			System.out.print("Can't load ");
			System.out.println(name);
		}
	}
	
	public static Image scaleImage(Image srcImage, int newWidth, int newHeight) {
	    int sw = srcImage.getWidth();
	    int sh = srcImage.getHeight();
	    int [] srcPix = new int[sw * sh];
	    int [] outPix = new int[newWidth * newHeight];
	 
	    srcImage.getRGB(srcPix, 0, sw, 0, 0, sw, sh);
	    for (int y = 0; y < newHeight; y++) {
	        int offset = y * newWidth;
	        // Each output pixel takes the source pixel at the same proportional position. Scaling
	        // a width of 100 down to 50 reads source columns 0, 2, 4 and so on.
	        int srcOffset = (y * sh / newHeight) * sw;
	        for (int x = 0; x < newWidth; x++) {
	            outPix[offset + x] = srcPix[srcOffset + x * sw / newWidth];
	        }
	    }
	    return Image.createRGBImage(outPix, newWidth, newHeight, true);
	}
	
	public void drawTile(Graphics g, int tile, int x, int y) {
		int oldHeight = g.getClipHeight(), oldWidth = g.getClipWidth();
		int ox = g.getClipX(), oy = g.getClipY();
		// The row comes from the bits above the low four and the column from the low four bits,
		// giving 16 columns. Tile 35 is row 2, column 3.
		int yDraw = y - (tileHeight * (tile >> 4));
		int xDraw = x - (tileWidth * (tile & 15));
		// clipRect intersects the existing clip, so the parts outside the caller's clip stay
		// hidden.
		g.clipRect(x, y, tileWidth, tileHeight);
		try {
			g.drawImage(sheetImage, xDraw, yDraw, Graphics.LEFT | Graphics.TOP);
		} catch (Exception e) {}
		g.setClip(ox, oy, oldWidth, oldHeight);
	}
}
