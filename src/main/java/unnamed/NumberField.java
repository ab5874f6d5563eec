package unnamed;

import javax.microedition.lcdui.TextField;

/**
 * A labelled whole number, edited as NUMERIC text on the running program's display.
 */
public final class NumberField extends BaseTextItem {
	public NumberField(String label, int value) {
		super(AppContext.instance().display, label, Integer.toString(value), null, TextField.NUMERIC);
	}

	public int getValue() {
		return Integer.parseInt(getString());
	}
}
