/*
 * A panel that shows an editable grid of cells over a text table held in data, together with a
 * title, a footer, column and row labels, optional scroll buttons and a clear icon. Loading splits
 * data into fields and writes the window of rows lines that starts at line dataoffset into the
 * cells. Each repaint rebuilds data as head plus cells plus tail, so edits flow back into the
 * text. A background thread started during init steps the scroll position while a button is held
 * and blinks the cursor of the selected cell. Mouse clicks select cells, keys move the selection
 * and scroll at the edges, and Ctrl or Meta keys copy, cut and paste through the system clipboard.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;

/**
 * The panel listens to its own mouse, key and focus events and runs its own timer thread, so one
 * instance holds all selection, scroll and paint state.
 */
public class SpreadSheet extends
	Panel implements MouseListener,KeyListener,FocusListener,ClipboardOwner, Runnable
{

	public String title="";
	public String footer="";
	public String colLabels="";
	/**
	 * Full text behind the grid: fields are separated by a space, comma, tab, CR or LF, and CR or
	 * LF also ends a row; only up to rows lines from line dataoffset onward appear in cells.
	 */
	public String data="";

	/**
	 * Passed to Icon as the picture of the clear icon, with trashmask as its mask; SpreadSheetInit
	 * sizes the icon to 16 by 16.
	 */
	public String trashstring=
	"07000000088000007FF0000080080000FFF80000401000004010000055500000555000005550000055500000555000005550000055500000401000003FE0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";

	public String trashmask=
	"0000000007000000000000007FF00000000000003FE000003FE000002AA000002AA000002AA000002AA000002AA000002AA000002AA000003FE000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";

	/**
	 * Pixel size of each scroll button; mousePressed hit-tests against the same values, so painted
	 * buttons and clickable areas match.
	 */
	protected static final int bHeight   = 12;
	protected static final int bWidth    = 16;
	protected static final int bTopOff   = 0;

    protected static final Color ColorltGray         = new Color (0xdd, 0xdd, 0xdd);
    protected static final Color ColordarkGray       = new Color (0x66, 0x66, 0x66);
    protected static final Color ColordarkerGray     = new Color (0x44, 0x44, 0x44);
    protected static final Color ColorlessdarkGray   = new Color (0x88, 0x88, 0x88);
    /**
     * Turned on by scroller_control; when true, paint draws the two buttons and run() and the
     * mouse handlers move scroller_current.
     */
    public 	boolean scroller=false;
    /**
     * When true, clearCells empties locked cells as well.
     */
    public	boolean clearLocked=false;

    /**
     * Set in mousePressed and cleared in mouseReleased; run() scrolls one step per tick while
     * either is set.
     */
    boolean up_pressed=false;
    boolean down_pressed=false;
    /**
     * True between the keyPressed and keyReleased of Ctrl or Meta, which routes other keys to the
     * clipboard commands.
     */
    boolean meta_pressed=false;

    /**
     * Modes accepted by setCaseAt.
     */
    protected static final int BOTH=0;
    protected static final int UPPERCASE=1;
    protected static final int LOWERCASE=2;

    /**
     * Horizontal indent that centres the grid within ssWidth; update and paint recompute it, and
     * mousePressed subtracts it to find a column.
     */
    public int leftOffset;
    /**
     * Button positions recorded by paint and read by mousePressed, so they are zero until the
     * first paint with scroller on.
     */
    int up_left;
    int up_top;
    int down_left;
    int down_top;
    /**
     * Range of line offsets; setOffset copies scroller_current into dataoffset.
     */
    int scroller_lower=1;
    int scroller_current=1;
    int scroller_upper=1;
    /**
     * Counts ticks a scroll button has been held; once it passes 15, run() moves three times
     * incSiz per tick.
     */
    int warp=0;
    /**
     * Ticks since the cursor last toggled; with sleeptime 100 the toggle comes every 6 ticks,
     * about 600 ms.
     */
    int blink=0;

    public int incSiz=1;

	public int cellWidth = 70;
	public int cellSpace = 2;
	public int cellHeight = 20;
	/**
	 * -1 means getPreferredSize computes the size and stores it here.
	 */
	public int ssWidth = -1;
	public int ssHeight = -1;
	public int titleHeight = 30;
	public int footerHeight = 30;
	public int colLabelHeight = 20;
	public int rowLabelWidth = 30;
	/**
	 * -1 means no cell is selected; setCurrentValue and keyReleased do nothing then.
	 */
	public int selectedRow = -1;
	public int selectedColumn = -1;
	public Color bgColor = Color.white;
	public boolean border = true;
	public boolean bracket = false;
	public boolean rowLabel = true;
	public boolean trash = true;
	public boolean symbolLabel = false;
	public boolean symbolTitle = false;
	Icon trashIcon;
	private Clipboard clipboard;
	Font titleFont;
	Font inputFont;
	Font labelFont;
	public int sleeptime=100;
	volatile Thread loop;	// run() goes on while this is its thread
	/**
	 * Set on focus loss and cleared on focus gain; while set, run() neither scrolls nor blinks but
	 * keeps looping and sleeping.
	 */
	public boolean stopped=false;

	/**
	 * Off-screen image created on the first paint at the panel's size and reused afterwards.
	 */
	private Image buff_image = null;
	private Graphics bg;

	/**
	 * True makes update redraw everything through paint; false draws only cells flagged
	 * needRedisplay, directly onto the screen graphics.
	 */
	boolean fullUpdate=true;

    int rows,columns;
    /**
     * Lines of data skipped before the first shown row; paint adds it to each row label.
     */
    int dataoffset;
    Cell[][] cells;

    /**
     * Selected cell, or null; it receives key input and blinks.
     */
    Cell current=null;

	public SpreadSheet(String title,int rows, int columns) {
		SpreadSheetInit(title,rows,columns);
	}

	/**
	 * Non-positive sizes keep the defaults of 70 by 20.
	 */
	public SpreadSheet(String title,int rows, int columns, int cellWidth, int cellHeight) {
		if ( cellWidth > 0 ) { this.cellWidth = cellWidth; }
		if ( cellHeight > 0 ) { this.cellHeight = cellHeight; }
		SpreadSheetInit(title,rows,columns);
	}

	/**
	 * Non-positive panel sizes leave -1, so getPreferredSize computes them.
	 */
	public SpreadSheet(String title,int rows, int columns, int cellWidth, int cellHeight, int ssWidth, int ssHeight) {
		if ( cellWidth > 0 ) { this.cellWidth = cellWidth; }
		if ( cellHeight > 0 ) { this.cellHeight = cellHeight; }
		if ( ssWidth > 0 ) { this.ssWidth = ssWidth; }
		if ( ssHeight > 0 ) { this.ssHeight = ssHeight; }
		SpreadSheetInit(title,rows,columns);
	}

	/**
	 * Cell sizes must be set before this runs, because each Cell gets cellWidth and cellHeight
	 * when it is created. The timer thread starts here, and if the clipboard lookup throws,
	 * clipboard stays null.
	 */
	public void SpreadSheetInit(String title,int rows, int columns) {
		this.rows = rows;
		this.columns = columns;
		this.title = title;
		dataoffset=0;
		titleFont = new Font("Geneva", Font.BOLD, 12);
		labelFont = new Font("Geneva", Font.BOLD, 12);
		trashIcon = new Icon(trashstring,Color.black);
		trashIcon.Width = 16;
		trashIcon.Height = 16;
		trashIcon.setMask(trashmask,Color.white);
		cells = new Cell[this.rows][this.columns];
		for(int r = 0; r < this.rows; r++) {
			for(int c = 0; c < this.columns; c++) {
				cells[r][c] = new Cell(this,Color.white,Color.black,Color.lightGray,cellWidth,cellHeight);
			}
		}
		addMouseListener(this);
		addFocusListener(this);
		addKeyListener(this);
		setFocusTraversalKeysEnabled(false);	// Tab moves to the next cell
		start();
		try {
			clipboard = getToolkit().getSystemClipboard();
		} catch (Exception em ) {
			clipboard = null;
		}
	}

	/**
	 * Enables scrolling over lines lower..upper and moves to lower; it only repaints, so the cells
	 * keep their content until setOffset or a load runs.
	 */
	public void scroller_control(int lower,int upper) {
		scroller=true;
		scroller_lower=lower;
		scroller_current=scroller_lower;
		scroller_upper=upper;
		repaint();
	}

	public void focusGained(FocusEvent e) {
		stopped=false;
	}

	public void lostOwnership(Clipboard clipboard, Transferable contents) { }
	/**
	 * Acts only when a cell is selected: it marks the cell for redraw, deselects it and halts
	 * timer work so the cursor stops blinking; fullUpdate false lets update redraw just that cell.
	 */
	public void focusLost(FocusEvent e) {
		if ( current != null ) {
			current.needRedisplay=true;
			Deselect();
			fullUpdate=false;
			stopped=true;
			repaint();
		}
	}

	/**
	 * Creates the thread only if none exists, so repeated calls do not start a second loop.
	 */
	public void start() {
		if(loop == null) {
			loop = new Thread(this);
			loop.start();
			repaint();
		}
	}

	/**
	 * Clearing loop ends run()'s while test; the interrupt wakes the thread from sleep so it exits
	 * without waiting out sleeptime.
	 */
	public void stop() {
		if(loop != null && loop.isAlive()) {
			loop.interrupt();
		}
		loop = null;
	}

    /**
     * On each tick, a held scroll button moves scroller_current, clamps it and reloads the window
     * through setOffset; then the blink counter of the selected cell advances. With incSiz 1,
     * ticks 1 to 15 move one line each and every later tick moves three.
     */
    public void run()
    {
       while(loop == Thread.currentThread()) {
		  if(!stopped) {
			if ( (scroller) && (up_pressed) ) {
				warp++;
				if (warp>15)
					scroller_current-=3*incSiz;
				else
					scroller_current-=incSiz;
				if (scroller_current < scroller_lower) scroller_current=scroller_lower;
				fullUpdate=true;
				setOffset();
				repaint();
			} else 
			if ( (scroller) && (down_pressed) ) {
				warp++;
				if (warp>15)
					scroller_current+=3*incSiz;
				else
					scroller_current+=incSiz;
				if (scroller_current > scroller_upper) scroller_current=scroller_upper;
				fullUpdate=true;
				setOffset();
				repaint();
			}
			if ( current != null) {
				blink++;
				if ( blink > 5) {
					current.cursorOn = !current.cursorOn;
					current.needRedisplay = true;
					fullUpdate=false;
					repaint();
					blink=0;
				}
			}
		  }
          // An interrupt is swallowed here; the loop test alone decides whether the thread exits.
          try { Thread.sleep(sleeptime); } catch (InterruptedException e) { }
       }
    }


	/**
	 * No bounds check; r and c must lie inside the grid.
	 */
	public String getValueAt(int r,int c) {
		return cells[r][c].getValueString();
	}

	/**
	 * Does nothing without a selection; the three overloads differ only in the setValue form they
	 * call.
	 */
	public void setCurrentValue(float f) {
		if ( ( selectedRow == -1 ) || ( selectedColumn == -1 ) )  return;
		cells[selectedRow][selectedColumn].setValue(f);
		repaint();
	}

	public void setCurrentValue(int i) {
		if ( ( selectedRow == -1 ) || ( selectedColumn == -1 ) )  return;
		cells[selectedRow][selectedColumn].setValue(i);
		repaint();
	}

	public void setCurrentValue(int dec,String s) {
		if ( ( selectedRow == -1 ) || ( selectedColumn == -1 ) )  return;
		cells[selectedRow][selectedColumn].setValue(dec,s);
		repaint();
	}


	public void setValueAt(int r,int c,int dec,String s) {
		cells[r][c].setValue(dec,s);
		repaint();
	}

	public void setFlagAt(int r,int c,int f) {
		cells[r][c].setFlag(f);
		repaint();
	}

	public int getFlagAt(int r,int c) {
		return(cells[r][c].getFlag());
	}

	/**
	 * Both flags are cleared first, so BOTH or any other value leaves neither set.
	 */
	public void setCaseAt(int r,int c,int m) {
		cells[r][c].lowercase=false;
		cells[r][c].uppercase=false;
		if (m==UPPERCASE) 
			cells[r][c].uppercase=true;
		else 
		if (m==LOWERCASE) 
			cells[r][c].lowercase=true;
	}

	public void Lock(int r,int c) {
		cells[r][c].locked = true;
		repaint();
	}

	public void UnLock(int r,int c) {
		cells[r][c].locked = false;
		repaint();
	}

	public void setFlagOnSelect(int r,int c,boolean b) {
		cells[r][c].selectsetflag = b;
		repaint();
	}

	public void setNoHighlight(int r,int c,boolean b) {
		cells[r][c].noHighlight = b;
		repaint();
	}

	public void setNoCursor(int r,int c,boolean b) {
		cells[r][c].noCursor = b;
		repaint();
	}

	public void Hide(int r,int c) {
		cells[r][c].hidden = true;
		repaint();
	}

	public void Show(int r,int c) {
		cells[r][c].hidden = false;
		repaint();
	}

	/**
	 * Leaves selectedRow and selectedColumn as they are; keyReleased still needs current non-null
	 * to act.
	 */
	public void Deselect() {
		if ( current != null ) {
			current.deselect();
			current=null;
		}
	}

    public void setTypeAt(int r,int c,int t)
    {
		cells[r][c].type = t;
		repaint();
	}

    public void setMaxcharsAt(int r,int c,int mx)
    {
		cells[r][c].maxchars = mx;
		repaint();
	}


    public void setTextColorAt(int r,int c,Color col)
    {
		cells[r][c].txtColor = col;
		repaint();
	}

    /**
     * Scans data from its very start, ignoring dataoffset; each separator ends one field, so two
     * separators in a row count as an empty field. Example: data "1,2\n3" with r=1, c=0 passes '1'
     * and '2', and the final check returns "3".
     */
    public String getDataAt(int r,int c)
    {
        int row,col;
        String result="";
        row=col=0;
        for(int i=0;i < data.length();i++)
        {
            char ch = data.charAt(i);
            switch(ch)
            {
                case ' ':
                case ',':
                case  '\t':
                case '\n':
                case '\r':
                    // The match is tested before col moves, so the field just ended is compared at
                    // its own position.
                    if ((row==r)&&(col==c)) return result;
                    col++;
                    if ((ch=='\r')||(ch=='\n'))
                    {
                        row++;
                        col=0;
                    }
                    result="";
                    break;
                default:
                    result+=ch;
            }
        }
        if ((row==r)&&(col==c)) return result;	// the last value, with no separator after it
        return "";

    }
	
	/**
	 * Reloads the visible window from data starting at line scroller_current; values are stored as
	 * plain strings through setValueString, while loadCells parses with dec.
	 */
	public synchronized void setOffset() {	// not while update() rebuilds data from the cells

		dataoffset=scroller_current;

        int row=0,col=0;
        String substring="";
        int i=0;

		// Clearing first leaves cells empty when the window holds fewer fields; locked cells
		// survive unless clearLocked is set.
		clearCells();
		if ( data.length() > 0 ) {
	        int line=0;
			// Skips dataoffset lines; CR and LF each count as a line end, so every CRLF pair
			// counts as two.
			while((line < dataoffset)&&(i<data.length()))
			{
				char ch = data.charAt(i);
				if ((ch=='\r')||(ch=='\n'))
				{
					line++;
				}
				i++;
			}

	        // A separator stores the field and advances the column; a row ends at CR or LF or once
	        // columns are full, so extra fields wrap. With columns 2, "a b c\n" puts a and b in
	        // row 0 and c in row 1.
	        for(;(row<rows)&&(i<data.length());i++)
	        {
		        char ch = data.charAt(i);
		        switch(ch)
		        {
		            case ' ':
		            case ',':
		            case  '\t':
		            case '\n':
		            case '\r':
						cells[row][col].setValueString(substring);
                	    col++;
                    	if ((col>=columns)||(ch=='\r')||(ch=='\n'))
                    	{
                    	    row++;
                    	    col=0;
		                }
		                substring="";
		                break;
					default:
		                substring+=ch;
				}
			}

			 // Stores the last field when data does not end with a separator.
			 if ( substring != "" )
				cells[row][col].setValueString(substring);
		

			repaint();
		}
	}

    /**
     * Replaces data, sets the start of the scroll range to dataoffset and parses the window from
     * that line through setValue(dec, ...); scroller_upper keeps its old value.
     */
    public void loadCells(String data,int dec)
    {

        int row=0,col=0;
        String substring="";
        int i=0;

		clearCells();	// no rows of a longer data set stay behind
		this.data=data;
		scroller_lower=dataoffset;
		scroller_current=scroller_lower;
		

        int line=0;
		while((line < dataoffset)&&(i<this.data.length()))
		{
			char ch = this.data.charAt(i);
			if ((ch=='\r')||(ch=='\n'))
			{
				line++;
			}
			i++;
		}

        for(;(i<this.data.length())&&(row<rows)&&(i<this.data.length());i++)
        {
	        char ch = this.data.charAt(i); 
	        switch(ch)
	        {
	            case ' ':
	            case ',':
	            case  '\t':
	            case '\n':
	            case '\r':
	                cells[row][col].setValue(dec,substring);
	                col++;
	                if ((col>=columns)||(ch=='\r')||(ch=='\n'))
	                {
	                    row++;
	                    col=0;
		            }
		            substring="";
		            break;
				default:
		            substring+=ch;
			}
		}

		if ( substring != "" )
	        cells[row][col].setValue(dec,substring);


		repaint();
	}

	/**
	 * Same parse, but it writes from cell (starti, startj) onward and does not clear first, so
	 * cells outside the written area keep their values; starti and startj serve as the moving row
	 * and column.
	 */
	public void loadCells(int starti, int startj, String data,int dec) {

		String substring="";
		int i=0;

		this.data=data;
		scroller_lower=dataoffset;
		scroller_current=scroller_lower;


		int line=0;
		while((line < dataoffset)&&(i<this.data.length()))
		{
			char ch = this.data.charAt(i);
			if ((ch=='\r')||(ch=='\n'))
			{
				line++;
			}
			i++;
		}

		for(;(i<this.data.length())&&(starti<rows)&&(i<this.data.length());i++)
		{
			char ch = this.data.charAt(i);
			switch(ch)
			{
				case ' ':
				case ',':
				case  '\t':
				case '\n':
				case '\r':
					cells[starti][startj].setValue(dec,substring);
					startj++;
					if ((startj>=columns)||(ch=='\r')||(ch=='\n'))
					{
						starti++;
						startj=0;
					}
					substring="";
					break;
				default:
					substring+=ch;
			}
		}

		if ( substring != "" )
			cells[starti][startj].setValue(dec,substring);


		repaint();
	}



    /**
     * Returns the lines above the window, including their line ends, and is empty when dataoffset
     * is 0. With data "a\nb\nc\n" and dataoffset 1 it returns "a\n".
     */
    public String getHead() {
        if ( data.length() > 0 ) {
	        int i=0;
	        int line=0;
		    while((line < dataoffset)&&(i<data.length()))
		    {
			    char ch = data.charAt(i);
			    if ((ch=='\r')||(ch=='\n'))
			    {
				    line++;
			    }
			    i++;
		    }
		    return(data.substring(0,i));
        }
        return("");
    }
    
    /**
     * Returns the text after the first dataoffset+rows lines; with dataoffset 1 and rows 1,
     * "a\nb\nc\n" gives "c\n".
     */
    public String getTail() {
        if ( data.length() > 0 ) {
	        int i=0;
	        int line=0;
		    while((line < (dataoffset+rows))&&(i<data.length()))
		    {
			    char ch = data.charAt(i);
			    if ((ch=='\r')||(ch=='\n'))
			    {
				    line++;
			    }
			    i++;
		    }
		    return(data.substring(i));
        }
        return("");
    }
    
    /**
     * Serialises every cell with tabs between columns and a newline after each row, which update
     * places between head and tail.
     */
    public String getCells()
    {
        String result="";
        for(int row=0;row<rows;row++)
        {
            for(int col=0;col<columns;col++)
            {
                result+=cells[row][col].getValueString();
                if (col<(columns-1)) result+='\t';
            }
            result+='\n';
        }
        return result;

    }

	/**
	 * Empties every unlocked cell, or every cell when clearLocked is set.
	 */
	public void clearCells() {
	    for(int row=0;row<rows;row++)
	    {
	        for(int col=0;col<columns;col++)
	        {
				if ((!cells[row][col].locked)||(clearLocked))
	            	cells[row][col].setValueString("");
	        }
	    }
	}

	/**
	 * Replaces AWT's update so the panel is not cleared first; it is synchronized with setOffset
	 * so data is not rebuilt halfway through a reload.
	 */
	public synchronized void update(Graphics g) {

		int x;
		int y;
		boolean isDiff=false;

		// Zeroes the field itself, so later layout and hit tests also use a width of 0.
		if (!rowLabel) rowLabelWidth=0;

	   	// Example: columns 3, cellWidth 70, cellSpace 2 and rowLabelWidth 30 give 246, plus 24 for
	   	// the icons gives 270; with ssWidth 400 the indent is (400-270)/2 = 65.
	   	leftOffset = (columns*(cellWidth+cellSpace))+rowLabelWidth;
		if ( (scroller) || (trash) ) { // add in margins for icons
			leftOffset+=24;
		}
		leftOffset = (ssWidth-leftOffset)/2; 
		if ( leftOffset < 0 ) leftOffset=0; 


		// The partial path draws straight onto g, bypassing the buffer.
		if ( !fullUpdate ) {

			g.setFont(titleFont);
			for(int r = 0; r < rows; r++) {
				for(int c = 0; c < columns; c++) {
					if ( cells[r][c].needRedisplay ) {
						x = c*(cellWidth+cellSpace)+rowLabelWidth;
						y = r*(cellHeight+cellSpace)+titleHeight+colLabelHeight;
						cells[r][c].paint(g, leftOffset+x, y);
						isDiff=true;
					}
				}
			}

			// Data is rebuilt only when at least one cell was redrawn, which is how typed values
			// reach data.
			if ( isDiff ) {
		   		data = getHead()+getCells()+getTail();
			}

		} else {
	   		// Rebuilding before painting keeps data, getDataAt and getTail in step with edited
	   		// cells.
	   		data = getHead()+getCells()+getTail();
			paint(g);
			fullUpdate=false;
		}

	}

	/**
	 * Draws the whole panel into buff_image, then copies it to g with one drawImage.
	 */
	public void paint(Graphics g) {

		// Initialise
		int x=0;
		int y=0;
		int w;
		int h;

		myString mys;

			Dimension d = getSize();

			if ( buff_image == null ) {
				buff_image = createImage(d.width,d.height);
			}

		    if (!rowLabel) rowLabelWidth=0;
		    leftOffset = (columns*(cellWidth+cellSpace))+rowLabelWidth;
			if ( (scroller) || (trash) ) { // add in margins for icons
				leftOffset+=24;
			}
			leftOffset = (ssWidth-leftOffset)/2; 
			if ( leftOffset < 0 ) leftOffset=0; 

			// A new graphics context is created on each paint and disposed at the end.
			bg = buff_image.getGraphics();

			bg.setColor(bgColor);
        	bg.fillRect(0, 0, d.width, d.height);
   
		if ( title.length() > 0 ) {
			bg.setFont(titleFont);
			bg.setColor(Color.black);

			if ( symbolTitle ) {
				mys = new myString();
				w = mys.StringWidth(bg,title);
				mys.DrawString(bg,title,(d.width-w)/2,12);
			} else {
				w = bg.getFontMetrics().stringWidth(title);
	    		bg.drawString(title, (d.width-w)/2, 12);
			}
		}

		if ( footer.length() > 0 ) {
			bg.setFont(titleFont);
			bg.setColor(Color.black);
			w = bg.getFontMetrics().stringWidth(footer);
	    	bg.drawString(footer, (d.width-w)/2, d.height-20);
		}

		// Labels are split on comma or tab; extra tokens are ignored and missing ones leave
		// columns unlabeled.
		if ( colLabels.length() > 0 ) {
			bg.setFont(labelFont);
			bg.setColor(Color.black);
			StringTokenizer st = new StringTokenizer(colLabels,",\t");
			for(int c = 0; ((c < columns)&&(st.hasMoreTokens()) ); c++) {
				String s=st.nextToken();

				if ( symbolLabel ) {
					mys = new myString();
					w = mys.StringWidth(bg,s);
					mys.DrawString(bg,s,leftOffset+rowLabelWidth+c*(cellWidth+cellSpace)+(cellWidth-w)/2,colLabelHeight+(titleHeight-(4*cellSpace)));
				} else {
					w = bg.getFontMetrics().stringWidth(s);
	    		 	bg.drawString(s, leftOffset+rowLabelWidth+c*(cellWidth+cellSpace)+(cellWidth-w)/2, colLabelHeight+(titleHeight-cellSpace));
				}
			}
		}

		if ( border ) {
			bg.setColor(Color.lightGray);
			bg.drawRect(0, titleHeight, d.width-1, d.height-titleHeight-1);
			bg.setColor(this.getBackground());
			bg.draw3DRect(0, titleHeight, d.width, d.height-titleHeight, false);
		}


		if ( bracket ) {
			bg.setColor(Color.black);
			x=0;
			w= columns*(cellWidth+cellSpace)+(leftOffset*2)-3;
			if ( scroller ) w+=16;
			if ( rowLabel ) w+=rowLabelWidth;
			y=titleHeight;
			h=(rows*(cellHeight+cellSpace))+(2*colLabelHeight)-3;

			bg.drawRect(x, y, w, h);
			bg.setColor(Color.white);
			bg.drawLine(x+10, y,w-10,y);
			bg.drawLine(x+10, y+h,w-10,y+h);
		}

	

		// The icon sits right of the last column beside the last row; mousePressed hit-tests the
		// Xloc and Yloc set here.
		if ( trash ) { // Trash
			trashIcon.Xloc = leftOffset+rowLabelWidth+(columns*(cellWidth+cellSpace))+8;
			trashIcon.Yloc = titleHeight+colLabelHeight+((rows-1)*(cellHeight+cellSpace));
			trashIcon.drawIcon(bg);
		}


		int fontHeight = bg.getFontMetrics(labelFont).getHeight();
		for(int r = 0; r < rows; r++) {
			y = r*(cellHeight+cellSpace)+colLabelHeight+titleHeight;
			if (rowLabel) {
				// The label shows r+dataoffset, the data line number rather than the grid row.
				String rl=String.valueOf(r+dataoffset);

				bg.setFont(labelFont);
				bg.setColor(Color.black);

				x = bg.getFontMetrics().stringWidth(rl);
				bg.drawString(rl,leftOffset+rowLabelWidth-x-cellSpace*2,(y+cellHeight)-(cellHeight-fontHeight)/2-cellSpace);
			}

			for(int c = 0; c < columns; c++) {
				x = c*(cellWidth+cellSpace)+rowLabelWidth;
				if ( cells[r][c] != null ) {
					cells[r][c].paint(bg, leftOffset+x, y);
				}
			}
		}


		// Scroller
        if(scroller)
        {

			// The buttons stack beside the first row: greyed at the limit, dark while pressed, and
			// plain otherwise.
			up_top=titleHeight+colLabelHeight;
			down_top=up_top+bHeight+2;
            up_left=leftOffset+rowLabelWidth+(columns*(cellWidth+cellSpace))+8;
            down_left=up_left;

            if (scroller_current == scroller_lower ) 
            {
                bg.setColor(ColorltGray);
                bg.fillRoundRect(up_left, up_top, bWidth, bHeight, 7, 7);
                bg.setColor(ColorlessdarkGray);
                bg.drawRoundRect(up_left, up_top, bWidth, bHeight, 7, 7);
                // Five lines widen downward, which draws an upward triangle; the down button's
                // loop narrows instead.
                for (int i = 0; i < 5; i++)
                    bg.drawLine(up_left + bWidth / 2 - i,
                                up_top + i + 4,
                                up_left + bWidth / 2 + i,
                                up_top + i + 4);

            }
            else if (up_pressed ) 
            {
                bg.setColor(ColordarkGray);
                bg.fillRoundRect(up_left, up_top, bWidth, bHeight, 7, 7);
                bg.setColor(Color.black );
                bg.drawRoundRect(up_left, up_top, bWidth, bHeight, 7, 7);
                bg.setColor(Color.white);
                for (int i = 0; i < 5; i++)
                    bg.drawLine(up_left + bWidth / 2 - i,
                                up_top + i + 4,
                                up_left + bWidth / 2 + i,
                                up_top + i + 4);
            }
            else
            {
                bg.setColor(ColorltGray);
                bg.fillRoundRect(up_left, up_top, bWidth, bHeight, 7, 7);
                bg.setColor(Color.black);
                bg.drawRoundRect(up_left, up_top, bWidth, bHeight, 7, 7);
                for (int i = 0; i < 5; i++)
                    bg.drawLine(up_left + bWidth / 2 - i,
                                up_top + i + 4,
                                up_left + bWidth / 2 + i,
                                up_top + i + 4);
            }

            if (scroller_current == scroller_upper) 
            {
                bg.setColor(ColorltGray);
                bg.fillRoundRect(down_left, down_top, bWidth, bHeight, 7, 7);
                bg.setColor(ColorlessdarkGray);
                bg.drawRoundRect(down_left, down_top, bWidth, bHeight, 7, 7);
                for (int i = 0; i < 5; i++)
                    bg.drawLine(down_left + bWidth / 2 + i - 4,
                                down_top + i + 4,
                                down_left + bWidth / 2 - i + 4,
                                down_top + i + 4);
            }
            else if (down_pressed ) 
            {
                bg.setColor(ColordarkGray);
                bg.fillRoundRect(down_left, down_top, bWidth, bHeight, 7, 7);
                bg.setColor(Color.black);
                bg.drawRoundRect(down_left, down_top, bWidth, bHeight, 7, 7);
                bg.setColor(Color.white);
                for (int i = 0; i < 5; i++)
                    bg.drawLine(down_left + bWidth / 2 + i - 4,
                                down_top + i + 4,
                                down_left + bWidth / 2 - i + 4,
                                down_top + i + 4);
            }
            else
            {
                bg.setColor(ColorltGray);
                bg.fillRoundRect(down_left, down_top, bWidth, bHeight, 7, 7);
                bg.setColor(Color.black);
                bg.drawRoundRect(down_left, down_top, bWidth, bHeight, 7, 7);
                for (int i = 0; i < 5; i++)
                    bg.drawLine(down_left + bWidth / 2 + i - 4,
                                down_top + i + 4,
                                down_left + bWidth / 2 - i + 4,
                                down_top + i + 4);
            }


        }

		g.drawImage(buff_image,0,0,this);	
		bg.dispose();

	}

	public void mouseClicked(MouseEvent e) {
	}
	
	public void mouseEntered(MouseEvent e) {
	}
	
	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Resetting warp makes the next hold start at the slow step.
	 */
	public void mouseReleased(MouseEvent e) {
		if ( (scroller) ) {
			warp=0;
			if (up_pressed) { // Up
				up_pressed=false;
			} else if (down_pressed) { // Down
				down_pressed=false;
			}
			fullUpdate=true;
			repaint();
		}
	}

	/**
	 * Handles scroll buttons, the clear icon and cell selection in that order; a press outside the
	 * grid clears the selection.
	 */
	public void mousePressed(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();

		if ( (scroller) ) {
			// A button registers only when not already at its limit, and strict comparisons leave
			// out its edge pixels.
			if ((scroller_current > scroller_lower) && (x > up_left ) && (x < up_left + bWidth )
				&& (y > up_top ) && (y < up_top + bHeight ) )
				up_pressed=true; // Up
			else if ((scroller_current < scroller_upper) && (x > down_left ) && (x < down_left + bWidth )
				&& (y > down_top ) && (y < down_top + bHeight ) )
				down_pressed=true; // Down
		}



		// The clear icon resets data to one tab-newline line with dataoffset 1, so that line
		// becomes the head and the visible window starts empty; with scroller on, the range
		// becomes 1 to 100.
		if ( (trash) && 
			(x > trashIcon.Xloc ) && ( x < trashIcon.Xloc+trashIcon.Width) && 
			(y > trashIcon.Yloc ) && ( y <  (trashIcon.Yloc + trashIcon.Height)) ) {

			selectedRow=-1;
			selectedColumn=-1;
			if ( current != null ) {
				current.deselect();
				current=null;
			}
			clearCells();
			data="\t\n";
			dataoffset=1;
			title="";
			footer="";
			if (scroller)
				scroller_control(1,100);

			fullUpdate=true;
			repaint();
		}

		// Deselect if clicked outside selection
		if ( (current != null ) && ( (y < (titleHeight+colLabelHeight) ) || (x < rowLabelWidth) )) {
			selectedRow=-1;
			selectedColumn=-1;
			current.deselect();
			current=null;
			return;
		}


		// Example: with colLabelHeight 20, titleHeight 30 and step 22, y=60 gives row 0 and y=45
		// gives -1.
		selectedRow=Math.floorDiv(y-colLabelHeight-titleHeight,cellHeight+cellSpace);	// above or left of the cells: -1
		selectedColumn=Math.floorDiv(x-leftOffset-rowLabelWidth,cellWidth+cellSpace);
		
		if ( ( selectedRow >= 0 ) && ( selectedColumn >= 0 ) && ( selectedRow < rows ) && ( selectedColumn < columns) ) {
			  Cell cell=cells[selectedRow][selectedColumn];
			  // A second press on the same cell calls highlight, which copy and cut require.
			  if ( cell == current ) {
				current.highlight();
			  } else {
				  if ( current!= null)
					  current.deselect();
				current=cell;
				current.select();
			  }
			// Focus is taken so key events come to this panel.
			requestFocus();
			fullUpdate=true;
			repaint();
		} else {
			selectedRow=-1;
			selectedColumn=-1;
			if ( current != null ) {
				current.deselect();
				current=null;
			}
		}
	}

	public void keyTyped(KeyEvent e) {}

	public void keyPressed(KeyEvent e) {
		int code = e.getKeyCode();
		if ((code == KeyEvent.VK_CONTROL ) || (code == KeyEvent.VK_META ))
			meta_pressed=true;
	}

	/**
	 * Keys act on release and only while a cell is selected.
	 */
	public void keyReleased(KeyEvent e) {

		if ( ( selectedRow == -1 ) || ( selectedColumn == -1 ) || (current == null) )  return;

		int code = e.getKeyCode();
		char ch = e.getKeyChar();

		// Up on the top row keeps the row and scrolls the data one line instead.
		if ( code == KeyEvent.VK_UP ) {
			current.deselect();
			current=null;
			selectedRow--;
			if ( selectedRow < 0 ) {
				selectedRow=0;  
				scroller_current--;
				if (scroller_current < scroller_lower ) {	scroller_current= scroller_lower; }
				fullUpdate=true;
				setOffset();
			}
			current=cells[selectedRow][selectedColumn];
			current.select();
			repaint();

		} else if ( (code == KeyEvent.VK_DOWN) ) {
			current.deselect();
			current=null;
			selectedRow++;
			if (selectedRow >= rows  ) {			
				selectedRow=rows-1;
				scroller_current++;
				if (scroller_current > scroller_upper ) {	scroller_current = scroller_upper; }
				fullUpdate=true;
				setOffset();
			}
			current=cells[selectedRow][selectedColumn];
			current.select();
			repaint();

		} else if ((code == KeyEvent.VK_CONTROL ) || (code == KeyEvent.VK_META )) {
			meta_pressed=false;
		} else if (meta_pressed) {
			switch (ch) {
			case 3:			//ctrl-C
			case 'c':
			case 'C':
				if ( current.highlight ) { // only when highlighted
	             	StringSelection contents = new StringSelection(current.valueString);
					clipboard.setContents(contents, this);
				}
				repaint();
				break;
			case 22:		//ctrl-V
			case 'v':
			case 'V':
				{
					Transferable contents =
					clipboard.getContents(this);
					if (contents == null) break;
					try {
						if (contents.isDataFlavorSupported(
								DataFlavor.stringFlavor)){
							String text = (String)(contents.getTransferData(DataFlavor.stringFlavor));
							if ( current.highlight ) { // only when highlighted
								current.setValueString(text);
								repaint();
							} else {
								String v = current.getValueString();
								// Without a highlight, the pasted text is inserted at the cursor
								// position cLoc.
								current.setValueString(v.substring(0,current.cLoc)+text+v.substring(current.cLoc));
								repaint();
							}

						}
					} catch (Exception ep) { }
				}
				break;
			case 24:		//ctrl-X
			case 'x':
			case 'X':
				if ( current.highlight ) { // only when highlighted
	             	StringSelection contents = new StringSelection(current.valueString);
					clipboard.setContents(contents, this);
					current.setValueString("");
				}
				repaint();
				break;
			}
		
		} else {
			// Tab and Enter move one cell right, wrapping to the next row; past the last row the
			// data scrolls one line. With columns 3, a Tab at (0,2) moves to (1,0).
			switch (ch) {
			case '\t':
			case '\r':
			case '\n':
				current.deselect();
				current=null;
				selectedColumn++;
				if (selectedColumn >= columns) {
					selectedColumn=0;
					selectedRow++;
					if (selectedRow >= rows) {			
						selectedRow=rows-1;
						scroller_current++;
						if (scroller_current > scroller_upper) {	scroller_current = scroller_upper; }
						fullUpdate=true;
						setOffset();
					}
				};
				current=cells[selectedRow][selectedColumn];
				current.select();
				repaint();
				break;
			default:
				// Every other key goes to the selected cell to edit.
				cells[selectedRow][selectedColumn].keyDown(e);
				break;
			}
		}
	}

	/**
	 * The computed size is stored in ssWidth and ssHeight so that update centres the grid against
	 * it. Example: columns 3, cell 70 and space 2 with rowLabelWidth 30 give 216+60+24 = 300.
	 */
	public Dimension getPreferredSize() {
		Dimension d = new Dimension();
		if ( ssWidth != -1 ) {
				d.width = ssWidth;
		} else {
				d.width = (columns*(cellWidth+cellSpace))+(2*rowLabelWidth)+1+16+7;
				ssWidth=d.width; 
		}
		if ( ssHeight != -1 ) {
				d.height = ssHeight;
		} else {
				d.height = (rows*(cellHeight+cellSpace))+titleHeight+(2*colLabelHeight)+footerHeight;
				ssHeight=d.height;
		}
		return d;
	}



}
