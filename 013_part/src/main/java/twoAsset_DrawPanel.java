import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Panel that plots the mean against the std. dev. of a two-asset portfolio as the weight a varies,
 * keeping up to MAXPLOT parameter sets on screen at once.
 */
class twoAsset_DrawPanel extends Panel implements MouseListener, MouseMotionListener {

    protected static final int                MAXPLOT = 5;                           // max. number of plots
    protected static final String             mm = " Please enter a new value.";     // message for numerical error
    protected static final Color              ColorlightGray = new Color(250,250,250);  // plot area background color
    twoAsset                                  target;                                // applet to which this DrawPanel belongs
    plot                                      p;                                     // plotting routines
    myString                                  ss;                                    // for formatted labels in legend    
    Cursor                                    dataCursor;                            // cursor when over drawing area

    int                                       nextPlot = 0;      // next plot # to be done
    int                                       numPlot = 0;       // number of plots on the screen at a time
    MsgBox                                    ErrMsg = new MsgBox();  // error message
    Color                                     colorPlot[] = new Color[MAXPLOT];   // color for individual plots

    double                                    m1[] = new double[MAXPLOT];  // mean s.1
    double                                    m2[] = new double[MAXPLOT];  // mean s.2
    double                                    s1[] = new double[MAXPLOT];  // standard deviation s.1
    double                                    s2[] = new double[MAXPLOT];  // standard deviation s.2
    double                                    rho[] = new double[MAXPLOT]; // correlation coefficient
    /**
     * One domain shared by all plots, unlike the per-plot parameter arrays.
     */
    double                                    X0 = 0, X1 = 0;    // domain limits in a (fraction of s.1)
    public           boolean                  Legend = false;    // turn on legend

    boolean                                   pressed = false;  // to know when mouse is pressed
    
    int                                       xLoc, yLoc;       // location where the mouse was clicked   
    int                                       sf = 6;            // number of significant figures to display

    
    /* double buffering: create an image on which to do the drawing, which then all at once get blasted onto the screen
	*/
    private                  Font f;                   	     // font for drawing graphs
    private                  Image buff_image = null;          // off screen buffer for double buffering
    private                  Graphics bg;                      // graphics to go with buff_image
    private                  FontMetrics fm;                   // metrics of font f
    eval                         e = new eval();               // for rounding numbers

    public twoAsset_DrawPanel(twoAsset target) {
	this.target = target;
	this.setBackground(Color.white);
	this.addMouseMotionListener(this);   // in java.awt.event package
	this.addMouseListener(this); 		    // in java.awt.event package
		
	colorPlot[0] = Color.red;
        colorPlot[1] = Color.blue;
        colorPlot[2] = Color.green.darker();
        colorPlot[3] = Color.magenta;                
        colorPlot[4] = Color.cyan.darker();
    }
    
    public void newPlot(){
        if (ParamsOK()) {
            // These parses cannot throw, because ParamsOK has just parsed the same boxes
            // successfully.
            m1[nextPlot] = Double.valueOf(target.dd.tm1.getText()).doubleValue();                
            m2[nextPlot] = Double.valueOf(target.dd.tm2.getText()).doubleValue();                
            s1[nextPlot] = Double.valueOf(target.dd.ts1.getText()).doubleValue() ;        
            s2[nextPlot] = Double.valueOf(target.dd.ts2.getText()).doubleValue();
            rho[nextPlot] = Double.valueOf(target.dd.trho.getText()).doubleValue();
                 	        
            nextPlot++;
            numPlot++;
        }
        
        // Slots are reused in a ring. After six successful calls nextPlot is 1 and numPlot stays
        // 5, so the sixth plot has overwritten slot 0.
        if (numPlot > MAXPLOT) numPlot = MAXPLOT; // no more than MAXPLOT plots can exist on the same screen    
        if (nextPlot >= MAXPLOT) nextPlot = 0;   // or index will be out of range
    
    	repaint();
    }
    
    /**
     * The return value is ignored. On success only the shared domain X0, X1 changes for every
     * visible plot; stored means, deviations and correlations stay as they were.
     */
    public void reDrawPlot() {
        // change a plot parameters - redraw visible plots using new parameters       
        ParamsOK();
        repaint();
    }
    
