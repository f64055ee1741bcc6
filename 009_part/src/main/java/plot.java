import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 *  <code>plot</code> class
 */

public class plot {
    int pType = 0;                                      // plot type
    protected static final int XYPLOT = 0;              // xy plot
    protected static final int BOXPLOT = 1;             // box plot

    int dSymbol = 0;                                    // symbol to draw
    protected static final int NONE = -1;               // do not draw symbol
    protected static final int POINT = 0;               // point
    protected static final int DOT = 1;                 // dot
    protected static final int PLUS = 2;                // plus
    protected static final int SQUARE = 3;              // square

    protected static final double ln10 = 2.302585093;   // ln(10)

    // plot area --------------------------------------------------
    int top;                 // top left corner of clipping rectangle (in pixels)
    int left;
    int width;               // width and height of clipping rectangle (in pixels)
    int height;

    // xl, xr, yt, yb specify the region in window for plot in pixels ---------
    public int xLeft;                    // x value for the left edge of plot
    public int xRight;                   // x value for the right edge of plot
    public int yTop;                     // y top edge of plot value (NOTE: y increases as it goes down)
    public int yBottom;                  // y bottom edge of plot value

    // number of x, y-axis tics and number of digit for x, y labels on axis ---
    public int xtic = 3;
    public int ytic = 3;
    public int ticsiz = 5;
    public int AXISNUMSIGFIG = 4;
    eval num = new eval();

    // option fields
    public boolean connectPts = true;                   // connect data points
    public boolean Xlog10Scale = false;                 // x-axis scale
    public boolean Ylog10Scale = false;                 // y-axis scale
    public boolean showGrid = false;                    // display grid in box plot

    // xmin, xman, ymin, ymax specify the range of the plot in data coord. ----
    public double xmin;
    public double xmax;
    public double ymin;
    public double ymax;
    public String xminLabel = "";                       // xmin label and xmax label
    public String xmidLabel = "";
    public String xmaxLabel = "";
    public String yminLabel = "";
    public String ymidLabel = "";
    public String ymaxLabel = "";

    /**
     * Pixel = m * value + b, with value taken as log10 when that axis is log-scaled. Every
     * pDrawPlot and mapX/mapY call overwrites these fields.
     */
    public double mx;
    public double bx;
    public double my;
    public double by;

    // label fields
    public String xLabel = "";                          // x label
    public String yLabel = "";                          // y label
    public String title = "";                           // plot title

    // color properties
    public Color bckColor = Color.white;                // background color
    public Color pltColor = Color.white;
    public Color symColor = Color.black;                // symbol color
    public Color lineColor = Color.black;               // line connecting data color
    public Color axisColor = Color.black;               // axis color
    public Color labelColor = Color.black;              // label color

// *************************************************************************
// create a new box for the plot
    public plot( int pleft, int ptop, int pwidth, int pheight)
    {
        top = ptop;
        left = pleft;
        width = pwidth;
        height = pheight;

        // These fixed margins leave room for y-axis labels on the left and x-axis labels below.
        // With pleft 0 and pwidth 500, the plot runs from x 120 to 470.
        xLeft = pleft + 120;
        xRight = pleft + pwidth - 30;
        yTop = ptop + 10;
        yBottom = ptop + pheight - 50;
    }

// *************************************************************************
    public void pSetClip( Graphics g, int l, int t, int w, int h)
    {
    g.setClip( l, t, w, h);
    }

// *************************************************************************
// draw a box
    public void pDrawBox( Graphics g, int x, int y, int w, int h, Color pltColor, Color lineColor)
    {
    g.setColor( lineColor);
    // The parameters shadow the colour fields of the same name. The box is filled with lineColor
    // and framed with pltColor.
    g.fillRect( x, y, w, h);            // clear the screen (paint background color)

    g.setColor( pltColor);
    g.drawRect( x, y, w, h);
    // Frames sit at offsets 0, 2 and 3, leaving a 1-pixel gap inside the outer line.
    g.drawRect( x + 2, y + 2, w - 4, h - 4);
    g.drawRect( x + 3, y + 3, w - 6, h - 6);
    }

// *************************************************************************
// draw a plot symbol
    public void pDrawSymbol( Graphics g, int x, int y)
    {
    g.setColor( symColor);

    switch (dSymbol) {
        case NONE:  break;
        case POINT: {	// setting pixel color
            // Each symbol widens the clip by its own radius so symbols on the plot border are not
            // cut off. The clip stays set after return.
            g.setClip( xLeft, yTop, xRight - xLeft + 2, yBottom - yTop + 2);
            g.drawLine( x, y, x, y);
        };
        break;
        case DOT: {
            // A dot reaches 2 pixels from its centre, so the clip grows by 2 on every side.
            g.setClip( xLeft - 2, yTop - 2, xRight - xLeft + 6, yBottom - yTop + 6);
            g.fillOval( x - 2, y - 2, 4, 4); }
        break;
        case PLUS: {
            // Plus and square reach 1 pixel from the centre.
            g.setClip( xLeft - 1, yTop - 1, xRight - xLeft + 4, yBottom - yTop + 4);
            g.drawLine( x - 1, y, x + 1, y); // plus
            g.drawLine( x, y - 1, x, y + 1);
        };
        break;
        case SQUARE: {
            g.setClip( xLeft - 1, yTop - 1, xRight - xLeft + 4, yBottom - yTop + 4);
            g.drawLine( x - 1, y - 1, x + 1, y - 1);    // top
            g.drawLine( x - 1, y + 1, x + 1, y + 1);    // bottom
            g.drawLine( x - 1, y - 1, x - 1, y + 1);    // left
            g.drawLine( x + 1, y - 1, x + 1, y + 1);    // right
        } // end of case
            break;
        default:;
    } // end of switch statement
    }

// *************************************************************************
// draw a straight line from (x1, y1) to (x2, y2) - assuming x is in increasing order !
    public void pDrawPlot( Graphics g, double x1, double y1, double x2, double y2)
    {
    double x[] = new double[2];
    double y[] = new double[2];
    x[0] = x1;
    x[1] = x2;
    y[0] = y1;
    y[1] = y2;

    // This draws a line only when connectPts is true, and it also draws a symbol at each end
    // unless dSymbol is NONE.
    pDrawPlot( g, x, y, 2);
    }

