import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Graphics;

public class CorrelationRegression extends Applet
{
  CR_DrawPanel dp;
  
  protected static final String AppletInfo="Correlation & Regression v2.0, Copyright (c) 2004 by Example Labs. All rights reserved."; //Info String      

  //Initialize the applet
  public void init()
  {
    setLayout(new BorderLayout());
    dp=new CR_DrawPanel();
    add("Center",dp);
    add("South",new CR_DrawControls(dp));
  }
 
  //Paint the applet canvas
  public void paint(Graphics g)
  {
  	dp.repaint();
  }

  //Override update to skip clearing the background
  public void update(Graphics g)
  {
    paint(g);
  }

  //Return info string
  public String getAppletInfo()
  {
    return AppletInfo;
  }
}
