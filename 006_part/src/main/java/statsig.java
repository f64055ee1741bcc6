/*
 * Sets up an applet with a drawing panel in the centre and two control bars north and south, each
 * handed that panel; the applet's own painting just asks the panel to repaint.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Graphics;

public class statsig extends Applet {

    SS_DrawPanel            dp;
    SS_DrawControls         dc;
    SS_DrawControls2        dc2;

    protected static final String AppletInfo = "Statistical Significance v1.0, Copyright (c) 2004 by Northwind Labs. All rights reserved.";

    public void init() {

        setLayout(new BorderLayout());

        dp = new SS_DrawPanel(this);
        add("Center",dp);

        dc = new SS_DrawControls(dp);
        add("North",dc);

        dc2 = new SS_DrawControls2(dp);
        add("South",dc2);
    }

    public void paint(Graphics g) {
        dp.repaint();
    }

    public void update(Graphics g) {
        // Calls paint directly, skipping the default update's background clear.
        paint(g);
    }

    public String getAppletInfo() {
        return AppletInfo;
    }
}
