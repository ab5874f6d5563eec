package unnamed;

import java.util.Vector;

/**
 * The program's entries, in the order they were added. Each added entry is written to the log.
 */
public final class EntryStore {
	public Vector list = new Vector();

	public void add(ConfigEntry entry) {
		list.addElement(entry);
		AppContext.instance().log.appendLine(entry.text);
	}
}
