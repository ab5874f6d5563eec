package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An item that a BaseScreen lays out top to bottom, paints and passes keys to.
 */
public interface Renderable {
	int getItemHeight();

	/** Paints the item at the origin, contentWidth wide. */
	void paintItems(Graphics g, int contentWidth, boolean isSelected);

	/** Takes a game action; true when the item used it. */
	boolean isKeyHandled(int gameAction);
}
