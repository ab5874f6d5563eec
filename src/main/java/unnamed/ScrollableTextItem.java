/*
 * Shows a scrolling log of text lines as a custom form item with a fixed content size. appendLine
 * stores lines in an array sized by the log line limit setting; when the array is full it drops
 * the oldest line, and it moves the view so the newest line shows. Key presses move topLine, the
 * first visible index, by a line or a page. paint draws the chosen background, the arrows and the
 * visible lines. Fire or the 3 key opens a navigator with the stored display, parent screen and
 * menu model, so setDisplay should be called before keys arrive.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;

import ui.GMenuConfig;

public final class ScrollableTextItem extends CustomItem implements ItemCommandListener {
	public Display display;
	public Displayable parentScreen;
	
	public final void setDisplay(Display display, Displayable parentScreen) {
		this.display = display;
		this.parentScreen = parentScreen;
	}
	
	public String[] lines;
	/**
	 * maxLines is the length of lines, lineCount is how many leading slots are filled, and
	 * visibleLineCount is how many whole lines fit in the content height.
	 */
	public int maxLines, lineHeight, visibleLineCount, lineCount = 0, defaultLineCapacity = Settings.getInstance().logLineLimit;
	public boolean hasUpArrow, hasDownArrow;
	public int topLine = 0;
	public int contentWidth, contentHeight;
	public int revision = 1;
	public MenuModel menuModel;
	
	public final int getMinContentHeight() { return this.contentHeight; }
	public final int getMinContentWidth() { return this.contentWidth; }
	public final int getPrefContentHeight(int width) { return this.contentHeight; }
	public final int getPrefContentWidth(int height) { return this.contentWidth; }
	
	public final void commandAction(Command c, Item i) { }
	
	private static Font getFont() {
		return FontCache.getFont(false, FontCache.itemFontSize);
	}
	
	public ScrollableTextItem(String name, int width, int height, MenuModel menuModel) {
		
		super(name);
		this.menuModel = menuModel;
		this.contentWidth = width;
		this.contentHeight = height;
		this.lineHeight = getFont().getHeight();
		// Four pixels of height are held back. For a height of 100 and a font 14 pixels tall, (100
		// - 4) / 14 = 6 lines fit.
		this.visibleLineCount = (contentHeight - 4) / lineHeight;
		
		this.maxLines = defaultLineCapacity;   
		// Slots at or past lineCount stay unused because paint stops drawing at lineCount.
		this.lines = new String[maxLines];
		this.hasUpArrow = false;
		this.hasDownArrow = false;
		
		this.setItemCommandListener(this);
	}
	
	public FrameBorder frameBorder;
	public GMenuConfig menuConfig = GMenuConfig.getInstance();
	private Image backBuffer = null;
	
	private void drawScrollArrows(Graphics g, int w, int h) {
		// draw arrows
		g.setColor(0x000000);
		if (hasUpArrow) g.fillTriangle(w - 8, 6, w - 4, 14, w - 12, 14);  // up arrow
		if (hasDownArrow) g.fillTriangle(w - 8, h - 6, w - 4, h - 14, w - 12, h - 14);  // down arrow
	}
	
	public final void paint(Graphics g, int w, int h) {
		Graphics backG;
		// Without a back buffer, everything is drawn directly onto the supplied graphics.
		if (backBuffer != null) {
			backG = backBuffer.getGraphics();
		} else {
			backG = g;
		}
		
		backG.setColor(0x000000);
		backG.drawRect(0, 0, w - 1, h - 1);  // frame border
		
		int sx, sy;
		// backgroundStyle picks the backdrop. 1 tiles the tile image, 2 draws a frame border
		// unless it is disabled, and 3 draws the background image. Any other value, or a missing
		// image, fills the area with palette color 2.
		if (Settings.getInstance().backgroundStyle == 1 && menuConfig.tileImage != null) { // tiled
			sx = 0;
			// Tiles start at the origin and step by the configured tile size until they pass the
			// content edges, so the last row and column may hang over the edge.
			while (sx < contentWidth) {
				sy = 0;
				while (sy < contentHeight) {
					backG.drawImage(menuConfig.tileImage, sx, sy, Graphics.LEFT|Graphics.TOP);
					sy = sy + menuConfig.tileHeight;
				}
				sx = sx + menuConfig.tileWidth;
			}
		} else if (Settings.getInstance().backgroundStyle == 2) { // fancy border
			if (!Settings.getInstance().frameBorderDisabled) {
				frameBorder = new FrameBorder(
	                    1, 1, w - 1, h - 1, 
	                    5, 5, 
	                    Palette.getColor(45), 
	                    Palette.getColor(46), 
	                    FrameBorder.defaultStyle);
				frameBorder.paint(backG);
			} else {
				// With the border off, only the clip is set to the item area and no backdrop is
				// painted.
				backG.setClip(0, 0, w, h);
			}
		} else if (Settings.getInstance().backgroundStyle == 3 && menuConfig.backgroundImage != null) { // scaled background
			if ((contentWidth <= menuConfig.backgroundImage.getWidth()) && (contentHeight < menuConfig.backgroundImage.getHeight())) {
				// The scaled copy replaces the shared image in the menu config, so later paints
				// draw it as it is. Its height then equals the content height, so this test no
				// longer passes.
				menuConfig.backgroundImage = TileSheet.scaleImage(menuConfig.backgroundImage, contentWidth, contentHeight);
			}
			backG.drawImage(menuConfig.backgroundImage, 0, 0, Graphics.LEFT|Graphics.TOP);
		} else {
			backG.setColor(Palette.getColor(2));
			backG.fillRect(0, 0, contentWidth, contentHeight);
		}
		
		// bottomLine is exclusive. With topLine 4, 6 visible lines and 8 lines stored, it drops
		// from 10 to 8, so indices 4 to 7 are drawn.
		int bottomLine = topLine + visibleLineCount;
		if(lineCount < topLine + visibleLineCount) {
			bottomLine = lineCount;
		}
		
		// The arrows are drawn before the text, so text lines paint over them where the two
		// overlap.
		drawScrollArrows(backG, w, h);
		
		backG.setColor(Palette.getColor(20));
		backG.setFont(getFont());
		
		// draw the text lines
		int pixelRow = 1;
		for (int i = topLine; i < bottomLine; i++) {
			backG.drawString(lines[i], 3, pixelRow, Graphics.LEFT | Graphics.TOP);
			pixelRow += lineHeight;
		}
		
		// If we used the backbuffer, copy it to the real graphics
        if (backG != g) {
            g.drawImage(backBuffer, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
	    
	}
	
	public final void appendLine(String line) {
		removeFirstLineIfFull();
		// lineCount is the first free slot, which removeFirstLineIfFull has just made sure exists.
		lines[lineCount] = line;
		this.revision++;
		lineCount++;  // this must be after addition of new line!
		int diff;
		// diff is how far the new last line lies below the view. With 6 visible lines, topLine 0
		// and lineCount now 7, diff is 1, so the view moves down one line and the up arrow comes
		// on.
		diff = lineCount - (topLine + visibleLineCount);
		if(diff > 0) {
			topLine += diff;
			if (!hasUpArrow)
				hasUpArrow = !hasUpArrow;
		}
		// The down arrow comes on once two lines exist, even when the view already shows the end.
		if(lineCount > 1 && !hasDownArrow) {
			hasDownArrow = true;
		}
		this.repaint();
	}
	
	private void removeFirstLineIfFull() {
		/* If our log is full, free up one line at the front of the log */
		if (lineCount == maxLines) {
			// Shifts every entry down one index, which drops index 0. The last slot keeps its old
			// value until appendLine overwrites it.
			for (int i = 0; i < maxLines - 1; i++) {
				lines[i] = lines[i + 1];
			}
			lineCount--;
			if (topLine > 0) { // scroll up one line so that the view doesn't change
				topLine--;
			}
		}
	}
	
	private void pageUp() {
		// Moves back a full page and stops at the first line. The arrow flags are left unchanged.
		topLine -= visibleLineCount;
		if(topLine <= 0) {
			topLine = 0;
		}
	}
	
	private void pageDown() {
		// Advances one line less than a page so the old bottom line stays in view. Going past the
		// last line pulls the view back; with 10 lines, topLine becomes 7, showing indices 7 to 9.
		// The view is never set below 0.
		topLine += visibleLineCount - 1;
		if(topLine >= lineCount - 1) {
			topLine = lineCount - 3;
		}
		if(topLine < 0) {
			topLine = 0;
		}
	}
	
	/** MicroEmulator 2.0.4's CustomItem answers 0 for every key; a Canvas maps keys as the device does. */
	private static final Canvas keyMap = new Canvas() { protected void paint(Graphics g) { } };
	
	public final int getGameAction(int keyCode) {
		return keyMap.getGameAction(keyCode);
	}
	
	public final void keyPressed(int keyCode) {
		int keyCmd = getGameAction(keyCode);
		// Checked by key code, separately from the game action switch below.
		if (keyCode == Canvas.KEY_NUM3) {
			new ScreenNavigator(display, parentScreen, menuModel);
		}
		
		switch (keyCmd) {
		case Canvas.LEFT: this.pageUp();    break;
		case Canvas.RIGHT: this.pageDown();  break;
		case Canvas.FIRE: new ScreenNavigator(display, parentScreen, menuModel); break;
		case Canvas.UP: this.scrollUp();     break;
		case Canvas.DOWN: this.scrollDown(); break;
		
		default: break;
		}
		// Repaints after every key, including keys that change nothing.
		this.repaint();
	}
	
	private void scrollUp() {
		// The up arrow goes off on reaching the first line, and any move turns the down arrow on.
		if(topLine > 0) {
			topLine--;
			if(topLine == 0) {
				hasUpArrow = false;
			}
			if (!hasDownArrow)
				hasDownArrow = true;
		}
	}
	
	private void scrollDown() {
		// The view can scroll until the last line is at the top, where the down arrow goes off.
		if(topLine < lineCount - 1) {
			topLine++;
			if(topLine == lineCount - 1) {
				hasDownArrow = false;
			}
			if (!hasUpArrow)
				hasUpArrow = true;
		}
	}
	
}
