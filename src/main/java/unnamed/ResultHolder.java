package unnamed;

/**
 * A result as kept in AppContext.store: its text and where it came from.
 */
public final class ResultHolder {
	public String value;
	public ValueSource source;
}
