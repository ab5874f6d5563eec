/*
 * Paints a title and a vertical stack of Renderable items on a canvas, and keeps one item focused
 * and scrolled into view. keyPressed turns UP and DOWN into a new focus through itemAt and
 * showItem, hands other game actions to the focused item, then repaints. paint sums item heights
 * to find where the focused item lies and adjusts scrollY to match. Save and Back arrive through
 * commandAction: subclasses supply save, and Back puts previous back on the display given at
 * construction.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A screen that paints its title and its Renderable items top to bottom. UP/DOWN move the
 * focus, other keys go to the focused item. Save calls save(), Back returns to previous.
 */
public class BaseScreen extends Canvas implements CommandListener {
	public Vector items = new Vector();
	public Displayable previous;
	private Display display;
	private String title;
	private int focus = 0, scrollY = 0;
	private Command saveCommand = new Command(UiStrings.save, Command.OK, 1);
	private Command backCommand = new Command(UiStrings.back, Command.BACK, 2);

	public BaseScreen(Display display, Displayable previous, String title) {
		this.display = display;
		this.previous = previous;
		this.title = title;
		addCommand(saveCommand);
		addCommand(backCommand);
		setCommandListener(this);
	}

	public final void show(Display display) {
		display.setCurrent(this);
	}

	public final void dismiss() {
		display.setCurrent(previous);
	}

	/** The item at index, which is brought into range: -1 gives the first item. */
	public final Object itemAt(int index) {
		// Brings the index into 0..size-1, so with 3 items -1 gives item 0 and 3 gives item 2;
		// with no items the bound is -1 and elementAt throws.
		return items.elementAt(index < 0 ? 0 : (index >= items.size() ? items.size() - 1 : index));
	}

	/** Focuses the item; the next paint scrolls it into view. */
	public final void showItem(Object item) {
		focus = items.indexOf(item);
	}

	public void save() {
	}

	public void commandAction(Command c, Displayable d) {
		if (c == saveCommand)
			save();
		else
			dismiss();
	}

	protected void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);
		// At the first item UP asks for index -1, which itemAt turns into 0, so the focus stays
		// put; DOWN at the last item works the same way.
		if (action == UP || action == DOWN)
			showItem(itemAt(action == UP ? focus - 1 : focus + 1));
		else
			((Renderable) itemAt(focus)).isKeyHandled(action);
		repaint();
	}

	protected void paint(Graphics g) {
		int w = getWidth(), h = getHeight();
		Font titleFont = FontCache.getFont(true, FontCache.titleFontSize);
		g.setColor(Palette.getColor(2));
		g.fillRect(0, 0, w, h);
		g.setColor(Palette.getColor(20));
		g.setFont(titleFont);
		g.drawString(title, 2, 0, Graphics.LEFT | Graphics.TOP);
		int top = titleFont.getHeight() + 2, focusTop = 0, focusBottom = 0;
		// Sums heights up to the focused item: with items 30 tall and focus 3, focusTop is 90 and
		// focusBottom 120.
		for (int i = 0, y = 0; i <= focus; i++) {
			focusTop = y;
			y = focusBottom = y + ((Renderable) items.elementAt(i)).getItemHeight();
		}
		// Scrolls up to the focused item's top, or down just enough to show its bottom: with 80
		// pixels below the title and scrollY 0, a bottom of 120 gives scrollY 40.
		if (focusTop < scrollY)
			scrollY = focusTop;
		else if (focusBottom - scrollY > h - top)
			scrollY = focusBottom - (h - top);
		g.clipRect(0, top, w, h - top);
		g.translate(0, top - scrollY);
		for (int i = 0; i < items.size(); i++) {
			Renderable item = (Renderable) items.elementAt(i);
			int itemHeight = item.getItemHeight();
			if (i == focus) {
				g.setColor(Palette.getColor(3));
				g.fillRect(0, 0, w, itemHeight);
			}
			item.paintItems(g, w, i == focus);
			g.translate(0, itemHeight);
		}
		// Undoes every translation so the origin is back at 0,0 when paint returns.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
	}

	/** Paints an item's caption with its value below; items that do are itemHeight() tall. */
	static void paintItem(Graphics g, String caption, String value) {
		Font captionFont = FontCache.getFont(true, FontCache.captionFontSize);
		g.setColor(Palette.getColor(20));
		g.setFont(captionFont);
		g.drawString(caption, 2, 0, Graphics.LEFT | Graphics.TOP);
		g.setFont(FontCache.getFont(false, FontCache.itemFontSize));
		g.drawString(value, 2, captionFont.getHeight(), Graphics.LEFT | Graphics.TOP);
	}

	static int itemHeight() {
		return FontCache.getFont(true, FontCache.captionFontSize).getHeight()
			+ FontCache.getFont(false, FontCache.itemFontSize).getHeight() + 2;
	}
}
