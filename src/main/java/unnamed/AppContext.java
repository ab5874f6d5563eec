package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: holds the program's shared objects and shows the log form first.
 */
public final class AppContext extends MIDlet {
	private static AppContext instance;

	public Display display;
	/** The last result, a ResultHolder or ValueSource; empty until something sets it. */
	public final AtomicReference store = new AtomicReference();
	public final EntryStore entries = new EntryStore();
	public ScrollableTextItem log;

	public AppContext() {
		instance = this;
	}

	public static AppContext instance() {
		return instance;
	}

	protected void startApp() {
		display = Display.getDisplay(this);
		Form form = new Form(UiStrings.logTitle);
		log = new ScrollableTextItem(null, form.getWidth(), form.getHeight(), new MenuModel(entries));
		log.setDisplay(display, form);
		form.append(log);
		log.appendLine(UiStrings.startLine);
		display.setCurrent(form);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