    /**
     * Every box is parsed before any range check, and txtBox always holds the text last read, so a
     * parse error message quotes the offending box. The result depends on ErrMsg.On, which is
     * cleared only by a mouse press.
     */
    public boolean ParamsOK() {
        /* make sure all parameters are within range */
        
        double tempA0 = 0, tempA1 = 0;
        String txtBox = "";
        
        try {
            txtBox = target.dd.tm1.getText();            
            double tM1 = Double.valueOf(txtBox).doubleValue();                
            
            txtBox = target.dd.tm2.getText();            
            double tM2 = Double.valueOf(txtBox).doubleValue();                
            
            txtBox = target.dd.ts1.getText();            
            double ts1 = Double.valueOf(txtBox).doubleValue();				        
            
            txtBox = target.dd.ts2.getText();            
            double ts2 = Double.valueOf(txtBox).doubleValue();				
            
            txtBox = target.dd.trho.getText();
            double trho = Double.valueOf(txtBox).doubleValue();                
            
            txtBox = target.dd.tX0.getText();
            tempA0 = Double.valueOf(txtBox).doubleValue();			
        
            txtBox = target.dd.tX1.getText();
            // An empty upper bound makes the domain the single value a0. X0 == X1 then makes paint
            // draw one symbol per plot instead of a curve.
            if (txtBox.length() == 0) tempA1 = tempA0;
            else tempA1 = Double.valueOf(txtBox).doubleValue();						       					       
            
            if ((tM1 < 0) || (tM2 < 0)) ErrMsg.setMsg("<symbol>m</symbol> must be greater than zero." + mm);
            if ((ts1 < 0) || (ts2 < 0)) ErrMsg.setMsg("<symbol>s</symbol> must be greater than zero." + mm);            
            if (trho < -1.0) ErrMsg.setMsg("<symbol>r</symbol> must be greater than -1.0." + mm);
            if (trho > 1.0) ErrMsg.setMsg("<symbol>r</symbol> must be less than 1.0." + mm);
                        
            if ((tempA0 < 0) || (tempA1 < 0)) ErrMsg.setMsg("a must be greater than 0." + mm);
            if ((tempA0 > 1.0) || (tempA1 > 1.0)) ErrMsg.setMsg("a must be less than 1.0." + mm);
            if (tempA0 > tempA1) ErrMsg.setMsg("a upper bound must be greater than lower bound." + mm);
                                        
        } catch (NumberFormatException ev) {
            ErrMsg.setMsg("\"" + txtBox + "\"" + " is not a number." + mm);
        }
        if (ErrMsg.On)
            return(false);
        else {
            // if nothing wrong, store the domain limits
            X0 = tempA0;
            X1 = tempA1;
            // Successful input switches to 3 significant figures; clearPlot restores 6.
            sf = 3; 
            return(true);	    
        }
    }
    
    /**
     * Zeroes every slot and resets the ring counters, so the next plot goes into slot 0.
     */
    public void clearPlot() {
        for (int i = 0; i < MAXPLOT; i++) {
            s1[i] = 0;
            s2[i] = 0;
            m1[i] = 0;
            m2[i] = 0;
            rho[i] = 0;          
        }
        sf = 6;
        nextPlot = 0;
        numPlot = 0; 
        Legend = false;
        repaint();
    }
    
    public void mouseDragged(MouseEvent evt){}
    /**
     * dataCursor and p are both created in the first paint, so the null check on dataCursor also
     * keeps p.inPlotRect from running before p exists.
     */
    public void mouseMoved(MouseEvent evt){
        
        // change cursor if appropriate
        if ((dataCursor != null) && !ErrMsg.On && (numPlot > 0) && p.inPlotRect(evt.getX(), evt.getY()))
            setCursor(dataCursor);
        else
            setCursor(target.savCursor);
        
    }

    public void mouseEntered(MouseEvent evt) {}
    public void mouseExited(MouseEvent evt) {}
    public void mousePressed(MouseEvent evt) {
        // The first press only dismisses an error message and does not start a cross-hair.
        if (ErrMsg.On) ErrMsg.On = false;
        else if (numPlot > 0) {
            yLoc = evt.getY();
            xLoc = evt.getX();
            pressed = true;
        }
        repaint();
	}
    public void mouseReleased(MouseEvent evt) {
        if (numPlot > 0) {
            pressed = false;
            repaint();
        }
    }
    public void mouseClicked(MouseEvent evt){}
    
    /**
     * Calls paint directly, without the default clear. The whole frame is rebuilt in buff_image,
     * which avoids flicker.
     */
    public void update (Graphics g) {
        paint (g);
	} 

