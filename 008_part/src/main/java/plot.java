/*
 * Maps data values linearly, or on a base-10 log scale, onto a pixel rectangle inside a larger box
 * and draws curves, markers, axes, tic marks, numeric tic labels and text labels with AWT
 * Graphics. The constructor fixes the outer box and derives the inner plot area from fixed
 * margins. Callers set the public ranges, flags and colors before drawing. The plotting methods
 * and mapX/mapY recompute the shared slope and offset fields from the current ranges each time
 * they run. Every drawing method sets its own clip on the Graphics and leaves it set afterwards.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class plot{
	/**
	 * Outer box exactly as passed to the constructor; the label methods clip to it.
	 */
	int top;
	int left;
	int width;
	int height;
	/**
	 * Inner plot area in pixels; yTop is above yBottom on screen, so yTop < yBottom.
	 */
	public int xLeft;
	public int xRight;
	public int yTop;
	public int yBottom;
	/**
	 * Tic count per axis, counting both ends; at 1 or less no tics and no axis numbers are drawn,
	 * and only an odd count gets a middle number.
	 */
	public int xtic = 3;
	public int ytic = 3;
	/**
	 * Tic length in pixels, also used to widen clips and offset number positions.
	 */
	public int ticsiz = 5;
	/**
	 * Significant digits passed to round2sigfig for the axis numbers.
	 */
	public int AXISNUMSIGFIG = 4;
	/**
	 * When true, round2sigfig never switches to exponent form.
	 */
	public boolean FONLY = false;
	public boolean FILLPLOT = true;
	public boolean connectPts = true;
	public boolean Xlog10Scale = false;
	public boolean Ylog10Scale = false;
	public boolean showGrid = false;
	/**
	 * Data ranges mapped onto the plot edges; min and max must differ, and on a log axis both must
	 * be positive.
	 */
	public double xmin, xmax;
	public double ymin, ymax;
	/**
	 * An empty label makes pDrawAxisNumbers print the rounded numeric value instead.
	 */
	public String xminLabel="";
	public String xmidLabel="";
	public String xmaxLabel="";
	public String yminLabel="";
	public String ymidLabel="";
	public String ymaxLabel="";
	/**
	 * Slope and offset of pixel = m*v + b, where v is the value or its log10; rewritten by every
	 * pDrawPlot call and by mapX/mapY.
	 */
	public double mx, bx;
	public double my, by;
	public String xLabel="";
	public String yLabel="";
	public String title="";
	public Color bckColor = Color.white;
	public Color pltColor = Color.white;
	public Color symColor = Color.black;
	public Color lineColor = Color.black;
	public Color axisColor = Color.black;
	public Color labelColor = Color.black;
	/**
	 * Selects the axis style in pDrawAxis and the label layout in the number and label methods.
	 */
	int pType = XYPLOT;
		protected final static int XYPLOT = 0;
		protected final static int BOXPLOT = 1;
		protected final static int ARROWPLOT = 2;
	/**
	 * Marker drawn at each point; NONE suppresses markers entirely.
	 */
	int dSymbol = POINT;
		protected final static int NONE = -1;
		protected final static int POINT = 0;
		protected final static int DOT = 1;
		protected final static int PLUS = 2;
		protected final static int SQUARE = 3;
		/**
		 * ln(10), used to turn Math.log results into log10.
		 */
		protected final static double ln10 = 2.302585093;

/**
 * Margins of 120 left, 30 right, 10 top and 50 bottom leave room for numbers and labels;
 * plot(0,0,400,300) gives xLeft 120, xRight 370, yTop 10, yBottom 250.
 */
public plot(int xposition, int yposition, int plotwidth, int plotheight){
		top = yposition;
		left = xposition;
		width = plotwidth;
		height = plotheight;
		xLeft = xposition + 120;
		xRight = xposition + plotwidth - 30;
		yTop = yposition + 10;
		yBottom = yposition + plotheight - 50;
}

public void pSetClip(Graphics g,int x, int y, int width, int height){
		g.setClip(x, y, width, height);
}

/**
 * Fills first so the borders stay visible, then draws an outer frame and two frames inset by 2 and
 * 3 pixels, leaving a one-pixel gap.
 */
