package unnamed;

/**
 * What the screen navigator lists: the entries of one EntryStore.
 */
public final class MenuModel {
	public EntryStore entries;

	public MenuModel(EntryStore entries) {
		this.entries = entries;
	}
}
