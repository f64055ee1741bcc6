/*
 * Applet that stacks the slider panel, the drawing panel and the scale-and-reset bar top to
 * bottom, and forwards its own paint requests to the drawing panel.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Graphics;

public class anova extends Applet {

  anova_DrawPanel dp;
  anova_DrawData dd;
  anova_DrawControls dc;
  
  protected static final String AppletInfo = "Anova v2.0, Copyright (c) 2003 by Example Labs. All rights reserved.";

  public void init() {
    setLayout(new BorderLayout());
    // Built first because the other two panels take it as an argument; it later reaches them back
    // through dd and dc.
    dp = new anova_DrawPanel(this);
    dd = new anova_DrawData(dp);
    dc = new anova_DrawControls(dp);
    add("North",dd);
    add("Center",dp);
    add("South", dc);
  }

  public void paint(Graphics g) {
    dp.repaint();
  }

  public void update(Graphics g) {
    paint(g);
  }

  public String getAppletInfo() {
    return AppletInfo;
  }
  
}
