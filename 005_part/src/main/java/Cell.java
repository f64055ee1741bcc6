/*
 * Holds one editable value as text, draws it on a panel and edits it from key events. The setValue
 * overloads store the text, set its type and put the cursor cLoc at the end. keyDown inserts or
 * deletes at cLoc and filters characters by type. paint draws the box, the text cut to fit and the
 * cursor. When highlight is on, the next key replaces the whole value. Each change sets
 * needRedisplay and paint clears it.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.KeyEvent;

// Simple cell editor class

class Cell {
	/**
	 * Type codes. REAL and INT limit the keys accepted and paint checks them. LABEL and GRAYOUT
	 * accept any key, and GRAYOUT also covers the cell in light gray.
	 */
	public static final int REAL = 0;
	public static final int INT = 1;
	public static final int LABEL = 2;
	public static final int GRAYOUT = 3;

	boolean needRedisplay;
	
	boolean selected = false;
	boolean highlight = false;
	boolean locked = false;

	/**
	 * When true, select and highlight switch flag between 0 and 1 and take the text colour from
	 * flagColor.
	 */
	boolean selectsetflag = false;

	public boolean hidden = false;
	public boolean uppercase = false;
	public boolean lowercase = false;

	public boolean noHighlight = false;
	public boolean noCursor = false;
	public int flag = 0;
	public boolean cursorOn = true;
	public int maxchars = 50;
	public int type = REAL;

	public String valueString = "";

	Color bgColor;
	Color fgColor;
	Color txtColor;
	public Color flagColor[] = new Color[2];
	Color highlightColor;
	
	private Font cellFont;
	private FontMetrics fm;
	
	int width, height;
	
	/**
	 * Cursor index into valueString, from 0 to its length.
	 */
	int cLoc = 0;
	
	Panel thePanel;
		
	// Constructor 
	
	// Input panel, cell background, text foreground, highlight colour, cell width and height

	public Cell(Panel c,Color bg,Color fg,Color hc, int cw, int ch) {
		thePanel = c;

		bgColor = bg;
		fgColor = fg;
		txtColor = fg;

		// Flag 0 keeps the normal text colour and flag 1 shows red.
		flagColor[0] = txtColor;
		flagColor[1] = Color.red;

		highlightColor = hc;
		
		width = cw;
		height = ch;
		
		needRedisplay = true;
		cellFont = new Font("Monospaced",Font.PLAIN,12);
	}

	public void setValue(float init) {
		valueString = Float.toString(init);
		cLoc = valueString.length();
		type=REAL;
		needRedisplay = true;
	}

	public void setValue(int init) {
		valueString = Integer.toString(init);
		cLoc = valueString.length();
		type = INT;
		needRedisplay = true;
	}
	
	public void setFlag(int d) {
		flag = d;
	}
	
	public int getFlag() {
		return flag;
	}

	public void setValue(String init) {
		valueString = new String(init);
		cLoc = valueString.length();
		type = LABEL;
		needRedisplay = true;
	}
	
	public void setValue(int t,String init) {
		valueString = new String(init);
		cLoc = valueString.length();
		type = t;
		needRedisplay = true;
	}
	
	public String getValueString() {
		return valueString;
	}
	
	public void setValueString(String s) {
		valueString = new String(s);
		cLoc = valueString.length();
		needRedisplay = true;
	}

	/**
	 * Puts the cursor after the last character.
	 */
	public void select() {
		cLoc = valueString.length();
		selected = true;
		needRedisplay = true;

		if (selectsetflag) {
			flag++;
			if (flag >= 2) flag = 0;
			txtColor = flagColor[flag];
		}
	}
	
	/**
	 * Toggles only while selected. While it is on, the next typed key replaces the value instead
	 * of being inserted.
	 */
	public void highlight() {
		if (selected){
			highlight = !highlight;
			needRedisplay = true;
		}

		if (selectsetflag) {
			needRedisplay = true;
			flag++;
			if (flag >= 2) flag = 0;
			txtColor = flagColor[flag];
		}

	}
	
	public void deselect() {
		selected = false;
		highlight = false;
		needRedisplay = true;
		cursorOn = true;
		thePanel.repaint();
	}
	
	public void paint(Graphics g,int x, int y) {
		if (selected && highlight && !noHighlight){			
			g.setColor(highlightColor);
		}else{
			g.setColor(bgColor);
		}

		g.fillRect(x,y,width-1,height);
		
		g.setColor(fgColor);
		g.drawRect(x,y,width-1,height);

		fm = g.getFontMetrics(cellFont);
		int dy = fm.getHeight();
		
		if (valueString != null && !hidden) {
			g.setColor(txtColor);
			g.setFont(cellFont);

			if (valueString.length() > 0) {
				// The parse only checks the text. A REAL or INT value that does not parse is drawn
				// in red.
				switch (type){
				case (REAL):
					try{
						double dd = Double.valueOf(valueString).doubleValue();
					} catch(Exception e){
						g.setColor(Color.red);
					}
					break;
				case (INT):
					try {
						int dd = Integer.valueOf(valueString).intValue();						
					} catch(Exception e){
						g.setColor(Color.red);
					}
					break;
				case (LABEL):
					break;
				}

				// Truncate string to fit within cell
				int v = valueString.length();
				// Drops characters from the end until the rest fits in width. An empty prefix has
				// width 0, so the loop always ends.
				while(fm.stringWidth(valueString.substring(0,v)) > width) {
					v--;
				}
			
				g.drawString(valueString.substring(0,v),x+2,y+height/2+5);
			}
			
			if (selected && cursorOn && !highlight && !noCursor) {
				g.setColor(txtColor);
				// The cursor x is 2 plus the width of the text before cLoc, which matches the
				// text's 2-pixel inset. It is drawn only while inside the cell.
				int cX = 2 + fm.stringWidth(valueString.substring(0,cLoc));
				if (cX < width)
					g.drawLine(cX+x,y+height/2+6,cX+x,y+height/2+6-dy);
			
			}

		}

		// Drawn after the text, so the gray hides it.
		if (type == GRAYOUT) {
			g.setColor(Color.lightGray);
			g.fillRect(x+1,y+1,width-2,height-1);

		}

		needRedisplay = false;
	}

	public void keyDown(KeyEvent e) {
		// A locked cell ignores keys and is not marked for redisplay.
		if (locked) return;
		
		needRedisplay = true;
		char key;
		String oldVal = valueString;
		int len = valueString.length();
		
		switch(e.getKeyCode()) {
		case KeyEvent.VK_LEFT:
			cLoc--;
			if (cLoc < 0) cLoc = 0;
			thePanel.repaint();
			return;

		case KeyEvent.VK_RIGHT:
			cLoc++;
			if (cLoc > len) cLoc = len;
			thePanel.repaint();
			return;

		default:
			key = e.getKeyChar();
			if (len >= maxchars && key != KeyEvent.VK_BACK_SPACE&!highlight) return;
			
			if (uppercase) key = Character.toUpperCase(key);
			// If both flags are set, lowercase wins because it runs last.
			if (lowercase) key = Character.toLowerCase(key); 
	
			if (!highlight) {
				switch(key){
				case KeyEvent.VK_BACK_SPACE:
					// delete the character before cursor
					if (len > 0 && cLoc > 0) {
						// For example, "152" with cLoc 2 becomes "12" with cLoc 1.
						oldVal = oldVal.substring(0,cLoc-1) + oldVal.substring(cLoc);
						cLoc--;
					}
					break;
					
				default:
					if (type == INT && (key < '0' || key > '9')) return;
					if (type == REAL && (key < '0' || key > '9') && key != '+' && key != '-' && key != '.' && key != 'e' && key != 'E')
						return;
					
					// For example, "12" with cLoc 1 and key '5' becomes "152" with cLoc 2.
					oldVal = oldVal.substring(0,cLoc) + key + oldVal.substring(cLoc);
					cLoc++;
					break;
					
				}
			}else {
				// highlight == true
				switch (key){
				case KeyEvent.VK_BACK_SPACE:
					oldVal = "";
					cLoc = 0;
					highlight = false;
					break;
					
				default:
					if (type == INT && (key < '0' || key > '9')) return;
					if (type == REAL && (key < '0' || key > '9') && key != '+' && key != '-' && key != '.' && key != 'e' && key != 'E')
						return;
					
					// The typed key becomes the whole value and the cursor goes after it.
					oldVal = String.valueOf(key);
					cLoc = 1;
					highlight = false;
					break;
				}				
			}
			valueString = oldVal;
			thePanel.repaint();	
			return;
		}
	}
	
} // end of class Cell
