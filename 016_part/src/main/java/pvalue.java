/*
 * Applet that lays out the P-value panel between two rows of controls; the panel reads its H0
 * mean, sigma, n and sample mean from those controls' text fields when painting.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Graphics;

public class pvalue extends Applet {

    PV_DrawPanel            dp;
    PV_DrawControls         dc;
    PV_DrawControls2        dc2;

    protected static final String AppletInfo = "P-value v1.0, Copyright (c) 2004 by Northwind Labs. All rights reserved.";

    public void init() {

        setLayout(new BorderLayout());

        // Created first because both control rows are handed this panel.
        dp = new PV_DrawPanel(this);
        add("Center",dp);

        dc = new PV_DrawControls(dp);
        add("North",dc);

        dc2 = new PV_DrawControls2(dp);
        add("South",dc2);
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
