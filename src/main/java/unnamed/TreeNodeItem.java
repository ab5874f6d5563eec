package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TreeNodeItem implements Renderable {
	public TreeNode node;
	public Vector children;
	private NodeOwner owner;
	public boolean selected, expanded;
	
	private boolean pendingUpdate = false;
    public Settings settings = Settings.getInstance();
	
	public TreeNodeItem(TreeNode node, NodeOwner owner, boolean expanded) {
		this.node = node;
		this.owner = owner;
		this.expanded = expanded;
	}
	
	/**
	 * A null node has height 0. A negative node.height means unmeasured and is replaced by the
	 * font height. Opened or editable nodes are at least one icon tile tall.
	 */
	public final int getItemHeight() {
		if (node == null)
			return 0;
		if (node.height < 0)
			node.height = getFont().getHeight();
		if (node.opened || node.editable) {  // Enough room for opened/closed icon
			int iconHeight = ((TileSheet) IconSet.getInstance()).tileHeight;
			if (node.height < iconHeight)
				return iconHeight;
		}
		return node.height;
	}

    private static Font getFont() {
        return FontCache.getFont(false, FontCache.itemFontSize);
    }
	
	
	public final int getWidthHint() {
		return -1;
	}
	
	public final int getBackgroundColor() {
		return Palette.getColor(settings.highlightSelection ? (selected ? 3 : 2) : 2);
	}
	
	public final int getIndexValue() {
		return this.node.getIndex();
	}
	
	public final boolean isFocusable() {
		return true;
	}
	
	public final boolean isKeyHandled(int keyCode) {
		return false;
	}
	
	public final void paintItems(Graphics g, int contentWidth, boolean isSelected) {
		// Every translate below is undone at the end against these saved values.
		final int initialTranslateX = g.getTranslateX();
		final int initialTranslateY = g.getTranslateY();
		
		g.translate(2, 0);
		
		// With no children nothing is painted; a repaint is scheduled instead.
		if (children == null) {  // Header is being painted without children
			RepaintScheduler.getInstance().schedule(this, owner.getView());
			g.translate(-2, 0);
			return;
		}
		
		int numRows = children.size();
		for (int i = 0; i < numRows; i++) {
			ListRow row = (ListRow) children.elementAt(i);
			if (row.isEmpty()) break;
			int rowHeight = row.getRowHeight();
			int top = g.getClipY();
			// Rows outside the clip are not painted, but the translation still moves on by
			// rowHeight so later rows keep their positions.
			if (top >  rowHeight || top + g.getClipHeight() <= 0) {  // The children are not visible (not calling them will improve performance)
			} else {

				int drawingOffset = 0;
				if (!settings.hideNodeIcons) {
					if (i == 0 && !node.isLeaf() && !node.noToggle) {
						// Paint the open/closed icon
						if (node.opened)
							IconSet.getInstance().drawTile(g, 39, 0, 0);
						else
							IconSet.getInstance().drawTile(g, 32, 0, 0);
						// 23 pixels are reserved for the toggle icon and passed to the row as its
						// offset.
						drawingOffset += 23;
						if (node.collapsed && numRows > 1) {  // Is there a hidden child?
							IconSet.getInstance().drawTile(g, 22, 0, 0);  // Paint icon indicating that there are hidden children
						}
					} else {
						if (node.collapsed && numRows > 1) {  // Is there a hidden child?
							IconSet.getInstance().drawTile(g, 22, 0, 0);  // Paint icon indicating that there are hidden children
							// This marker shifts the row right by 8 pixels through translate, not
							// through drawingOffset.
							g.translate(8, 0);
						}
					}
				} else {
					if (node.collapsed && numRows > 1) {  // Is there a hidden child?
						IconSet.getInstance().drawTile(g, 22, 0, 0);  // Paint icon indicating that there are hidden children
						g.translate(8, 0);
					}
				}
				row.paintRow(g, drawingOffset, isSelected);
			}
			
			g.translate(0, rowHeight);  // Move down to paint the next row
			
			// A collapsed node paints only its first row, which matches the height from
			// updateHeight.
			if (node.collapsed)
				break;  // Don't paint the hidden children
		}
		
		g.translate(initialTranslateX - g.getTranslateX(), initialTranslateY - g.getTranslateY());  // Restore translation back to when we started
		
		if (node.editable) {  // Node can be edited
			int x = g.getClipX() + g.getClipWidth();
			// Right-aligns the edit icon: its left edge is the clip's right edge minus the tile
			// width minus 19 pixels.
			IconSet.getInstance().drawTile(g, 54,x - ((TileSheet) IconSet.getInstance()).tileWidth - 3 - 16, 0);
		}
		
	}
	
	public final void toggleExpanded() {
		node.collapsed = !node.collapsed;
		updateHeight();  // Compute new node height
		// pendingUpdate is set by a deferred setChildren; toggling flushes it with one scheduled
		// repaint.
		if (pendingUpdate) {
			pendingUpdate = false;
			RepaintScheduler.getInstance().schedule(this, owner.getView());
		}
	}
	
	private byte retryCounter;
	public final void setChildren(Vector children, boolean immediate) {
		this.children = children;
		updateHeight();
		pendingUpdate = !immediate;
		// Only redraw if the children were set immediately, the node is collapsed, or on every 16th deferred update
		if (!immediate && !node.collapsed && --retryCounter >= 0) return;
		retryCounter = 15;
		owner.refresh();
	}
	
	private void updateHeight() {
		int nodeHeight = 0;
		// Children must already be set.
		int numRows = children.size();
		for (int i = 0; i < numRows; i++) {
			nodeHeight += ((ListRow) children.elementAt(i)).getRowHeight();
			if (node.collapsed)
				break;  // Don't count the collapsed children
		}
		node.height = nodeHeight;
	}
	
	/**
	 * Links come grouped by scheme in this order, not in text order. Returns null, not an empty
	 * Vector, when none are found.
	 */
	public final Vector findLinks() {
		Vector links = new Vector();
		String text = node.text;
		collectLinks(text, "http://", links);
		collectLinks(text, "https://", links);
		collectLinks(text, "tel:", links);
		collectLinks(text, "mailto:", links);
		collectLinks(text, "ftp://", links);
		collectLinks(text, "native:", links);
		if (links.size() == 0) return null;
		return links;
	}

	private static void collectLinks(String text, String proto, Vector links) {
		int currentPos = 0, textLen = text.length();
		while (currentPos < textLen) {
			int linkPos = text.indexOf(proto, currentPos);
			if (linkPos >= 0) {
				currentPos = linkPos;
				while (currentPos < textLen) {
					char next = text.charAt(currentPos);
					if (next == ' ' || next == '\t' || next == '\r' || next == '\n' || next == 0xA0 || next == ')') {
						break;
					} else
						currentPos++;
				}
				links.addElement(text.substring(linkPos, currentPos));
			} else
				break;
		}
	}
	
	public final String getTimestampText() {
		// 86400000 ms is 24 hours. Older entries show the date, newer ones the time.
		return (Clock.now() - node.timestamp > 86400000L)
			? node.getDateText() : node.getTimeText();
	}
	
	public final void toggleSelected() {
		this.selected = !selected;
		// Update indicator
		RepaintScheduler.getInstance().schedule(this, owner.getView());
	}
}