    // plot a set of points (x starting at x1 in steps of 1, vector y) --------------
    // draw each point with appro. symbol and connect points  ----------------------
// *************************************************************************
    public void pDrawPlot( Graphics g, double x1, double[] y, int npts) {
    // determine mx, bx, my, by using user-specified xmin, xmax, ymin, ymax
    // draw line segments between co-ordinates

    int ptx;                 // matched point on x-axis
    int pty;                 // matched point on y-axis

    // determine mx + b to map data into window ----
    if (Xlog10Scale == true) {
        // Math.log(v) / ln10 is log10(v), so the log axis is linear in decades. xmin and xmax must
        // be positive and unequal, or mx becomes NaN or infinite. For example, xmin 1, xmax 1000
        // and a 350-pixel span give mx of about 116.7 pixels per decade.
        mx = (xRight - xLeft) / (Math.log( xmax) / ln10 - Math.log( xmin) / ln10);
        bx = xLeft - (Math.log( xmin) / ln10) * mx;
    }
    else {
        // xmax must differ from xmin, or mx becomes infinite. For example, xLeft 120, xRight 470,
        // xmin 0 and xmax 350 give mx = 1 and bx = 120.
        mx = (xRight - xLeft) / (xmax - xmin );
        bx = xLeft - xmin * mx;
    }

    // determine mx + b to map data into window ----
    if (Ylog10Scale == true) {
        // yTop is smaller than yBottom, so my is negative and larger data values land higher on
        // screen. For example, with yTop 10, yBottom 250, ymin 0 and ymax 120, my is -2 and by is
        // 250, so y = 60 maps to pixel 130.
        my = (yTop - yBottom) / (Math.log( ymax) / ln10 - Math.log( ymin) / ln10);
        by = yBottom - (Math.log( ymin) / ln10) * my;
    }
    else {
        my = (yTop - yBottom) / (ymax - ymin );
        by = yBottom - ymin * my;
    }

    // This clip is slightly wider than the plot so lines on the right and left edges still show.
    // pDrawSymbol replaces it with its own clip.
    g.setClip( xLeft - 1, yTop, xRight - xLeft + 2, yBottom - yTop + 1);
    // first connect points 
    if (connectPts == true && npts > 1) {
        if (Xlog10Scale == true)
        ptx = (int) (mx * Math.log( x1) / ln10 + bx);
        else
        ptx = (int) (mx * x1 + bx);

        if (Ylog10Scale == true)
        pty = (int) (my * Math.log( y[0]) / ln10 + by);
        else
        pty = (int) (my * y[0]        + by);

        g.setColor( lineColor);

        // At least two points are needed to make a segment. With npts of 1 or less, only symbols
        // are drawn.
        for (int i = 1; i < npts; i++){
        int ptx2;
        int pty2;

        // In this overload, sample i sits at x = x1 + i. With a log x-axis, x1 must be positive.
        if (Xlog10Scale == true)
            ptx2 = (int) (mx * Math.log( x1 + i) / ln10 + bx);
        else
            ptx2 = (int) (mx * (x1 + i) + bx);

        if (Ylog10Scale == true)
            pty2 = (int) (my * Math.log( y[i]) / ln10 + by);
        else
            pty2 = (int) (my * y[i]        + by);

        // A segment is kept only if at least one endpoint has a non-negative x and a non-negative
        // y. The clip set above trims whatever falls outside the plot.
        if( ptx >=0 || ptx2 >= 0){                            // only if either one points are on the screen
            if( pty >=0 || pty2 >= 0){
            // draw lines
            g.drawLine( ptx, pty, ptx2, pty2);
            }
        }

        // Carry the end of this segment forward as the start of the next one, so each point is
        // mapped only once for lines.
        ptx = ptx2;
        pty = pty2;
        }

    }

    // draw symbols for each of the samples
    if( dSymbol != NONE){
        // Symbols need both coordinates non-negative. They are drawn after the lines so they sit
        // on top, and because pDrawSymbol resets the clip, this must stay after the line loop.
        for (int i = 0; i < npts; i++){
        int ptx3;
        int pty3;

        if (Xlog10Scale == true)
            ptx3 = (int) (mx * Math.log( x1 + i) / ln10 + bx);
        else
            ptx3 = (int) (mx * (x1 + i) + bx);

        if (Ylog10Scale == true)
            pty3 = (int) (my * Math.log( y[i]) / ln10 + by);
        else
            pty3 = (int) (my * y[i]        + by);

        // draw symbols
        if( ptx3 >= 0 && pty3 >= 0){
            pDrawSymbol( g, ptx3, pty3);
        }
        }
    }
    }

// *************************************************************************
    public void pDrawPlot( Graphics g, double x[], double y[], int npts) {
    // determine mx, bx, my, by using user-specified xmin, xmax, ymin, ymax
    // draw line segments between co-ordinates

    int ptx;                 // matched point on x-axis
    int pty;                 // matched point on y-axis

    // determine mx + b to map data into window ----
    if (Xlog10Scale == true) {
        mx = (xRight - xLeft) / (Math.log( xmax) / ln10 - Math.log( xmin) / ln10);
        bx = xLeft - (Math.log( xmin) / ln10) * mx;
    }
    else {
        mx = (xRight - xLeft) / (xmax - xmin );
        bx = xLeft - xmin * mx;
    }

    // determine mx + b to map data into window ----
    if (Ylog10Scale == true) {
        my = (yTop - yBottom) / (Math.log( ymax) / ln10 - Math.log( ymin) / ln10);
        by = yBottom - (Math.log( ymin) / ln10) * my;
    }
    else {
        my = (yTop - yBottom) / (ymax - ymin );
        by = yBottom - ymin * my;
    }

    g.setClip( xLeft, yTop, xRight - xLeft + 1, yBottom - yTop + 1);
    // first connect points 
    if (connectPts == true && npts > 1) {
        if (Xlog10Scale == true)
        ptx = (int) (mx * Math.log( x[0]) / ln10 + bx);
        else
        ptx = (int) (mx * x[0] + bx);

        if (Ylog10Scale == true)
        pty = (int) (my * Math.log( y[0]) / ln10 + by);
        else
        pty = (int) (my * y[0]        + by);

        g.setColor( lineColor);

        for (int i = 1; i < npts; i++){
        int ptx2;
        int pty2;

        if (Xlog10Scale == true)
            ptx2 = (int) (mx * Math.log( x[i]) / ln10 + bx);
        else
            ptx2 = (int) (mx * x[i] + bx);

        if (Ylog10Scale == true)
            pty2 = (int) (my * Math.log( y[i]) / ln10 + by);
        else
            pty2 = (int) (my * y[i]        + by);

        if( ptx >=0 || ptx2 >= 0){                            // only if either one points are on the screen
            if( pty >=0 || pty2 >= 0){
            // draw lines
            g.drawLine( ptx, pty, ptx2, pty2);
            }
        }

        ptx = ptx2;
        pty = pty2;
        }

    }

    // draw symbols for each of the samples
    if( dSymbol != NONE){
        for (int i = 0; i < npts; i++){
        int ptx3;
        int pty3;

        if (Xlog10Scale == true)
            ptx3 = (int) (mx * Math.log( x[i]) / ln10 + bx);
        else
            ptx3 = (int) (mx * x[i] + bx);

        if (Ylog10Scale == true)
            pty3 = (int) (my * Math.log( y[i]) / ln10 + by);
        else
            pty3 = (int) (my * y[i]        + by);

        // draw symbols
        if( ptx3 >= 0 && pty3 >= 0){
            pDrawSymbol( g, ptx3, pty3);
        }
        }
    }

    }

// *************************************************************************
// draw x-y axis
    public void pDrawAxis( Graphics g)
    {
    g.setColor( pltColor);
    // Fill the plot area before drawing axes so the axes are not painted over.
    g.fillRect( xLeft, yTop, xRight - xLeft + 1, yBottom - yTop + 1);

    g.setColor( axisColor);
    // The clip is widened by ticsiz so ticks outside the plot rectangle stay visible.
    g.setClip( xLeft - ticsiz, yTop, xRight - xLeft + 2 + 2 * ticsiz, yBottom - yTop + 2 + ticsiz);

    switch( pType){
        case XYPLOT: {
            g.drawLine( xLeft, yTop, xLeft, yBottom);		// draw axis	
            g.drawLine( xLeft, yBottom, xRight, yBottom);

                // draw tick marks
            if( xtic > 1) {
                        // draw one each the end
            g.drawLine( xLeft, yBottom, xLeft, yBottom + ticsiz);
            g.drawLine( xRight, yBottom, xRight, yBottom + ticsiz);
            // End ticks are drawn separately, so only xtic - 2 middle ticks remain. For example,
            // xLeft 120, xRight 470 and xtic 3 give incr 175 and one middle tick at 295. Adding
            // 0.5 rounds to the nearest pixel.
            double incr = (double) ( xRight - xLeft) / (xtic - 1);

            for( int i = 1; i <= xtic-2; i++) {                     // draw middle ones
                int j = (int) ( (double) xLeft + i * incr + 0.5);
                g.drawLine( j, yBottom, j, yBottom + ticsiz);
            }
            }

            if( ytic > 1) {
                        // draw one each the end
            g.drawLine( xLeft, yBottom, xLeft - ticsiz, yBottom);
            g.drawLine( xLeft, yTop, xLeft - ticsiz, yTop);
            double incr = ( (double) yBottom - (double) yTop) / (ytic - 1);

            for( int i = 1; i <= ytic-2; i++) {			// draw middle ones
                int j = (int) ( yTop + i * incr + 0.5);
                g.drawLine( xLeft, j, xLeft - ticsiz, j);
            }
            }
        } // end of case
            break;
        case BOXPLOT: {

            // Box plot ticks point inward from all four sides, so labels below need no ticsiz
            // offset.
            g.drawRect( xLeft, yTop, xRight - xLeft, yBottom - yTop);

            // draw tick marks
            if( xtic > 1) {
            double incr = (double) ( xRight - xLeft) / (xtic - 1);

            for( int i = 1; i <= xtic-2; i++) {
                int j = (int) ( (double) xLeft + i * incr + 0.5);
                // With showGrid, a full grid line replaces the two inward ticks.
                if( showGrid) g.drawLine( j, yTop, j, yBottom);
                else {
                    g.drawLine( j, yBottom, j, yBottom - ticsiz);
                    g.drawLine( j, yTop, j, yTop + ticsiz);
                }
            }
            }

            if( ytic > 1) {
            double incr = ( (double) yBottom - (double) yTop) / (ytic - 1);

            for( int i = 1; i <= ytic-2; i++) {			// draw middle ones
                int j = (int) ( yTop + i * incr + 0.5);
                if( showGrid) g.drawLine( xLeft, j, xRight, j);
                else {
                    g.drawLine( xLeft, j, xLeft + ticsiz, j);
                    g.drawLine( xRight, j, xRight - ticsiz, j);
                }
            } 
            }
        } // end of case BOXPLOT
            break;
        default:;
    }
    }

// *************************************************************************
// draw axis numbers
    public void pDrawAxisNumbers( Graphics g, FontMetrics fm)
    {
    g.setColor( labelColor);       
    myString mystr = new myString();

    int fontheight = fm.getHeight();

    g.setClip( left, top, width, height);

    switch( pType){
        case XYPLOT:
        case BOXPLOT: {

        if( xtic > 1) {
            int pos = yBottom + 2 + ticsiz + fontheight;		// pos of xmin/max label on graph
            // Box plot ticks point inward, so the labels move up by ticsiz.
            if( pType == BOXPLOT) pos = yBottom + 2 + fontheight;

            // draw one each the end
            String str;
            int linelen;

            // An empty label means the axis value is shown, rounded to AXISNUMSIGFIG significant
            // figures.
            if( xminLabel.length() == 0) {                                      // label not spec.
                str = String.valueOf( xmin);
                str = num.round2sigfig( str, AXISNUMSIGFIG);    
                linelen = fm.stringWidth( str);
                g.drawString( str, xLeft - linelen / 2, pos);
            }
            else {
                linelen = mystr.StringWidth( g, xminLabel);
                mystr.DrawString( g, xminLabel, xLeft - linelen / 2, pos);
            }

            if( xmaxLabel.length() == 0) {
                str = String.valueOf( xmax);
                str = num.round2sigfig( str, AXISNUMSIGFIG);    
                linelen = fm.stringWidth( str);
                g.drawString( str, xRight - linelen / 2, pos);
            }
            else {
                linelen = mystr.StringWidth( g, xmaxLabel);
                mystr.DrawString( g, xmaxLabel, xRight - linelen / 2, pos);
            }

            // A middle label is drawn only when the tick count is odd, since only then does a tick
            // sit at the centre.
            if( xtic % 2 != 0){                                 // if odd number of tics
                if( xmidLabel.length() == 0) {
                // The midpoint pixel uses integer division, so the label is the data value at that
                // rounded pixel, not exactly (xmin + xmax) / 2.
                str = String.valueOf( mapX( (xLeft + xRight) / 2));
                str = num.round2sigfig( str, AXISNUMSIGFIG);
                linelen = fm.stringWidth( str);
                g.drawString( str, (xRight + xLeft - linelen) / 2, pos);
                }
                else {
                linelen = mystr.StringWidth( g, xmidLabel);
                mystr.DrawString( g, xmidLabel, (xRight + xLeft - linelen) / 2, pos);
                }
            }
        }

        if( ytic > 1) {
            // y labels are right-aligned to this x position. Subtracting linelen puts the string's
            // right edge there.
            int pos = xLeft - 4 - ticsiz;		// pos of ymin/max/mid label on graph
            if( pType == BOXPLOT) pos = xLeft - 4;

            // draw one each the end
            String str;
            int linelen;

                    // draw ymin at the bottom right of the axis
            if( yminLabel.length() == 0) {
                str = String.valueOf( ymin);
                str = num.round2sigfig( str, AXISNUMSIGFIG);
                linelen = fm.stringWidth( str);
                // Shift by half the font height, minus 2, to centre the text on the tick.
                g.drawString( str, pos - linelen, yBottom + fontheight / 2 - 2);
            }
            else {
                linelen = mystr.StringWidth( g, yminLabel);
                mystr.DrawString( g, yminLabel, pos - linelen, yBottom + fontheight / 2 - 2);                
            }

            if( ymaxLabel.length() == 0) {
                str = String.valueOf( ymax);
                str = num.round2sigfig( str, AXISNUMSIGFIG);
                linelen = fm.stringWidth( str);
                g.drawString( str, pos - linelen, yTop + fontheight / 2 - 2);
            }
            else {
                linelen = mystr.StringWidth( g, ymaxLabel);
                mystr.DrawString( g, ymaxLabel, pos - linelen, yTop + fontheight / 2 - 2);                
            }

                    // draw one middle if ytic is odd
            if( ytic % 2 != 0) {
                if( ymidLabel.length() == 0) {
                str = String.valueOf( mapY( (yBottom + yTop) / 2));
                str = num.round2sigfig( str, AXISNUMSIGFIG);
                linelen = fm.stringWidth( str);
                g.drawString( str, pos - linelen, (yBottom + yTop) / 2 + fontheight / 2 - 2);
                }
                else {
                linelen = mystr.StringWidth( g, ymidLabel);
                mystr.DrawString( g, ymidLabel, pos - linelen, (yBottom + yTop) / 2 + fontheight / 2 - 2);
                }

            }
        }
        } // end of case
            break;
        default: ;
    }
    }


// *************************************************************************
// draw x-y axis label
    public void pDrawAxisLabels( Graphics g, FontMetrics fm)
    {
    g.setColor( labelColor);
    int fontheight = fm.getHeight();
    myString mystr = new myString();
    g.setClip( left, top, width, height);

    switch( pType){
        case XYPLOT:
        case BOXPLOT: {
        if( xLabel.length() > 0){
            // Leave room for the axis numbers at fontheight, plus one more line.
            int pos = yBottom + ticsiz + 3 * fontheight;		// pos of x label on graph
            if( pType == BOXPLOT) pos = yBottom + 3 * fontheight;

            int linelen = mystr.StringWidth( g, xLabel);
            mystr.DrawString( g, xLabel, (xRight + xLeft - linelen) / 2, pos);
        }

        if( yLabel.length() > 0){
            int linelen =  mystr.StringWidth( g, yLabel);	
            mystr.DrawString( g, yLabel, (left + xLeft) / 2 - linelen / 2, (yBottom + yTop) / 4);
        }

        if( title.length() > 0){                             // display if label not-empty
            // The clip starts at 0, not top, so the title can be drawn above the plot panel.
            g.setClip( left, 0, width, height);               
            int linelen = mystr.StringWidth( g, title);

                    // centered with respect to the panel window (not the plot)
            mystr.DrawString( g, title, (width - linelen) / 2, 3 * fontheight / 2);
        }
        } // end of case
            break;
        default: ;
    }
    }

// *************************************************************************
    public void pDrawLabel( Graphics g, String lbl, int x, int y)
    {
    myString mystr = new myString();

    g.setColor( labelColor);
    mystr.DrawString( g, lbl, x, y);
    }

// *************************************************************************
// return true if an x and y value fall within the plot boundary in window
// else return false
    public boolean inPlotRect( int x, int y)
    {
    // Bounds are inclusive on all four edges.
    if( x >= xLeft && x <= xRight && y >= yTop && y <= yBottom) {
        return true;
    }
    return false;
    }

// *************************************************************************
// return true if an x and y value fall within the plot boundary widened by offset
    public boolean inPlotRect( int x, int y, int offset)
    {
    // offset is applied to every side, so a positive offset widens the test area by 2 * offset in
    // each direction.
    if( x >= (xLeft - offset) && x <= (xRight + offset) && y >= yTop -offset && y <= yBottom + offset) {
        return true;
    }
    return false;
    }

// *************************************************************************
// return the data coordinate in x-axis, for pixel coord x
    public double mapX( int x)
    {
    if( Xlog10Scale == true) {                                          // log-scale mapping
        mx = (xRight - xLeft) / (Math.log( xmax) / ln10 - Math.log( xmin) / ln10);
        bx = xLeft - (Math.log( xmin) / ln10) * mx;

        // Math.exp(ln10 * t) is 10^t, the inverse of the log10 mapping. For example, with xmin 1,
        // xmax 1000, xLeft 120 and xRight 470, pixel 237 maps to about 10.
        double dx = Math.exp( ln10 * (x - bx) / mx);                        // un-log-scale it
        return dx;
    }
    else {
        mx = (xRight - xLeft) / (xmax - xmin);                     // linear mapping
        bx = xLeft - (xmin * mx);
        // This is the inverse of pixel = mx * value + bx. With mx 1 and bx 120, pixel 295 maps to
        // 175.
        double dx = (x - bx) / mx;
        return dx;
    }

    }

// *************************************************************************
// return the data coordinate in y-axis, for pixel coord y
    public double mapY( int y)
    {
    if( Ylog10Scale == true) {
        my = (yTop - yBottom) / (Math.log( ymax) / ln10 - Math.log( ymin) / ln10);
        by = yBottom - (Math.log( ymin) / ln10) * my;

        double dy = Math.exp( ln10 * (y - by) / my);                                // un-log-scale it
        return dy;
    }
    else {
        // my is negative here, matching pDrawPlot, so pixel yTop maps back to ymax.
        my = (yTop - yBottom) / (ymax - ymin);                         // linear
        by = yBottom - ymin * my;
        double dy = (y - by) / my;
        return dy;
    }

    }

}
