/*
 * Holds three groups of ten observations, draws each group as a colored column with a black mean
 * marker, and lets the user drag a group's mean. resetPlot loads the fixed samples and stores each
 * value's deviation from its group mean, along with the pooled original variance; DrawData
 * rebuilds the data from those deviations scaled by c. doStats turns the current data into the two
 * mean squares and their ratio F, which the scale shows.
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

class anova_DrawPanel extends Panel
                     implements MouseListener,MouseMotionListener {

  protected static final int MAXOBS = 10;
  protected static final int MAXGRP = 3;
  anova target;
  plot p;
 
  // --- original data ---
  double [] A = {30.64, 23.31, 31.03, 33.27, 30.25, 33.79, 24.06, 25.84, 23.72, 26.62};
  double [] B = {41.53, 32.77, 35.23, 42.74, 39.20, 40.81, 42.55, 45.80, 40.63, 47.99};
  double [] C = {28.46, 19.81, 30.49, 23.85, 30.00, 30.54, 24.51, 27.63, 32.75, 30.69};
  
  // --- working data ---
  double [][] DATA = new double[MAXGRP][MAXOBS];
  /**
   * Each value minus its original group mean; fixed after resetPlot and scaled by c to rebuild
   * DATA.
   */
  double [][] ov = new double[MAXGRP][MAXOBS];
  double [] mean = new double[MAXGRP];
  double [] omean = new double[MAXGRP];
  double [] sd = new double[MAXGRP];
  double [] var = new double[MAXGRP];
  /**
   * c is the spread multiplier taken from the slider; omse is the pooled variance of the original
   * data, and it stays 1 until the first reset.
   */
  double xbar, c, msg, mse, omse, F;
  
 
  Color [] colorPlot = new Color[MAXGRP];
  int pressed = -1;
  int xLoc,yLoc;
  private Font f;

  // ---- offscreen drawing variables ----
  private Image buff_image = null;
  private Graphics bg;
  private FontMetrics fm;
  
  public anova_DrawPanel(anova t) {
    c = 1;
    omse = 1;
    target = t;
    setBackground(Color.white);
    addMouseMotionListener(this);
    addMouseListener(this);
    colorPlot[0] = Color.red;
    colorPlot[1] = Color.magenta;
    colorPlot[2] = Color.green.darker();
  }
  
  public void resetPlot() {
  
    // --- copy original data ---
    for (int i = 0; i < MAXOBS; i++) {
        DATA[0][i] = A[i];
        DATA[1][i] = B[i];
        DATA[2][i] = C[i];
    }
    
    // --- get original group means ---
    for (int j = 0; j < MAXGRP; j++) {
        double sum = 0;
        for (int i = 0; i < MAXOBS; i++) sum += DATA[j][i];
        omean[j] = sum / MAXOBS;
    }
    
    // --- subtract original group means (get base data) ---
    for (int j = 0; j < MAXGRP; j++)
        for (int i = 0; i < MAXOBS; i++) ov[j][i] = DATA[j][i] - omean[j];
        
   // --- compute original variances ---
   for (int j = 0; j < MAXGRP; j++) {
        double sum = 0;
        for (int i = 0; i < MAXOBS; i++) {
            double tmp = DATA[j][i] - omean[j];
            sum += tmp * tmp;
        }
        var[j] = sum/(MAXOBS-1);
   }
   
   // --- pool original variances ---
   double sum = 0;
   for (int j = 0; j < MAXGRP; j++) sum += var[j];
   // The groups are equal in size, so the pooled variance is the plain average of the three
   // variances.
   omse = sum / MAXGRP;
   
   c = 1;
   // Puts the slider back at its left end with value 1, which agrees with c.
   target.dd.slider.reset();
  
   // --- refresh ---
   doStats();
   repaint();    
  }
  
  public void mouseDragged(MouseEvent evt) {
  
    yLoc = evt.getY();
    xLoc = evt.getX();
    if (pressed >= 0 && p.inPlotRect(xLoc,yLoc,0)) {
      // Shifting every value by the same d moves the group mean to p.mapY(yLoc) and leaves the
      // spread, and so mse, unchanged.
      double d = p.mapY(yLoc) - mean[pressed];
      double sum = 0;
      for (int i = 0; i < MAXOBS; i++) {
        DATA[pressed][i] = DATA[pressed][i] + d;
        sum += DATA[pressed][i];
      }
      mean[pressed] = sum / MAXOBS;
      doStats();
      repaint();
    }
   
  }

  public void mouseMoved(MouseEvent evt) { }

  public void mouseEntered(MouseEvent e) { }

  public void mouseExited(MouseEvent e) { }

  public void mousePressed(MouseEvent evt) {
    yLoc = evt.getY();
    xLoc = evt.getX();
    // A 6-pixel box around the click, passed through p; y1 comes from yLoc+3 and is used as the
    // lower bound.
    double x1 = p.mapX(xLoc - 3);
    double x2 = p.mapX(xLoc + 3);
    
    double y1 = p.mapY(yLoc + 3);
    double y2 = p.mapY(yLoc - 3);
    
    pressed = -1;
    for (int j = 0; j < MAXGRP; j++) {
      // Group j sits at x = j; if the boxes overlap, the highest matching index wins.
      if (j >= x1 && j <= x2 && mean[j] >= y1 && mean[j] <= y2) pressed = j;
    }
  }

  public void mouseReleased(MouseEvent evt) {
    pressed = -1;
    doStats();
    repaint();
  }
    public void mouseClicked(MouseEvent e) { } 

    public void update(Graphics g) {
	paint(g);
    }


    public void paint(Graphics g) {

    // Runs on the first paint only: the buffer and the plot take the panel's size at that moment,
    // and resetPlot loads the data.
    if (buff_image == null) {
	buff_image = createImage(getSize().width, getSize().height);
            f = new Font("SansSerif",Font.BOLD,10);
            p = new plot(0,0,getSize().width - 10,getSize().height + 50);
            p.bckColor = Color.white;
            p.pltColor = Color.white;
            p.connectPts = false;
            resetPlot();
	}

    bg = buff_image.getGraphics();
    bg.setFont(f);
    fm = bg.getFontMetrics(f);

    bg.setColor(Color.white);
    bg.fillRect(0, 0, getSize().width, getSize().height);

    p.dSymbol = 1;
    double [] X = new double[MAXOBS];
    p.xmin = -0.10;
    p.xmax = 3.0;
    p.ymin = -40;
    p.ymax = 100;

    for (int j = 0; j < MAXGRP; j++) {
      p.dSymbol = 3;
      // All observations of group j share x = j, so each group draws as a vertical column.
      for (int i = 0; i < MAXOBS; i++) X[i] = j;
      p.lineColor = colorPlot[j];
      p.symColor = colorPlot[j];
      p.pDrawPlot(bg,X,DATA[j],MAXOBS);
      p.lineColor = Color.black;
      p.symColor = Color.black;
      p.dSymbol = 1;
      p.pDrawPlot(bg,j,mean[j],j,mean[j]);
    }

    // --- show image ---
    g.drawImage(buff_image, 0, 0, this);
    bg.dispose();
    target.dc.scale.repaint();
}

  public void doStats() {
    double sum = 0;
    
    // --- get group means ---
    for (int j = 0; j < MAXGRP; j++) {
        sum = 0;
        for (int i = 0; i < MAXOBS; i++) sum += DATA[j][i];
        mean[j] = sum / MAXOBS;
    }
    
    // --- compute variances ---
    for (int j = 0; j < MAXGRP; j++) {
      sum = 0;
      for (int i = 0; i < MAXOBS; i++) {
        double tmp = DATA[j][i] - mean[j];
        sum += tmp * tmp;
      }
      var[j] = sum/(MAXOBS-1);
      sd[j] = Math.sqrt(var[j]);
    }
    
    // --- mean of group means ---
    sum = 0;
    for (int j = 0; j < MAXGRP; j++) sum += mean[j];
    xbar = sum / MAXGRP;    
    
    // --- compute mse, msg, and F ---
    sum = 0;
    for (int j = 0; j < MAXGRP; j++){
      double tmp = (mean[j] - xbar);
      sum += tmp * tmp;
    }
    // The sum of squared deviations of the group means from xbar, times 5.0. With means 30, 40 and
    // 30, xbar is 33.33, the sum is 66.67 and msg is 333.3.
    msg = 5.0*sum;
    // Every value is its group mean plus c times ov, and dragging only shifts a group, so the
    // pooled variance is c squared times omse; c = 2 gives 4 times omse.
    mse = c*c*omse;
    // F is 0 when all means are equal, and it grows as the means spread apart or as c shrinks.
    F = msg/mse;
  } 
}