public void pDrawBox(Graphics g, int x, int y, int width, int height, Color colorOut, Color colorIn){
		g.setColor(colorIn);
		g.fillRect(x, y, width, height);
		g.setColor(colorOut);
		g.drawRect(x, y, width, height);
		g.drawRect(x+2, y+2, width-4, height-4);
		g.drawRect(x+3, y+3, width-6, height-6);
}

/**
 * Each case widens the clip beyond the plot area by roughly the marker's reach, so a marker
 * centred on an edge is not cut off.
 */
public void pDrawSymbol(Graphics g, int xs, int ys){

		g.setColor(symColor);
		switch(dSymbol){
			case POINT:
				g.setClip(xLeft,yTop,xRight-xLeft+2,yBottom-yTop+2);
				g.drawLine(xs,ys,xs,ys);
				break;
			case DOT:
				g.setClip(xLeft-2,yTop-2,xRight-xLeft+6,yBottom-yTop+6);
				g.fillOval(xs-2,ys-2,4,4);
				break;
			case PLUS:
				g.setClip(xLeft-1,yTop-1,xRight-xLeft+4,yBottom-yTop+4);
				g.drawLine(xs-1,ys,xs+1,ys);
				g.drawLine(xs,ys-1,xs,ys+1);
				break;
			case SQUARE:
				g.setClip(xLeft-1,yTop-1,xRight-xLeft+4,yBottom-yTop+4);
				g.drawLine(xs-1,ys-1,xs+1,ys-1);
				g.drawLine(xs-1,ys+1,xs+1,ys+1);
				g.drawLine(xs-1,ys-1,xs-1,ys+1);
				g.drawLine(xs+1,ys-1,xs+1,ys+1);
				break;
		}

}
// Draws a single segment from (x1,y1) to (x2,y2)
public void pDrawPlot(Graphics g, double x1, double y1, double x2, double y2){
		// Packs the two endpoints into arrays and reuses the general routine with numpts 2.
		double[] xplt = new double[2];
		double[] yplt = new double[2];
		xplt[0]=x1;
		xplt[1]=x2;
		yplt[0]=y1;
		yplt[1]=y2;
		pDrawPlot(g,xplt,yplt,2);
}
// Points are placed at x = xplt1, xplt1+1, xplt1+2, ...
public void pDrawPlot(Graphics g, double xplt1, double[] yplt, int numpts){

		int k,xp,yp;
		int xplast,yplast;
		double xlog,ylog;

		// With xmin 0, xmax 10, xLeft 120 and xRight 370: mx = 250/10 = 25 and bx = 120, so x = 4
		// lands at pixel 220.
		if (Xlog10Scale){
			mx = (xRight - xLeft)/(Math.log(xmax)/ln10 - Math.log(xmin)/ln10);
			bx = xLeft - Math.log(xmin)/ln10*mx;
		}else{
			mx = (xRight - xLeft)/(xmax - xmin);
			bx = xLeft - xmin*mx;
		}
		// The slope is negative because larger values must move up the screen; with ymin 0, ymax
		// 100, yTop 10 and yBottom 250, my = -2.4 and by = 250, so y = 50 maps to 130.
		if (Ylog10Scale){
			my = (yTop-yBottom)/(Math.log(ymax)/ln10 - Math.log(ymin)/ln10);
			by = yBottom - Math.log(ymin)/ln10*my;
		}else{
			my = (yTop - yBottom)/(ymax - ymin);
			by = yBottom - ymin*my;
		}

		g.setClip(xLeft-1,yTop,xRight-xLeft+2,yBottom-yTop+1);
		// Lines are drawn before markers so the markers sit on top; a single point gets no line.
		if (connectPts && numpts>1){
			if (Xlog10Scale)xlog=mx*Math.log(xplt1)/ln10; else xlog = mx*xplt1;
			// The int cast truncates toward zero rather than rounding.
			xplast = (int) (xlog+bx);
			if (Ylog10Scale)ylog=my*Math.log(yplt[0])/ln10; else ylog = my*yplt[0];
			yplast = (int) (ylog+by);
			g.setColor(lineColor);
			for (k=1; k<numpts; k++){
				if (Xlog10Scale)xlog=mx*Math.log(xplt1+k)/ln10; else xlog = mx*(xplt1+k);
				xp = (int) (xlog + bx);
				if (Ylog10Scale) ylog=my*Math.log(yplt[k])/ln10; else ylog = my*yplt[k];
				yp = (int) (ylog + by);
				// A segment is skipped only when both endpoints have negative x, or both have
				// negative y; otherwise it is drawn and the clip trims it.
				if ((xplast>=0)||(xp>=0))
					if ((yplast>=0)||(yp>=0))g.drawLine(xplast,yplast,xp,yp);
				xplast = xp;
				yplast = yp;
			}
      	}
		// A marker is drawn only when both of its pixel coordinates are non-negative.
		if(dSymbol !=NONE)
			for (k=0; k<numpts; k++){
					if (Xlog10Scale) xp = (int) (mx*Math.log(xplt1+k)/ln10+bx);
					else xp = (int) (mx*(xplt1+k)+bx);
					if (Ylog10Scale) yp = (int) (my*Math.log(yplt[k])/ln10+by);
					else yp = (int) (my*yplt[k]+by);
					if ((xp>=0)&&(yp>=0)) pDrawSymbol(g, xp, yp);
			}
}
/**
 * Same as the evenly spaced version, but takes each x from xplt[k]; both arrays need at least
 * numpts entries.
 */
