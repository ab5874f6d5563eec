/*
 * Holds a mutable name paired with an integer value.
 */
package unnamed;

/**
 * 
 * A name-value pair.
 *
 */
public final class NamedValue {
	public String name;
	public int value;
	
	public NamedValue(String name, int value) {
		this.name = name;
		this.value = value;
	}
	
}
