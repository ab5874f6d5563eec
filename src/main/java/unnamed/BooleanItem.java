/*
 * Shows a label with [x] or [ ] for value, in BaseScreen's caption-and-value layout. FIRE flips
 * value and reports the key as used; any other action is left unhandled.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A labelled on/off value; FIRE toggles it.
 */
public final class BooleanItem implements Renderable {
	private String label;
	public boolean value;

	public BooleanItem(String label, boolean value) {
		this.label = label;
		this.value = value;
	}

	public int getItemHeight() {
		return BaseScreen.itemHeight();
	}

	public void paintItems(Graphics g, int contentWidth, boolean isSelected) {
		BaseScreen.paintItem(g, label, value ? "[x]" : "[ ]");
	}

	public boolean isKeyHandled(int gameAction) {
		if (gameAction != Canvas.FIRE)
			return false;
		value = !value;
		return true;
	}
}