public void pDrawPlot(Graphics g, double[] xplt, double[] yplt, int numpts){

		int k,xp,yp;
		int xplast,yplast;
		double xlog,ylog;

		if (Xlog10Scale){
			mx = (xRight - xLeft)/(Math.log(xmax)/ln10 - Math.log(xmin)/ln10);
			bx = xLeft - Math.log(xmin)/ln10*mx;
		}else{
			mx = (xRight - xLeft)/(xmax - xmin);
			bx = xLeft - xmin*mx;
		}
		if (Ylog10Scale){
			my = (yTop-yBottom)/(Math.log(ymax)/ln10 - Math.log(ymin)/ln10);
			by = yBottom - Math.log(ymin)/ln10*my;
		}else{
			my = (yTop - yBottom)/(ymax - ymin);
			by = yBottom - ymin*my;
		}

		// The clip covers the plot area including its right and bottom edge pixels.
		g.setClip(xLeft,yTop,xRight-xLeft+1,yBottom-yTop+1);
		if (connectPts && numpts>1){
			if (Xlog10Scale)xlog=mx*Math.log(xplt[0])/ln10; else xlog = mx*xplt[0];
			// Both branches yield the same pixel; the log branch just reuses xlog.
			if (Xlog10Scale) xplast = (int) (xlog+bx); else xplast = (int) (mx*xplt[0]+bx);
			if (Ylog10Scale)ylog=my*Math.log(yplt[0])/ln10; else ylog = my*yplt[0];
			if (Ylog10Scale) yplast = (int) (ylog+by); else yplast = (int) (my*yplt[0]+by);
			g.setColor(lineColor);
			for (k=1; k<numpts; k++){
				if (Xlog10Scale)xlog=mx*Math.log(xplt[k])/ln10; else xlog = mx*xplt[k];
				if (Xlog10Scale) xp = (int) (xlog + bx);else xp = (int) (mx*xplt[k]+bx);
				if (Ylog10Scale) ylog=my*Math.log(yplt[k])/ln10; else ylog = my*yplt[k];
				if (Ylog10Scale) yp = (int) (ylog + by); else yp = (int) (my*yplt[k]+by);
				if ((xplast>=0)||(xp>=0))
					if ((yplast>=0)||(yp>=0))g.drawLine(xplast,yplast,xp,yp);
				xplast = xp;
				yplast = yp;
			}
      	}
		if(dSymbol !=NONE)
			for (k=0; k<numpts; k++){
					if (Xlog10Scale) xp = (int) (mx*Math.log(xplt[k])/ln10+bx);
					else xp = (int) (mx*xplt[k]+bx);
					if (Ylog10Scale) yp = (int) (my*Math.log(yplt[k])/ln10+by);
					else yp = (int) (my*yplt[k]+by);
					if ((xp>=0)&&(yp>=0)) pDrawSymbol(g, xp, yp);
			}
}

