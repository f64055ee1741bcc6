import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Graphics;

/*
Applet that lays out the data fields (top), the plot panel (center)
and the control buttons (bottom).
*/

public class twoAsset extends Applet {

	twoAsset_DrawPanel dp;
	twoAsset_DrawData dd;
	Cursor savCursor;

	protected static final String AppletInfo =
		"Living Graph v2.1, Copyright (c) 2000 by Example Labs, Inc. All rights reserved.";

	public void init() {
		setLayout(new BorderLayout());

		savCursor = this.getCursor();

		dp = new twoAsset_DrawPanel(this);
		dd = new twoAsset_DrawData(dp);

		add("North", dd);
		add("Center", dp);
		add("South", new twoAsset_DrawControls(dp));
		}

	public void paint(Graphics g) {
		dp.repaint();
		}

	 //Just call paint.
	public void update(Graphics g) {
		paint(g);
	}

	public String getAppletInfo() {
		return AppletInfo;
	}
}
