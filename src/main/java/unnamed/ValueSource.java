package unnamed;

/**
 * Something that gives a value as text.
 */
public interface ValueSource {
	String value();
}
