/*
 * Applet entry point: places the drawing panel in the centre, sampling controls to the east and
 * the level chooser to the west, with both wired to that one panel.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Graphics;

public class ConfidenceInterval extends Applet
{
	// objects
	CI_DrawPanel	dp;
	CI_DrawControls	dc;

	protected static final String AppletInfo =
	"Confidence Interval v2.0, Copyright (c) 2004 by Northwind Applets. All rights reserved.";


	// Applet functions
	// Initialize applet
	public void init()
	{

		setLayout(new BorderLayout());
		dp = new CI_DrawPanel(this);
		add( "Center", dp );
		add( "East", dc = new CI_DrawControls(dp) );
		add( "West", new CI_DrawInterval(dp) );

	}

	// Draw applet
	public void paint(Graphics g)
	{
		dp.repaint();
	}

	// Override update method
	public void update(Graphics g)
	{
		// Skips the default background clear and just asks the drawing panel to repaint.
		paint(g);
	}

	// Get applet info
	public String getAppletInfo()
	{
		return AppletInfo;
	}
}
