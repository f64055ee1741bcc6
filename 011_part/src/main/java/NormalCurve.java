/*
 * Applet that places a drawing panel in the center and a control strip below it; the controls
 * receive that same panel, so they can act on what it draws.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Graphics;

public class NormalCurve extends Applet {
	
	NC_DrawPanel displayPanel;
	
	protected static final String AppletInfo =
		"Normal Curve v2.0, Copyright (c) 2004 by Example Corp. All rights reserved.";

public void init() {

	setLayout( new BorderLayout() );
	
	// drawing panel
	displayPanel = new NC_DrawPanel();
	
	add( "Center", displayPanel );
	add( "South", new NC_DrawControls (displayPanel) );
}

public void paint(Graphics g) {

	displayPanel.repaint();

}

/**
 * Skips the default background clear and only forwards to paint, which asks the panel to repaint,
 * so the applet never draws anything itself.
 */
public void update(Graphics g) {

	paint(g);

}

public String getAppletInfo() {

	return AppletInfo;

}

}
