import java.awt.Graphics;
import java.awt.TextField;

//-----------------------------------------------------//
//      class PV_DrawPanel                             //
//-----------------------------------------------------//

//----
// statsig's test panel showing the P-value: the area beyond the sample
// mean (both tails for Ha mu != mu0) shaded, no level alpha
//----
class PV_DrawPanel extends SS_DrawPanel {

	pvalue target;

	public PV_DrawPanel(pvalue target) {
		super(null);
		this.target = target;
	}

	TextField[] fields() {
		return new TextField[] { target.dc.mean, target.dc.sigma, target.dc.tn, target.dc2.xbar };
	}

	// shades the area beyond the sample mean
	void region(Graphics g, double se) {
		if (Double.isNaN(Xbar)) return;
		double d = Math.abs(Xbar - Mu0);
		if (Tail == 1 || Tail == 0)
			NC_DrawPanel.shade(g, p, Mu0, se, Double.NEGATIVE_INFINITY, Tail == 1 ? Xbar : Mu0 - d, NC_DrawPanel.ColorArea);
		if (Tail == 2 || Tail == 0)
			NC_DrawPanel.shade(g, p, Mu0, se, Tail == 2 ? Xbar : Mu0 + d, Double.POSITIVE_INFINITY, NC_DrawPanel.ColorArea);
	}

	String decision() {
		return "";
	}
}
