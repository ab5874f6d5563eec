/*
 * Wraps a numeric text entry and returns its content as a decimal string held within a fixed
 * range, or the starting text when the content will not parse.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextField;

public final class BoundedNumberItem extends BaseTextItem {
	private int maxValue, minValue;
	
	/**
	 * Returned when the entered text is not a number.  Values
	 * are checked for within bounds upon access.
	 */
	private String fallbackText;
	
	public BoundedNumberItem(Display display, String caption, String text, int minimum, int maximum) {
		// A negative minimum selects DECIMAL input so a minus sign can be typed, while other
		// minimums use NUMERIC.
		super(display, caption, text, null, minimum < 0 ? TextField.DECIMAL : TextField.NUMERIC);
		minValue = minimum;
		maxValue = maximum;
		fallbackText = text;
	}
	
	public final String getClampedValue() {
		try {
			int value;
			// With bounds 1 to 10, "15" gives "10" and "-3" gives "1". Text that fails parsing,
			// such as an empty entry, gives the constructor's text.
			if ((value = Integer.parseInt(getString())) > maxValue)
				return Integer.toString(maxValue);
			else if (value < minValue)
				return Integer.toString(minValue);
			else
				return Integer.toString(value);
		} catch (NumberFormatException e) { return fallbackText; }
	}
}
