import java.awt.Canvas;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

//-----------------------------------------------------//
//      class PTabCanvas                               //
//-----------------------------------------------------//

//----
// a row of folder tabs over the pages of a CardLayout panel: one tab a page,
// named as its card; pressing a tab shows that page
//----
class PTabCanvas extends Canvas {

	CardLayout card;
	Panel cp;
	Color tabColor, selColor, lineColor, pageColor;
	/**
	 * Each name must equal the name of a card added to cp, since show() looks the card up by that
	 * name.
	 */
	Vector<String> pages = new Vector<String>();
	int selected = 0;	// the page shown: the first at start, unless init() shows another
	Font f = new Font("SansSerif", Font.BOLD, 11);

	public PTabCanvas(CardLayout card, Panel cp, Color tabColor, Color selColor, Color lineColor, Color pageColor) {
		this.card = card;
		this.cp = cp;
		this.tabColor = tabColor;
		this.selColor = selColor;
		this.lineColor = lineColor;
		this.pageColor = pageColor;
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// Only x decides the tab; any y inside the canvas counts.
				int i = tabAt(e.getX());
				if (i >= 0) {
					selected = i;
					PTabCanvas.this.card.show(PTabCanvas.this.cp, pages.elementAt(i));
					repaint();
				}
			}
		});
	}

	public void addPage(String name) {
		pages.addElement(name);
		repaint();
	}

	// the left edge of tab i; tabAt(x) the tab under x, -1 if none
	int tabLeft(int i, FontMetrics fm) {
		int x = 4;
		for (int k = 0; k < i; k++)
			x += fm.stringWidth(pages.elementAt(k)) + 20;
		return x;
	}

	int tabAt(int x) {
		FontMetrics fm = getFontMetrics(f);
		for (int i = 0; i < pages.size(); i++)
			if (x >= tabLeft(i, fm) && x < tabLeft(i + 1, fm)) return i;
		return -1;
	}

	// a page's left, right and bottom edges, so that tabs and page read as one folder
	public void drawPageBorder(Graphics g, int w, int h) {
		g.setColor(lineColor);
		g.drawLine(0, 0, 0, h - 1);
		g.drawLine(w - 1, 0, w - 1, h - 1);
		g.drawLine(0, h - 1, w - 1, h - 1);
	}

	/**
	 * paint fills the whole canvas, so update skips the clearing.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		int w = getSize().width, h = getSize().height;
		g.setFont(f);
		FontMetrics fm = g.getFontMetrics(f);
		g.setColor(pageColor);
		g.fillRect(0, 0, w, h);
		g.setColor(lineColor);
		g.drawLine(0, h - 1, w - 1, h - 1);
		g.drawLine(0, 0, 0, h - 1);
		g.drawLine(w - 1, 0, w - 1, h - 1);
		for (int i = 0; i < pages.size(); i++) {
			// The selected tab starts at y 2 instead of 5, so it stands 3 px taller; each tab ends
			// 2 px before the next.
			int x0 = tabLeft(i, fm), x1 = tabLeft(i + 1, fm) - 2, top = i == selected ? 2 : 5;
			g.setColor(i == selected ? selColor : tabColor);
			g.fillRect(x0, top, x1 - x0, h - top);
			g.setColor(lineColor);
			g.drawLine(x0, h - 1, x0, top);
			g.drawLine(x0, top, x1, top);
			g.drawLine(x1, top, x1, h - 1);
			if (i == selected) {
				g.setColor(selColor);
				// Redrawing the bottom line in selColor opens the selected tab into the page
				// below.
				g.drawLine(x0 + 1, h - 1, x1 - 1, h - 1);
			}
			g.setColor(lineColor);
			// The label sits 10 px in from the tab's left edge, which is half of the 20 px added
			// in tabLeft.
			g.drawString(pages.elementAt(i), x0 + 10, h - 6);
		}
	}

	public Dimension getPreferredSize() {
		// The height is fixed at 24 px; the width is whatever the layout gives.
		return new Dimension(getSize().width, 24);
	}
}
