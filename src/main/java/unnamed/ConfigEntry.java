package unnamed;

/**
 * One configured entry. Its kind decides which input EntryEditForm shows; in mode 2 the text is
 * one of optionNames.
 */
public final class ConfigEntry {
	public static final String[] kindNames = { "Text", "Source", "Option" };
	public static final String[] modeNames = { "Text", "Source", "Option", "None" };
	public static final String[] optionNames = { "First", "Second", "Third" };
	public static final String[] fieldLabels = { "First value", "Second value", "Third value", "Fourth value" };

	public int kind, mode;
	public String text = "";
	public int firstValue, secondValue, thirdValue, fourthValue;
	public int order;
}
