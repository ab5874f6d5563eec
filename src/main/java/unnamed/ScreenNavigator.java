package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Lists "new entry" and the stored entries by their text; choosing one opens it in an
 * EntryEditForm. It shows itself when created, and Back returns to parentScreen.
 */
public final class ScreenNavigator extends List implements CommandListener {
	private Display display;
	private Displayable parentScreen;
	private EntryStore entries;
	private Command backCommand = new Command(UiStrings.back, Command.BACK, 1);

	public ScreenNavigator(Display display, Displayable parentScreen, MenuModel menuModel) {
		super(UiStrings.navigatorTitle, List.IMPLICIT);
		this.display = display;
		this.parentScreen = parentScreen;
		this.entries = menuModel.entries;
		append(UiStrings.newEntry, null);
		for (int i = 0; i < entries.list.size(); i++) {
			append(((ConfigEntry) entries.list.elementAt(i)).text, null);
		}
		addCommand(backCommand);
		setCommandListener(this);
		display.setCurrent(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			display.setCurrent(parentScreen);
		} else if (getSelectedIndex() == 0) {
			new EntryEditForm(display, this, new ConfigEntry(), entries);
		} else {
			new EntryEditForm(display, this, (ConfigEntry) entries.list.elementAt(getSelectedIndex() - 1), null);
		}
	}
}