public void pDrawAxis(Graphics g){
		int k;
		int xp,yp;

		// The background is filled before the clip is narrowed, so it is not limited by the clip
		// set below.
		if(FILLPLOT){
			g.setColor(pltColor);
			g.fillRect(xLeft, yTop, xRight-xLeft+1,yBottom-yTop+1);
		}
		g.setColor(axisColor);
		// The clip extends by ticsiz left and below so outward tics stay visible.
		g.setClip(xLeft-ticsiz, yTop, xRight - xLeft+2+2*ticsiz,yBottom-yTop+2+ticsiz);
		switch (pType) {
			// Draws stacked lines forming a small arrowhead at the top of the y axis and at the
			// right end of the x axis, then falls through to draw the ordinary XY axes.
			case ARROWPLOT:
				g.drawLine(xLeft-1,yTop+1,xLeft+1,yTop+1);
				g.drawLine(xLeft-2,yTop+2,xLeft+2,yTop+2);
				g.drawLine(xLeft-3,yTop+3,xLeft+3,yTop+3);
				g.drawLine(xLeft-4,yTop+4,xLeft+4,yTop+4);
				g.drawLine(xLeft-5,yTop+5,xLeft+5,yTop+5);
				g.drawLine(xRight-1,yBottom-1,xRight-1,yBottom+1);
				g.drawLine(xRight-2,yBottom-2,xRight-2,yBottom+2);
				g.drawLine(xRight-3,yBottom-3,xRight-3,yBottom+3);
				g.drawLine(xRight-4,yBottom-4,xRight-4,yBottom+4);
				g.drawLine(xRight-5,yBottom-5,xRight-5,yBottom+5);
				// go to case 0
			case XYPLOT:
				g.drawLine(xLeft,yTop,xLeft,yBottom);
				g.drawLine(xLeft,yBottom,xRight,yBottom);
				// End tics are drawn first, then xtic-2 interior tics evenly spaced; with xtic 3
				// on 120..370, dx = 125 and the single interior tic lands at 245.
				if (xtic>1){
					g.drawLine(xLeft,yBottom,xLeft,yBottom+ticsiz);
					g.drawLine(xRight,yBottom,xRight,yBottom+ticsiz);
					double dx=(xRight-xLeft)/((double) (xtic-1));
					for(k=1; k<=xtic-2; k++){
						// Adding 0.5 before the cast rounds to the nearest pixel.
						xp = (int) (xLeft + dx*k + 0.5);
						g.drawLine(xp,yBottom,xp,yBottom + ticsiz);
					}
				}
				if (ytic>1){
					g.drawLine(xLeft,yBottom,xLeft-ticsiz,yBottom);
					g.drawLine(xLeft,yTop,xLeft-ticsiz,yTop);
					double dy=(yBottom-yTop)/((double) (ytic-1));
					for(k=1; k<=(ytic-2); k++){
						 yp =(int) (yTop + dy*k + 0.5);
						g.drawLine(xLeft,yp,xLeft-ticsiz,yp);
					}
				}
				break;
			// The box edges take the place of end tics, so only interior positions get either a
			// full grid line or short inward tics on both opposite sides.
			case BOXPLOT:
				g.drawRect(xLeft,yTop,xRight-xLeft,yBottom-yTop);
				if (xtic>1){
					double dx=(xRight-xLeft)/((double) (xtic-1) );
					for(k=1; k<=xtic-2; k++){
						xp = (int) (xLeft + dx*k + 0.5);
						// Grid lines span the whole box instead of short tics.
						if (showGrid){
							g.drawLine(xp,yTop,xp,yBottom);
						}else{
							g.drawLine(xp,yBottom,xp,yBottom-ticsiz);
							g.drawLine(xp,yTop,xp,yTop+ticsiz);
						}
					}
				}
				if (ytic>1){
					double dy=(yBottom-yTop)/((double) (ytic-1) );
					for(k=1; k<=ytic-2; k++){
						yp = (int) (yTop + dy*k + 0.5);
						if (showGrid){
							g.drawLine(xLeft,yp,xRight,yp);
						}else{
							g.drawLine(xLeft,yp,xLeft+ticsiz,yp);
							g.drawLine(xRight,yp,xRight-ticsiz,yp);
						}
					}
				}
				break;
		}
}

