/*
 * Holds a caption and a text, painted through BaseScreen.paintItem. FIRE remembers the current
 * screen and opens a TextBox on the text; its OK command copies the edited text back and returns
 * to the remembered screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

/**
 * A labelled text. FIRE edits it in a TextBox with the item's constraints; OK writes the text
 * back and returns to the screen the item is on.
 */
public class BaseTextItem implements Renderable, CommandListener {
	private Display display;
	private String caption, text;
	private int constraints;
	private TextBox editor;
	private Displayable screen;
	private Command okCommand = new Command(UiStrings.ok, Command.OK, 1);

	public BaseTextItem(Display display, String caption, String text, String hint, int constraints) {
		this.display = display;
		this.caption = caption;
		this.text = text;
		this.constraints = constraints;
	}

	public String getString() {
		return text;
	}

	public void setString(String text) {
		this.text = text;
	}

	public int getItemHeight() {
		return BaseScreen.itemHeight();
	}

	public void paintItems(Graphics g, int contentWidth, boolean isSelected) {
		BaseScreen.paintItem(g, caption, text);
	}

	public boolean isKeyHandled(int gameAction) {
		if (gameAction != Canvas.FIRE)
			return false;
		// Stored so commandAction can go back to whichever screen was showing, usually the
		// BaseScreen that holds this item.
		screen = display.getCurrent();
		// Limit of 256 characters; by MIDP rules this constructor throws IllegalArgumentException
		// if the text is longer or breaks the constraints.
		editor = new TextBox(caption, text, 256, constraints);
		editor.addCommand(okCommand);
		editor.setCommandListener(this);
		display.setCurrent(editor);
		return true;
	}

	public void commandAction(Command c, Displayable d) {
		// Only OK is added to the editor, so any command arriving here commits the edit.
		text = editor.getString();
		display.setCurrent(screen);
	}
}
