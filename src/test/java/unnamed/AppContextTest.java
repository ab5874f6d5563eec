/*
 * Checks that startup leaves a Form current whose first item is the log, with the start line as
 * its first line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class AppContextTest extends HostTest {
	@Test
	public void startsOnTheLogForm() throws Exception {
		Form form = (Form) waitFor(Form.class);
		assertTrue(form.get(0) instanceof ScrollableTextItem);
		assertEquals(UiStrings.startLine, ((ScrollableTextItem) form.get(0)).lines[0]);
	}
}
