/*
 * Plots the running average of the roll totals stored by the dice panel, optionally with the
 * expected-value line and each roll's own total. The plot object is configured once, on the first
 * paint. On each paint, its y range is set from the dice count and its x range is chosen from
 * croll. The layers are then drawn into an off-screen image and copied to the screen.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class EV_DrawPanel extends Panel {

	plot p;

	ExpectedValue target;

	private Font f;
	private Image buff_image = null;    // this image is not null when we have valid image 
	private Graphics bg;                // graphics context for buff_image
	private FontMetrics fm;

    public EV_DrawPanel( ExpectedValue et ) {

		target = et;

		//draw panel
		this.setBackground( ExpectedValue.ColorBgd );	// set background color

	}

	public void update( Graphics buff_g ) {
		paint( buff_g );
	}

	public void paint( Graphics buff_g ) {

		if ( buff_image == null ) {

		//construct image
			buff_image = createImage( this.getSize().width, this.getSize().height );
			f = new Font( "SansSerif", Font.BOLD, 10 );
			// The plot is sized from the panel at its first paint and reused afterwards.
			p = new plot( 0, 15, this.getSize().width, 300 );
			p.bckColor = ExpectedValue.ColorPlot;
			p.pltColor = ExpectedValue.ColorPlot;
			p.symColor = Color.black;
			p.pType = 1;
			p.ytic = 11;
			p.yLabel = "<b>     Average</b>";
			p.xLabel = "<b>Number of rolls</b>";
			p.connectPts = true;
			p.xminLabel = "1";
			p.xmin = 1;
			p.symColor = Color.red;

		}

		bg = buff_image.getGraphics(); //buffered graphics that draws to image - second buffer
		bg.setFont( f );
		fm = bg.getFontMetrics( f );

		//clear screen
		bg.setColor( ExpectedValue.ColorBgd );
			bg.fillRect( 0, 0, this.getSize().width, this.getSize().height );		

		// Totals of n dice run from n to 6n, so for 3 dice the axis spans 3 to 18.
		p.ymax = target.ndice*6;
		p.ymin = target.ndice;

		p.ymaxLabel = String.valueOf( target.ndice*6 );
		p.yminLabel = String.valueOf( target.ndice );
		
		// The middle label is the expected value 3.5n: an even count such as 4 prints the whole
		// number 14, while an odd count such as 3 prints 10.5.
		int k = target.ndice % 2;
			if ( k == 0 ) {
				p.ymidLabel = String.valueOf( (int)(target.ndice*3.5) );
			} else {
				p.ymidLabel = String.valueOf( (float)(target.ndice*3.5) );
			}

		p.xtic = 10;
		p.xmax = 10;
		// The x range grows in steps as rolls accumulate. Example: croll 50 passes the 40 test but
		// not the 100 one, giving xmax 100 with xtic 12.
		if ( target.croll > 10 ) {
			p.xmax = 40;
			p.xtic = 14;
		}
		if ( target.croll > 40 ) {
			p.xmax = 100;
			p.xtic = 12;
		}
		if ( target.croll > 100 ) {
			p.xmax = 170;
			p.xtic = 14;
		}
		if ( target.croll > 170 ) {
			p.xmax = 260;
			p.xtic = 8;
		}
		if ( target.croll > 260 ) {
			p.xmax = 300;
			p.xtic = 14;
		}

		p.xmaxLabel = String.valueOf( (int)p.xmax );

		//draw axes and labels
		p.pDrawAxis( bg );
		p.pDrawAxisLabels( bg, fm );

		if ( target.showMean ) {
			//draw mean line
			p.dSymbol = -1;
			p.connectPts = true;
			p.lineColor = ExpectedValue.Colorgreen;
			p.pDrawPlot( bg, 1.0, (float)(target.ndice*3.5), p.xmax, (float)(target.ndice*3.5) );
		}

			p.lineColor = ExpectedValue.Colorred;
			p.symColor = ExpectedValue.Colorred;
			if ( target.croll <= 40 ) {
				p.dSymbol = 1;
			} else {
				p.dSymbol = -1;
			}

		// Only the first croll entries of A and T have been recorded, so croll is passed as the
		// number of points.
		if ( target.croll > 0 ) {

			p.pDrawAxisNumbers( bg, fm );

			//draw running avg.
			p.connectPts = true;
			p.pDrawPlot( bg, 1.0, target.dd.A, target.croll );

		}

		//draw individual rolls
		if ( target.showRollTotals ) {
			// Roll totals are drawn as separate blue points, unconnected, over the average line.
			p.dSymbol = 0;
			p.connectPts = false;
			p.symColor = Color.blue;
			p.pDrawPlot( bg, 1.0, target.dd.T, target.croll );
		}

		buff_g.drawImage( buff_image, 0, 0, this );
		bg.dispose();

	}	
	
}
