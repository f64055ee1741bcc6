/*
 * Applet that places the draw panel in the centre and three control panels around it, passing each
 * one this object so they can reach one another through its fields. reset restores every control
 * and the draw panel's Tail and Mean to their start values. updateVals reads the numeric fields,
 * caps n, and repaints the controls and the draw panel.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Graphics;

public class power extends Applet {
	P_DrawPanel dp;
	P_DrawControls dc ;
	P_wControls wc;
	P_eControls ec;
	
	protected static final String AppletInfo =
	"Power v1.0, "
	+"Copyright (c) 2004 by Example Corp. All rights reserved.";

	public void init() {
	setLayout(new BorderLayout());
	add("Center",dp = new P_DrawPanel(this));
	add("North", dc = new P_DrawControls(this));
	add("West",wc = new P_wControls(this));
	add("East",ec = new P_eControls(this));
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

        public void reset() {
		dc.mean.setText("0");
		dc.tneq.setText("0");
		dc.tlt.setText("0");
		dc.tgt.setText("0");
		dc.tn.setText("10");
		dc.sigma.setText("1");
		dc.gt.setState(true);
		dc.neq.setState(false);
		dc.lt.setState(false);

		// Sets the text directly because ac's own paint is not triggered here; "0.05" matches
		// alphaStrs at index 2.
		wc.alpha.setText("0.05");
		wc.ac.value = 2;
		wc.altmean.setText("0.316");
		dp.Tail = 2;
		dp.Mean = -1;
		dp.repaint();
        }

	public void updateVals(){
		// Double.valueOf throws NumberFormatException on a non-numeric field, which ends the call
		// before the cap or any repaint.
		double m = Double.valueOf(dc.mean.getText()).doubleValue();
		double sigma = Double.valueOf(dc.sigma.getText()).doubleValue();
		double n = Double.valueOf(dc.tn.getText());

		// Cap n at 50
		if(n > 50) { n = 50; dc.tn.setText("50");}
		double altm = Double.valueOf(wc.altmean.getText()).doubleValue();
		
		dc.repaint();	// brings the Ha fields in step with mu0
		dp.repaint();
	}    
}
