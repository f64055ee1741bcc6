/*
 * Applet that stacks a two-slider control strip above a drawing panel; together they show a
 * binomial distribution against a normal curve.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Graphics;

public class clt_binomial extends Applet
{
    clt_binomial_DrawPanel dp;
    clt_binomial_DrawData dd;

    protected static final String AppletInfo =
    "clt_binomial v2.0, Copyright (c) 2004 by Example Labs. All rights reserved.";

    public void init() 
    {
        setLayout(new BorderLayout());

        // The draw panel is built first because the control strip's constructor takes it.
        dp = new clt_binomial_DrawPanel(this);
        dd = new clt_binomial_DrawData(dp);
        add("North",dd);
        add("Center",dp);
    }

    public void paint(Graphics g) { dp.repaint(); }
    /**
     * Calling paint directly skips AWT's default clearing before painting.
     */
    public void update(Graphics g) { paint(g); }
    public String getAppletInfo() { return AppletInfo; }
}
