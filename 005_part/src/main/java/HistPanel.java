/*
 * Draws a histogram of the Histogram target's data through an offscreen image. Each paint
 * refreshes target's data and calls calcHist, which sorts the values into nBins classes in freq
 * and rounds mxfreq for the axis scale. Then it draws the bars and the axes. Dragging the mouse
 * left or right lowers or raises nBins by one per event. While the button is down, the class count
 * shows, along with details of the bar under the pointer. nBins 0 means no count has been chosen
 * yet.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

class HistPanel extends Panel implements MouseListener, MouseMotionListener 
{

	Histogram target;
	/**
	 * LEFT and RIGHT are the pixel margins around the plot. BARMAX is the height of the tallest
	 * bar, and BINMAX is the size of freq and the cap on the class count.
	 */
	protected static final int NONE=-1,LEFT=60,RIGHT=40,DATAMAX=100,BINMAX=200,BARMAX=250;	
	
	protected int bottom,leftFlag,rightFlag;
	double bWidth;

	public boolean relativeFlag = false;

	public boolean pressedFlag = false;
	public boolean dragFlag = false;
	int pressedX,pressedY;

	int freq[] = new int[BINMAX];

	int mxfreq = 0;
	
	int bMax = BINMAX;
	int nBins = 0;
	int lastX,n,hFont;
	
	private Image
		buff_image = null;
	private Graphics
	bg;
	private eval num = new eval();
	private Font f = null;
	private FontMetrics fm;
	
public HistPanel(Histogram t)
	{
		super();

		target = t;

		setBackground(target.BckColor);

		addMouseMotionListener(this);
		addMouseListener(this);
	}
/**
 * Each drag event changes nBins by one, kept within 1 to bMax. lastX is set only here, so the
 * first event of a drag compares against where the last drag ended (0 at first).
 */
public void mouseDragged(MouseEvent e) {
	
	pressedFlag=false;
	dragFlag = true;
	
	int nowX = e.getX();
	if (nowX < lastX) {
		nBins--;

	if(nBins < 1) nBins = 1;
		repaint();
	}else {
		nBins++;
		if (nBins > bMax) nBins = bMax;
		repaint();
	}
	lastX = nowX;
}

public void mouseMoved(MouseEvent e) { 
}
public void mouseEntered(MouseEvent e) { }
public void mouseExited(MouseEvent e) { }
public void mousePressed(MouseEvent e) 
{
	pressedFlag=true;
	pressedX = e.getX();
	pressedY = e.getY();
	repaint();

}

public void mouseReleased(MouseEvent e) 
{
	pressedFlag=false;
	dragFlag = false;
	repaint();


}
public void mouseClicked(MouseEvent e) { }

/**
 * Calls paint without clearing first, since paint fills the whole offscreen image.
 */
