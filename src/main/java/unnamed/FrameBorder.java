package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A rounded border of two lines, outer and inner, inside the rectangle from (x, y) to
 * (right, bottom).
 */
public final class FrameBorder {
	public static final int defaultStyle = 0;

	private int x, y, right, bottom, arcWidth, arcHeight, outerColor, innerColor;

	public FrameBorder(int x, int y, int right, int bottom, int arcWidth, int arcHeight,
			int outerColor, int innerColor, int style) {
		this.x = x;
		this.y = y;
		this.right = right;
		this.bottom = bottom;
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
		this.outerColor = outerColor;
		this.innerColor = innerColor;
	}

	public void paint(Graphics g) {
		g.setColor(outerColor);
		g.drawRoundRect(x, y, right - x - 1, bottom - y - 1, arcWidth, arcHeight);
		g.setColor(innerColor);
		g.drawRoundRect(x + 1, y + 1, right - x - 3, bottom - y - 3, arcWidth, arcHeight);
	}
}
