/*
 * Sets up an applet that places a slider strip above a drawing panel and hands its own painting
 * over to that panel.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Graphics;

/**
 * @version 2.0 
 */
public class clt_samplemean extends Applet {
	clt_samplemean_DrawPanel dp;
	clt_samplemean_DrawData dd;
	
	//
    // initialization
	//
	public void init() {
		//------
	    // initialize required objects
		//------
		setLayout(new BorderLayout());
		
		// The panel is built first because the strip's constructor takes it and repaints it
		// straight away.
		dp = new clt_samplemean_DrawPanel(this);
		dd = new clt_samplemean_DrawData(dp);
		add("North", dd);
		add("Center", dp);
	}
	
	public void paint(Graphics g) {
		dp.repaint();
	}
	
	/**
	 * Skips the default background clear and just asks the panel to repaint.
	 */
	public void update(Graphics g) {
		paint(g);
	}
	
	//------
	// information string
	//------
	protected static final String AppletInfo = 
        "clt_samplemean v2.0, Copyright (c) 2004" +
        " by Example Labs LLC. All rights reserved.";
	
	public String getAppletInfo() {
	    return AppletInfo;
    }
}