public void update (Graphics g)
	{		paint(g);	}
	
	/**
	 * Makes the next calcHist choose the default class count again.
	 */
	public void reset() {
			nBins = 0;
	
	}

	public void paint(Graphics g)
	{
	    target.updateData();
	    
		// The image, font metrics and bottom line are made once, from the panel size at the first
		// paint. The bar baseline sits at 5/6 of the height.
		if(buff_image == null){
			buff_image = createImage(getSize().width,getSize().height);
			
			bottom = 5*getSize().height/6;
			
			if (f==null)	f = new Font("Geneva", Font.PLAIN, 10);
	
			fm = g.getFontMetrics(f);
			hFont = fm.getHeight();

		}
		bg = buff_image.getGraphics();

		bg.setFont(f);

		bg.setColor(target.BckColor);
		bg.fillRect(0,0,getSize().width,getSize().height);

	    if(target.n >0) {
	    	calcHist();

			bg.setColor(target.PltColor);
			// Integer division makes the plot width an exact multiple of the bar width. For
			// example, a width of 500 with 7 classes gives 400/7=57, so w=399.
			int w = ((getSize().width-RIGHT-LEFT)/nBins)*nBins;
			bg.fillRect(LEFT,bottom-BARMAX,w+1,BARMAX);

				int bw = (getSize().width - RIGHT - LEFT)/nBins;
				for (int b=0;b<nBins;b++){
					// Scaled so that mxfreq reaches BARMAX. mxfreq is at least 4 whenever there is
					// data, so this never divides by zero.
					int bar = BARMAX*freq[b]/mxfreq;
					bg.setColor(target.BarColor);
					bg.fillRect(LEFT+bw*b,bottom-bar,bw,bar);
					bg.setColor(Color.black);
					bg.drawRect(LEFT+bw*b,bottom-bar,bw,bar);
				}
				if (pressedFlag||dragFlag)
					drawNbin(bg);
				if (pressedFlag) {
					drawBinInfo(bg);
				}
				drawAxis(bg);
		}else {
					bg.setColor(Color.black);
					String noData = "No Data!";
					int s = fm.stringWidth(noData);

					bg.drawString(noData,getSize().width/2-s/2,getSize().height/2-hFont/2);
		}

		target.tc.drawPageBorder(bg,getSize().width,getSize().height);
	    g.drawImage(buff_image,0,0,this);
	    bg.dispose();
	}
    public void calcHist() {
		// The default count is half the distinct values, capped by BINMAX.
		bMax = target.distinctValues;
		if (bMax > BINMAX) bMax = BINMAX;
		if (nBins == 0) nBins = bMax/2;

		if (nBins < 1) nBins = 1;
			
		double mx = target.max;
		long lmx = (long)mx;
		int digits = 0;
		
		// Counts the decimal places of max. For example, 2.5 becomes 25 with digits 1.
		while (mx-lmx != 0) {
			mx *= 10;
			lmx = (long)mx;
			digits++;
		}
		// The range ends one unit of max's last decimal above max, which keeps max inside it. For
		// example, max 2.5 with min 0 and 5 classes gives (2.6-0)/5=0.52.
		bWidth = ((lmx+1)*Math.pow((double)10,(double)-digits)-target.min)/(double)nBins;
		
		for (int b = 0; b < nBins; b++)
			freq[b] = 0;
				
		int b = 0;
		// b only moves forward, so the counts are right only when dd is in ascending order. A
		// value below the current class falls into the last class.
		for (int i = 0; i < target.n; i++) {
			while (b < nBins && !((target.dd[i] >= target.min+b*bWidth) && (target.dd[i] < target.min+(b+1)*bWidth)))
				b++;
			freq[Math.min(b, nBins-1)]++;	// the maximum belongs in the last class
		}

		mxfreq = 0;
	    for (b=0;b<nBins;b++)
	    	if (freq[b] > mxfreq) 
	    		mxfreq = freq[b];

	    // Rounds mxfreq up to a multiple of 4 so the quarter tick labels are whole numbers. For
	    // example, 5 becomes 6 and then 8, while 7 becomes 8.
	    if (mxfreq%2 != 0) mxfreq++;
	    if ((mxfreq/2)%2 != 0) mxfreq += 2;
	
	    if (relativeFlag)
	    	if (100*mxfreq/n > 100) mxfreq = n;

 	}
 	public void drawNbin(Graphics g) {
 		
 		String t = "Number of classes = " + nBins;
        int w = fm.stringWidth(t);
        int hFont = fm.getHeight();

			g.setColor(Color.white);
			g.fillRect((getSize().width/2-(w+hFont)/2),bottom-BARMAX-hFont,w+hFont,2*hFont);
		    g.setColor(Color.black);
			g.drawRect((getSize().width/2-(w+hFont)/2),bottom-BARMAX-hFont,w+hFont,2*hFont);
			g.drawString(t,(getSize().width-w)/2,bottom-BARMAX+4);
	
	}
	public void drawBinInfo(Graphics g) {
		// The box's x is centred 80 pixels left of the panel middle, and it sits at the top of the
		// bar area.
		int x = getSize().width/2-80;
		int y = bottom-BARMAX;
		int bw = (getSize().width - RIGHT - LEFT)/nBins;
		String f;
		num.precision = 3;

		for (int b=0;b<nBins;b++){
			int bar = BARMAX*freq[b]/mxfreq;
			
			// A hit needs the press strictly inside the bar's column and between its top and the
			// baseline. Only the first matching class is shown.
			if ((pressedX > LEFT+bw*b) && (pressedX < LEFT+(bw*b)+bw) &&
					  (pressedY > bottom-bar) && (pressedY < bottom )) {
				String u = "Upper bound class #" + (b+1) + " = " + num.format(target.min + (b+1)*bWidth);
				int ww = fm.stringWidth(u);
				String l = "Lower bound class #" + (b+1) + " = " + num.format(target.min + (b)*bWidth);
				if (fm.stringWidth(l) > ww)
					ww = fm.stringWidth(l); 
			
				g.setColor(Color.white);
				g.fillRect(x-10,y-15,(ww+20),62);
				g.setColor(Color.black);
				g.drawRect(x-10,bottom-BARMAX-15,(ww+20),62);
				if (relativeFlag)
					f = "Relative Freq. = " + 100*freq[b]/n + "%";
				else
					f = "Frequency = " + freq[b];

				g.drawString(f,x,y);
				g.drawString(l,x,y+20);
				g.drawString(u,x,y+40);
				return;
			}
		}


	}
	public void drawAxis(Graphics g) {
		String s;
		FontMetrics fm = g.getFontMetrics(f);
		int
			msgHeight = fm.getHeight();
			
		g.setColor(Color.black);
        int w = ((getSize().width-RIGHT-LEFT)/nBins)*nBins;
		g.drawLine(LEFT,bottom,LEFT+w,bottom);
		g.drawLine(LEFT,bottom-BARMAX,LEFT,bottom);
		
		g.drawLine(LEFT-4,bottom-BARMAX,LEFT,bottom-BARMAX);
		g.drawLine(LEFT-4,bottom-BARMAX/2,LEFT,bottom-BARMAX/2);
		g.drawLine(LEFT-4,bottom-(3*BARMAX/4),LEFT,bottom-(3*BARMAX/4));
		g.drawLine(LEFT-4,bottom-(BARMAX/4),LEFT,bottom-(BARMAX/4));
		g.drawLine(LEFT-4,bottom,LEFT,bottom);

		int cX2 = LEFT-6;

		int cY2 = bottom+msgHeight/2-2;

		num.precision = 0;
		num.fmt = 'f';

		s = "FREQUENCY";
		// Writes FREQUENCY one letter per line, centred vertically near the left edge.
		for (int i = 0; i < 9; i++) {
			w = fm.stringWidth(s.substring(i, i + 1));
			g.drawString(s.substring(i, i + 1), 18 - w / 2, (getSize().height - (9 * msgHeight)) / 2 + i * msgHeight);			
		}
	
		if (relativeFlag)
			s = num.format(100*mxfreq/n) + "%";
		else
			s = num.format(mxfreq);
		
		g.drawString(s,cX2-fm.stringWidth(s),cY2-BARMAX);
		
		if (relativeFlag)
			s = num.format(100*3*mxfreq/(4*n)) + "%";
		else
			s = num.format(3*mxfreq/4);
		g.drawString(s,cX2-fm.stringWidth(s),cY2-BARMAX/4-BARMAX/2);
		if (relativeFlag)
			s = num.format(100*mxfreq/(2*n)) + "%";
		else s = num.format(mxfreq/2);
		
		g.drawString(s,cX2-fm.stringWidth(s),cY2-BARMAX/2);

		if (relativeFlag)
			s = num.format(100*mxfreq/(4*n)) + "%";
		else s = num.format(mxfreq/4); 
	
		g.drawString(s,cX2-fm.stringWidth(s),cY2-BARMAX/4);
		if (relativeFlag) s = "0%"; else s = "0";
		g.drawString(s,cX2-fm.stringWidth(s),cY2);

		int bw = (getSize().width - RIGHT - LEFT)/nBins;
		int iy = 1;

		// label only every iy-th class boundary so that at most about 7 labels are shown
		if (nBins > 7) {
				// For example, with 20 classes iy goes 1, 2, 3 and stops at 20/3=6, so every third
				// boundary is labelled.
				while (nBins/iy > 7) {
					iy++;
				}
		}
		num.fmt = 'g';
		num.precision = 2;

		// b runs up to nBins so the right edge of the last class also gets a tick.
		for (int b=0;b<=nBins;b++) {
			if (b%iy==0) {
				int xp = LEFT+b*bw;
				g.drawLine(LEFT+b*bw,bottom+1,LEFT+b*bw,bottom+4);

					String z = num.format(target.min + (b)*bWidth);
					w = fm.stringWidth(z);
					g.drawString(z,xp-w/2,bottom+18);
			}	
		}

	}

} // end of class HistPanel
