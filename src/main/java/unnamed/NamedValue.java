package unnamed;

/**
 * 
 * A name-value pair.
 *
 */
public final class NamedValue {
	public String name;
	public int value;
	
	/**
	 * Stores both arguments unchanged, with no checks; the fields stay public and mutable.
	 */
	public NamedValue(String s, int i) {
		this.name = s;
		this.value = i;
	}
	
}
