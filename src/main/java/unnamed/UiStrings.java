/*
 * Holds the fixed texts for titles, labels and commands. HostTest.command finds commands by these
 * labels, so changing one also changes which command the tests fire.
 */
package unnamed;

/**
 * The texts that the screens show.
 */
public final class UiStrings {
	public static final String logTitle = "Log";
	public static final String startLine = "Started";
	public static final String navigatorTitle = "Entries";
	public static final String newEntry = "New entry";
	public static final String title = "Entry";
	public static final String kindLabel = "Kind";
	public static final String modeLabel = "Mode";
	public static final String textLabel = "Text";
	public static final String optionLabel = "Option";
	public static final String enabledLabel = "Enabled";
	public static final String save = "Save";
	public static final String back = "Back";
	public static final String ok = "OK";
}