/**
 * Only XYPLOT and BOXPLOT are handled, so an ARROWPLOT gets no axis numbers.
 */
public void pDrawAxisNumbers(Graphics g,FontMetrics fm){
 		int ascent;
		int labelWidth;
 		String xStr;
 		int itemp;
		double lastx=0.0,thisx=0.0;

		g.setColor(labelColor);
		myString ms = new myString();

 		// The full font height, not the ascent, is used for vertical spacing despite the name.
 		ascent = fm.getHeight();

		g.setClip(left, top, width, height);

		switch (pType) {
			case XYPLOT:
				// go to case 1
			case BOXPLOT:
				if (xtic>1){
					// The baseline goes one font height below the axis; XYPLOT also clears its
					// outward tics, which BOXPLOT does not have.
					itemp = yBottom+2+ticsiz+ascent;
					if (pType == BOXPLOT) itemp = yBottom+2+ascent;
					if (xminLabel.length()==0){
						xStr = String.valueOf(xmin);
						xStr = round2sigfig(xStr,AXISNUMSIGFIG);
						// The rounded minimum is parsed back so the middle number is computed from
						// the values actually shown.
						lastx = Double.valueOf(xStr).doubleValue();
						labelWidth = fm.stringWidth(xStr);
						g.drawString(xStr, xLeft - labelWidth/2, itemp);
					}else{
						labelWidth=ms.StringWidth(g,xminLabel);
						ms.DrawString(g, xminLabel, xLeft - labelWidth/2, itemp);
						lastx = xmin;
					}
					if (xmaxLabel.length()==0){
						xStr = String.valueOf(xmax);
						xStr = round2sigfig(xStr,AXISNUMSIGFIG);
						thisx =  Double.valueOf(xStr).doubleValue();
						labelWidth = fm.stringWidth(xStr);
						g.drawString(xStr, xRight - labelWidth/2, itemp);
					}else{
						labelWidth=ms.StringWidth(g,xmaxLabel);
						ms.DrawString(g, xmaxLabel, xRight - labelWidth/2, itemp);
						thisx = xmax;
					}
					// Only an odd tic count puts a tic exactly at the centre, where the middle
					// number is printed.
					if(xtic % 2 != 0){
						if (xmidLabel.length()==0){	// the value at the middle tic: on a log axis the geometric mean
							// Example: on a log axis from 1 to 100 the middle label is sqrt(100) =
							// 10.
							xStr = String.valueOf(Xlog10Scale ? Math.sqrt(lastx*thisx) : (lastx+thisx)/2.);
							xStr = round2sigfig(xStr,AXISNUMSIGFIG);
							labelWidth = fm.stringWidth(xStr);
							g.drawString(xStr, (xRight+xLeft-labelWidth)/2, itemp);
						}else{
							labelWidth=ms.StringWidth(g,xmidLabel);
							ms.DrawString(g, xmidLabel, (xRight+xLeft-labelWidth)/2, itemp);
						}
					}
				}
				if (ytic>1){
					// Y numbers are right-aligned so they end at this x, just left of the tics.
					itemp = xLeft-4-ticsiz;
					if (pType == BOXPLOT) itemp = xLeft-4;
					if (yminLabel.length()==0){
						xStr = String.valueOf(ymin);
						xStr = round2sigfig(xStr,AXISNUMSIGFIG);
						lastx = Double.valueOf(xStr).doubleValue();
						labelWidth = fm.stringWidth(xStr);
						// Adding half the font height and subtracting 2 roughly centres the text
						// on the tic.
						g.drawString(xStr, itemp - labelWidth, yBottom + ascent/2 - 2);
					}else{
						labelWidth=ms.StringWidth(g,yminLabel);
						ms.DrawString(g, yminLabel, itemp - labelWidth, yBottom + ascent/2 - 2);
						lastx = ymin;
					}
					if (ymaxLabel.length()==0){
						xStr = String.valueOf(ymax);
						xStr = round2sigfig(xStr,AXISNUMSIGFIG);
						thisx = Double.valueOf(xStr).doubleValue();
						labelWidth = fm.stringWidth(xStr);
						g.drawString(xStr, itemp - labelWidth, yTop + ascent/2 - 2);
					}else{
						labelWidth=ms.StringWidth(g,ymaxLabel);
						ms.DrawString(g, ymaxLabel, itemp - labelWidth, yTop + ascent/2 - 2);
						thisx = ymax;
					}
					if(ytic % 2 != 0){
						if (ymidLabel.length()==0){
							xStr = String.valueOf(Ylog10Scale ? Math.sqrt(lastx*thisx) : (lastx+thisx)/2.);
							xStr = round2sigfig(xStr,AXISNUMSIGFIG);
							labelWidth = fm.stringWidth(xStr);
							g.drawString(xStr, itemp - labelWidth , (yBottom+yTop)/2 + ascent/2 - 2);
						}else{
							labelWidth=ms.StringWidth(g,ymidLabel);
							ms.DrawString(g, ymidLabel, itemp - labelWidth , (yBottom+yTop)/2 + ascent/2 - 2);
						}
					}
				}
				break;
		}
}

