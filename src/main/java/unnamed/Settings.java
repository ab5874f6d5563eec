package unnamed;

/**
 * The program's settings, with their defaults; there is no screen to change them.
 */
public final class Settings {
	private static Settings instance;

	public boolean italicFonts = false;
	/** How many lines the log keeps. */
	public int logLineLimit = 100;
	/** 0 plain, 1 tiled, 2 frame border, 3 scaled image. */
	public int backgroundStyle = 0;
	public boolean frameBorderDisabled = false;

	public static Settings getInstance() {
		if (instance == null)
			instance = new Settings();
		return instance;
	}
}
