/*
 * Shows a label with the selected string between angle brackets. LEFT and RIGHT step the selected
 * index within the appended choices.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * A labelled choice of one string; LEFT/RIGHT move the selection.
 */
public final class ChoiceGroup implements Renderable {
	private String label;
	private Vector choices = new Vector();
	public int selected = 0;

	public ChoiceGroup(Display display, String label) {
		this.label = label;
	}

	public void append(String choice) {
		choices.addElement(choice);
	}

	/**
	 * There is no range check here; paintItems needs selected to index an appended choice.
	 */
	public void select(int index) {
		selected = index;
	}

	public int getItemHeight() {
		return BaseScreen.itemHeight();
	}

	public void paintItems(Graphics g, int contentWidth, boolean isSelected) {
		BaseScreen.paintItem(g, label, "< " + choices.elementAt(selected) + " >");
	}

	public boolean isKeyHandled(int gameAction) {
		// Stops at both ends: with three choices and selected 2, RIGHT returns false and leaves
		// the selection where it is.
		if (gameAction == Canvas.LEFT && selected > 0)
			selected--;
		else if (gameAction == Canvas.RIGHT && selected < choices.size() - 1)
			selected++;
		else
			return false;
		return true;
	}
}