/**
 * Draws the x label, y label and title for every plot type, each only when its string is
 * non-empty.
 */
public void pDrawAxisLabels(Graphics g, FontMetrics fm){
	int ascent;
 	int labelWidth;
 	int xPos;
 	int yPos;


	g.setColor(labelColor);

	ascent = fm.getHeight();

	myString ms = new myString();

	g.setClip(left, top, width, height);

	switch (pType) {
			case ARROWPLOT:
				// go to case 0
			case XYPLOT:
				// go to case 1
			case BOXPLOT:
				if (xLabel.length()>0){
					// The x label sits three font heights below the axis, clearing the number row.
					yPos = yBottom + ticsiz + 3*ascent;
					if (pType == BOXPLOT) yPos = yBottom + 3*ascent;
					labelWidth = ms.StringWidth(g, xLabel);
					ms.DrawString(g, xLabel, (xRight + xLeft - labelWidth)/2, yPos);
				}
				if (yLabel.length()>0){
					labelWidth = ms.StringWidth(g, yLabel);
					// The y label is centred horizontally in the left margin, with its baseline at
					// (yBottom+yTop)/4, e.g. 65 for yTop 10 and yBottom 250.
					xPos = (left + xLeft)/2 - (labelWidth/2);
					ms.DrawString(g, yLabel, xPos, (yBottom+yTop)/4);
				}
				if (title.length()>0){
					// The clip is moved to start at y 0 so the title, placed 1.5 font heights from
					// the top, can be drawn.
					g.setClip(left, 0, width, height);
					labelWidth = ms.StringWidth(g, title);
					ms.DrawString(g, title, (width - labelWidth)/2, 3*ascent/2);
				}
				break;
	}
}

public void pDrawLabel(Graphics g, String lab, int xPos, int yPos){
		myString ms = new myString();
		g.setColor(labelColor);
		ms.DrawString(g, lab, xPos, yPos);
}

/**
 * Bounds are inclusive on all four plot edges.
 */
public boolean inPlotRect(int x, int y){
		boolean returnval = false;

		if((x>=xLeft) && (x<=xRight) && (y>=yTop) && (y<=yBottom)) returnval=true;
		return returnval;
}
/**
 * Same test with the rectangle grown by wdth pixels on every side.
 */
public boolean inPlotRect(int x, int y, int wdth){
		boolean returnval = false;

		if((x>=xLeft-wdth) && (x<=xRight+wdth) && (y>=yTop-wdth) && (y<=yBottom+wdth)) returnval=true;
		return returnval;
}

/**
 * Inverts the mapping used by pDrawPlot and rewrites mx and bx as a side effect; with mx 25 and bx
 * 120, pixel 220 returns 4.
 */
