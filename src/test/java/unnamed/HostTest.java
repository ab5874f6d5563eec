package unnamed;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;

/**
 * Starts the program once in MicroEmulator's headless host and drives its screens.
 */
public abstract class HostTest {
	static AppContext app;
	static DisplayAccess display;

	@BeforeClass
	public static void startHost() throws Exception {
		if (app == null) {
			Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "unnamed.AppContext"});
			display = MIDletBridge.getMIDletAccess().getDisplayAccess();
			app = AppContext.instance();
		}
	}

	/** Waits until a screen of the given type is current, and returns the current screen. */
	static Displayable waitFor(Class type) throws InterruptedException {
		for (int i = 0; i < 50 && !type.isInstance(display.getCurrent()); i++)
			Thread.sleep(100);
		return display.getCurrent();
	}

	static int keyCode(int gameAction) {
		return DeviceFactory.getDevice().getInputMethod().getKeyCode(gameAction);
	}

	static void press(int gameAction) {
		display.keyPressed(keyCode(gameAction));
	}

	/** Gives the screen's command with that label to its listener, as the host's soft keys do. */
	static void command(Displayable screen, String label) throws Exception {
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		Vector commands = (Vector) getCommands.invoke(screen);
		for (int i = 0; i < commands.size(); i++) {
			Command c = (Command) commands.elementAt(i);
			if (c.getLabel().equals(label))
				display.commandAction(c, screen);
		}
	}
}
