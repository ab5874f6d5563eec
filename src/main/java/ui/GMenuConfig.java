/*
 * Loads the tile and background images from the resources on the first getInstance call and keeps
 * them in one shared object. The tile size is read from the tile image.
 */
package ui;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * The images behind menus and the log, loaded once from the resources.
 */
public final class GMenuConfig {
	private static GMenuConfig instance;

	public Image tileImage, backgroundImage;
	public int tileWidth, tileHeight;

	/**
	 * If loading throws IOException, the message is printed and any fields not yet set stay null
	 * or 0.
	 */
	private GMenuConfig() {
		try {
			tileImage = Image.createImage("/tile.png");
			tileWidth = tileImage.getWidth();
			tileHeight = tileImage.getHeight();
			backgroundImage = Image.createImage("/background.png");
		} catch (IOException e) {
			System.out.println("Can't load menu images");
		}
	}

	public static GMenuConfig getInstance() {
		if (instance == null)
			instance = new GMenuConfig();
		return instance;
	}
}
