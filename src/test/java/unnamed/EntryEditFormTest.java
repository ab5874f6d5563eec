/*
 * Drives the entry editor through the host. Each test opens the navigator from the log, picks New
 * entry or a stored entry, moves the focus with game actions, edits text items through their
 * TextBox and saves. It then checks the store, the entry and the log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.After;
import org.junit.Test;

public class EntryEditFormTest extends HostTest {
	/** Opens the navigator from the log and chooses its entry at index. */
	private static EntryEditForm open(int index) throws Exception {
		// The '3' key on the log opens the navigator; index 0 is New entry and index n is the nth
		// stored entry.
		app.log.keyPressed('3');
		ScreenNavigator navigator = (ScreenNavigator) waitFor(ScreenNavigator.class);
		navigator.setSelectedIndex(index, true);
		display.commandAction(List.SELECT_COMMAND, navigator);
		return (EntryEditForm) waitFor(EntryEditForm.class);
	}

	/** Edits the focused text item in its own editor. */
	private static void edit(String text) throws Exception {
		press(Canvas.FIRE);
		TextBox editor = (TextBox) waitFor(TextBox.class);
		editor.setString(text);
		command(editor, UiStrings.ok);
		waitFor(EntryEditForm.class);
	}

	@After
	public void backToLog() throws Exception {
		// Clears the last result so that a prefilled value from one test does not reach the next,
		// then returns to the log form.
		app.store.set(null);
		display.setCurrent(app.log.parentScreen);
		waitFor(Form.class);
	}

	@Test
	public void savesANewEntry() throws Exception {
		int count = app.entries.list.size();
		EntryEditForm form = open(0);
		command(form, UiStrings.save);
		// The pause gives any screen change time to happen; saving an untouched new entry must
		// leave the form current and add nothing.
		Thread.sleep(300);
		assertSame(form, display.getCurrent());
		assertEquals(count, app.entries.list.size());

		// Two steps down reach the item at index 2, the text item; two more reach the number saved
		// as firstValue.
		press(Canvas.DOWN);
		press(Canvas.DOWN);
		edit("Alpha");
		for (int i = 0; i < 2; i++)
			press(Canvas.DOWN);
		edit("7");
		command(form, UiStrings.save);
		assertEquals(ScreenNavigator.class, waitFor(ScreenNavigator.class).getClass());
		ConfigEntry entry = (ConfigEntry) app.entries.list.lastElement();
		assertEquals("Alpha", entry.text);
		assertEquals(7, entry.firstValue);
		// order is ten times the count before adding, and the log's last line is the text because
		// EntryStore.add logs it.
		assertEquals(count * 10, entry.order);
		assertEquals("Alpha", app.log.lines[app.log.lineCount - 1]);
	}

	@Test
	public void savesTheTextOfANewEntryInOptionMode() throws Exception {
		EntryEditForm form = open(0);
		press(Canvas.DOWN);
		// From the second item, two steps right select mode 2.
		press(Canvas.RIGHT);
		press(Canvas.RIGHT);
		press(Canvas.DOWN);
		edit("Beta");
		command(form, UiStrings.save);
		waitFor(ScreenNavigator.class);
		ConfigEntry entry = (ConfigEntry) app.entries.list.lastElement();
		assertEquals(2, entry.mode);
		assertEquals("Beta", entry.text);
	}

	@Test
	public void savesTheChosenOptionOfAnExistingEntry() throws Exception {
		ConfigEntry entry = new ConfigEntry();
		entry.kind = 2;
		entry.mode = 2;
		entry.text = ConfigEntry.optionNames[1];
		app.entries.add(entry);
		int count = app.entries.list.size();
		// Index count is the entry just added, since index 0 is New entry; its option item starts
		// on optionNames[1].
		EntryEditForm form = open(count);
		ChoiceGroup options = (ChoiceGroup) form.items.elementAt(2);
		assertEquals(1, options.selected);

		press(Canvas.DOWN);
		press(Canvas.DOWN);
		press(Canvas.RIGHT);
		Thread.sleep(300);
		command(form, UiStrings.save);
		waitFor(ScreenNavigator.class);
		assertEquals(ConfigEntry.optionNames[2], entry.text);
		// Saving an existing entry changes it in place without adding anything to the store.
		assertEquals(count, app.entries.list.size());
	}

	@Test
	public void prefillsANewEntryFromTheLastResult() throws Exception {
		ResultHolder result = new ResultHolder();
		result.value = "Last";
		app.store.set(result);
		EntryEditForm form = open(0);
		assertEquals("Last", ((BaseTextItem) form.items.elementAt(2)).getString());
	}
}