    public void paint (Graphics g) {
       
        String txtBox = "";
        
        // The buffer, font, plot area and cursor are made once, sized to the panel at its first
        // paint.
        if (buff_image == null) {
            buff_image = createImage(this.getSize().width, this.getSize().height);
            
            f = new Font ("SansSerif", Font.BOLD, 10);
            
            p = new plot(10, 15, this.getSize().width - 10, this.getSize().height - 15);   // plot area inside the panel
            ss = new myString();
            
            p.bckColor = Color.white;
            p.pltColor = ColorlightGray;
            
            p.pType = 1;
            p.ytic = 5;
            p.xtic = 5;
            
            p.yLabel = "<b>Mean return";
            p.xLabel = "<b>Std. Dev."; 
            // clearPlot calls repaint, so another paint follows this first one.
            clearPlot();
            
            dataCursor = new Cursor(Cursor.CROSSHAIR_CURSOR);
        }

        // One sample per pixel column of the plot area.
        int P = p.xRight - p.xLeft + 1;
        
        bg = buff_image.getGraphics();
        bg.setFont(f);
        fm = bg.getFontMetrics(f);
        int textH = fm.getHeight();

        bg.setColor(Color.white);
        bg.fillRect(0,0,this.getSize().width,this.getSize().height);       
        p.dSymbol = -1;
        p.pDrawAxis(bg);     		            // draw black box showing domain
        p.pDrawAxisLabels(bg, fm);
        
        double x[] = new double[P];  				// std. dev. values to plot
        double y[] = new double[P];   				// mean values to plot
        double a0 = 0, a1 = 0;  				// domain limits
        double temp, rX, rY;
        
        if (!ErrMsg.On) {	
            
            if (numPlot > 0) {
                // now actually draw the plots
                // a0 = lower limit, a1 = upper limit
                a0 = X0;          
                a1 = X1;
                                
                // start min. and max. from the first plot at the lower limit
                p.xmin = fs(0, a0);
                p.xmax = fs(0, a0);
                p.ymin = fm(0, a0);
                p.ymax = fm(0, a0);
                                
                // Dividing by P - 1 puts sample P-1 exactly on a1. For a0 = 0, a1 = 1, P = 101 the
                // step is 0.01. When a0 == a1 the step is 0 and every sample is the same point.
                temp = (a1 - a0)/(P - 1);          // incremental a, for plotting: the last point at a1
                
                // find min. and max. values for each plot		
                for (int i = 0; i < numPlot; i++) {
                    for (int j = 0; j < P; j++) {
                        y[j] = fm(i, a0 + j*temp);
                        if (y[j] > p.ymax)
                            p.ymax = y[j];
                        if (y[j] < p.ymin)
                            p.ymin = y[j];
                            
                        x[j] = fs(i, a0 + j*temp);
                        if (x[j] > p.xmax)
                            p.xmax = x[j];
                        if (x[j] < p.xmin)
                            p.xmin = x[j];
                    }
                }
                
                // pad min-max scale by a small margin and round to 2 significant figures
                rX = Math.abs(p.xmax - p.xmin)/50.0;
                if (rX == 0) rX = Math.abs(p.xmax)/50.0;          
                // sfFlag is state shared by every call on e, so it must be set before each
                // rounding. The cross-hair readout sets it back to 0.
                e.sfFlag = 1;      // round up no matter value of next digit 
                p.xmax = Double.valueOf(e.round2sigfig((p.xmax + rX)+"",2)).doubleValue(); 
                e.sfFlag = 2;      // round down no matter value of next digit 
                p.xmin = Double.valueOf(e.round2sigfig((p.xmin - rX)+"",2)).doubleValue();
                
                rY = Math.abs(p.ymax - p.ymin)/50.0;
                if (rY == 0) rY = Math.abs(p.ymax)/50.0;          
                e.sfFlag = 1;      // round up no matter value of next digit 
                p.ymax = Double.valueOf(e.round2sigfig((p.ymax + rY)+"",2)).doubleValue(); 
                e.sfFlag = 2;      // round down no matter value of next digit 
                p.ymin = Double.valueOf(e.round2sigfig((p.ymin - rY)+"",2)).doubleValue();
                
                // The mean axis never goes below zero.
                if (p.ymin < 0) p.ymin = 0;
                
                if (X0 == X1) {
                    // if only one plot point, display it as a point.
                    p.dSymbol = 1;
                    
                    for (int i = 0; i < numPlot; i++) {
                        y[0] = fm(i, a0);
                        x[0] = fs(i, a0);
                        
                        p.lineColor = colorPlot[i];
                        p.symColor = colorPlot[i];
                        p.pDrawPlot(bg, x, y, 1);
                    }
                           
                } else {
                    for (int i = 0; i < numPlot; i++) {
                        for (int j = 0; j < P; j++) {
                            y[j] = fm(i, a0 + j*temp);	        
                            x[j] = fs(i, a0 + j*temp);
                        }
                        
                        p.dSymbol = 0;
                        p.lineColor = colorPlot[i];
                        p.symColor = colorPlot[i];	        
                        p.pDrawPlot(bg, x, y, P);  				// draw column i , draw lines only
                        
                        // mark the a = 0 end of the curve
                        if (a0 == 0) {
                            p.dSymbol = 1;
                            p.symColor = Color.black;
                            p.pDrawPlot(bg,x,y,1);
                        }
                        
                        // mark the a = 1 end of the curve
                        if (a1 == 1) {
                            p.dSymbol = 3;
                            p.symColor = Color.black;
                            // Copying the last sample into slot 0 lets a one-point draw mark alpha
                            // = a1. The arrays are refilled for the next plot, so overwriting is
                            // harmless.
                            x[0] = x[P-1];
                            y[0] = y[P-1];                            
                            p.pDrawPlot(bg,x,y,1);
                        }
                    }
                } 
                
                // legend
                int lbx = 280; int lbLft = p.xRight - (5 + lbx); int lbTop = p.yTop + 5;
                if (Legend && (numPlot > 0)) {
                    p.pDrawBox(bg, lbLft, lbTop, lbx, 6 * (textH + 3), Color.black, Color.white);

                    // display equations for each plot in a distinct color in the left hand corner
                    for (int i = 0; i < numPlot; i++) {
                        bg.setColor(Color.black);
                        StringBuffer s = new StringBuffer("<b>(");
                        s.append(m1[i]).append(", ");
                        s.append(s1[i]).append(", ");
                        s.append(m2[i]).append(", ");
                        s.append(s2[i]).append(", ");
                        s.append(rho[i]).append(", a )");
                        
                        ss.DrawString(bg, s.toString(), lbLft + textH, lbTop - 3 + (textH/2) + (i+1) * (textH + 3));
                        
                        bg.setColor(colorPlot[i]);    
                        bg.fillRect(lbLft + lbx - 2*textH, lbTop - textH/2 - 3 + (i+1) * (textH + 3)+2, textH, textH);	// color box
                    }
                }
                
                // show cross hairs for given s and m position
                if (pressed && p.inPlotRect(xLoc, yLoc)) {
                    e.sfFlag = 0;                     
                    // Converts the pressed pixel back to a std. dev. value on the current scale.
                    x[0] = p.mapX(xLoc);	// s target position	            
                    
                    p.lineColor = Color.black;
                    p.dSymbol = -1;
                    
                    // do vertical line
                    p.pDrawPlot(bg,x[0], p.ymin, x[0],p.ymax);
                    y[0] = p.mapY(yLoc);	// m target position	            
                    p.pDrawPlot(bg,p.xmin, y[0], p.xmax,y[0]);	
                    
                    p.pDrawBox(bg, lbLft, lbTop, lbx, 6 * (textH + 3), Color.black, Color.white);
                                       
                    bg.setColor(Color.black);                    
                    txtBox = "Std. Dev. = " + e.round2sigfig(x[0]+"",3);
                    bg.drawString(txtBox, lbLft + textH, lbTop - 3 + (textH/2) + (textH + 3));    // string
                    
                    txtBox = "Mean return = " + e.round2sigfig(y[0]+"",3);
                    bg.drawString(txtBox, lbLft + textH, lbTop - 3 + (textH/2) + 2 * (textH + 3));    // string
                          
                }
            	                                
                p.pDrawAxisNumbers(bg, fm);		// draw axis numbers   

            }
                
        } else {
            // Clip to the whole panel so the message box is not cut to an earlier clip.
            bg.setClip(0, 0, this.getSize().width, this.getSize().height);
            ErrMsg.drawMsg(bg, this.getSize().width, this.getSize().height);
        }        
        
        // A new Graphics is taken from the buffer on every paint and released here after copying.
        g.drawImage(buff_image, 0, 0, this);
        bg.dispose();
	}

    /**
     * Mean is linear in alpha: alpha = 0 gives m2 (all in asset 2), alpha = 1 gives m1.
     */
    public double fm(int index, double alpha) {
		// function of alpha for mean to be plotted
		// index - the plot number, 0, 1, ...
        // alpha - the number between 0 and 1
        
        return (alpha * m1[index] + (1.0 - alpha ) * m2[index]);
    }
    
    /**
     * Std. dev. of a portfolio with weight alpha in asset 1 and 1 - alpha in asset 2: sqrt(a²s1² +
     * (1-a)²s2² + 2a(1-a)ρ s1 s2). With s1 = 0.2, s2 = 0.1, ρ = 0, a = 0.5 it gives sqrt(0.01 +
     * 0.0025) ≈ 0.112.
     */
    public double fs(int index, double alpha) {
		// function of alpha for std. dev. to be plotted
		// index - the plot number, 0, 1, ...
        // alpha - the number between 0 and 1
        
        return(Math.sqrt(alpha * alpha * s1[index] * s1[index] + (1.0 - alpha) * (1.0 - alpha) * s2[index] * s2[index] +  
                            2 * alpha * (1 - alpha) * rho[index] * s1[index] * s2[index]));
    }        
}