public double mapX(int xs){
		double returnval=0.;
		if (Xlog10Scale){
			mx = (xRight - xLeft)/(Math.log(xmax)/ln10 - Math.log(xmin)/ln10);
			bx = xLeft - Math.log(xmin)/ln10*mx;
			// exp((xs-bx)*ln10/mx) equals 10 raised to the log10 value, undoing the log scale.
			returnval = Math.exp((xs - bx)*ln10/mx);
		}else{
			mx = (xRight - xLeft)/(xmax - xmin);
			bx = xLeft - xmin*mx;
			returnval = (xs - bx)/mx;
		}
		return returnval;
}
/**
 * Same inversion for y; because my is negative, smaller pixel rows return larger values.
 */
public double mapY(int ys){
		double returnval=0.;
		if (Ylog10Scale){
			my = (yTop-yBottom)/(Math.log(ymax)/ln10 - Math.log(ymin)/ln10);
			by = yBottom - Math.log(ymin)/ln10*my;
			returnval = Math.exp((ys - by)*ln10/my);
		}else{
			my = (yTop - yBottom)/(ymax - ymin);
			by = yBottom - ymin*my;
			returnval = (ys - by)/my;
		}
		return returnval;
}

// Rounds the number in instr to sigfig significant digits; uses exponent form when the exponent is 2 or more in magnitude unless FONLY is set
public String round2sigfig(String instr, int sigfig){

	String tmpstr="",outstr,retstr;
	double tmpd;
	int expon=0,j,k,minusign=1;
	double ftmp=1.;


	// Zero cannot be normalised into [1,10), so it returns early as "0." followed by zeros, e.g.
	// "0.000" for sigfig 4.
	tmpd=Double.valueOf(instr).doubleValue();
	if (tmpd==0.) {
		if (sigfig <= 1) return "0";
		tmpstr="0.";
		while (tmpstr.length() <= sigfig)tmpstr = tmpstr + "0";
		return tmpstr;
	}
	if (tmpd<0.){
		 tmpd = -tmpd;
		 minusign = -1;
	}else minusign = 1;
	// Scales the magnitude into [1,10), counting the decimal exponent; ftmp keeps the matching
	// power of ten, e.g. 250 gives expon 2 and ftmp 0.01.
	while (tmpd>=10.){
		expon++;
		ftmp = ftmp/10.;
		tmpd = tmpd/10.;
	}
	while (tmpd<1.){
		expon--;
		ftmp = ftmp*10.;
		tmpd = tmpd*10.;
	}
	// Multiplying by minusign and ftmp gives the positive mantissa as text, padded with zeros so
	// sigfig+2 characters always exist.
	tmpstr = String.valueOf(minusign*ftmp*Double.valueOf(instr).doubleValue());
	if(tmpstr.indexOf(".") < 0)tmpstr = tmpstr + ".";
	while (tmpstr.length() <= sigfig + 2) {
		tmpstr = tmpstr + "0";
	}
	j = sigfig + 2;
	if (j > tmpstr.length()) j = tmpstr.length();
	outstr = tmpstr.substring(0,j);
	// The character after the last kept digit decides rounding; if it is 5 or more, one unit of
	// the last kept digit is added before truncating.
	if (outstr.charAt(sigfig + 1)>='5'){
		tmpd = 1.;
		for (k=0; k<sigfig-1; k++) tmpd = tmpd/10.;
		outstr = String.valueOf(tmpd + Double.valueOf(outstr).doubleValue());
	}
	j = sigfig + 1;
	if (j > outstr.length()) j = outstr.length();
	retstr = outstr.substring(0,j);
	// The mantissa is recombined with the exponent to test whether plain notation would be too
	// long.
	outstr = String.valueOf(Double.valueOf(retstr + "e" + expon).doubleValue());
	// For 250.0 at sigfig 2: retstr is "2.5", the plain form "250.0" is longer than 3 and expon is
	// 2, so "2.5e2" is returned.
	if ((outstr.length()>(sigfig + 1)) && (Math.abs(expon)>=2) && !FONLY){
		if (minusign == -1) retstr = "-" + retstr;
		retstr = retstr+"e"+expon;

	}else{
		tmpstr = outstr;
		if(tmpstr.indexOf(".") < 0) tmpstr = tmpstr + ".";
		while (tmpstr.length() <= sigfig){
			tmpstr = tmpstr + "0";
		}
		if (minusign == -1) tmpstr = "-" + tmpstr;
		retstr = tmpstr;

	}
	return retstr;
}

}
