/*
 * Draws the dice table on the left and, each time the dice settle, records that roll in the arrays
 * the plot panel reads. While a run is active, the applet's thread repaints this panel every 50
 * ms. Each paint either steps the animation counter down or, at zero, sums the dice and stores the
 * cumulative sum and running average at index croll. It then schedules the next animation or ends
 * the run. Drawing goes to an off-screen image that is copied to the screen in one step.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class EV_DrawDice extends Panel
{

	/**
	 * Counts paints left until the dice settle. Values 1 to 9 show rolling frames, larger values
	 * still show the previous faces, and 0 triggers recording.
	 */
	public int counter = 0;	//delay between dice appearance for animation effect
	/**
	 * Rolls completed since the current Roll dice click, used to shorten the animation after the
	 * first ten.
	 */
	public int rollcounter = 0;
	/**
	 * Index 0 is the blank face, shown in rolling frames and for dice not yet rolled; indexes 1 to
	 * 6 are the faces. Die values are used directly as indexes.
	 */
	Icon icn[] = new Icon[7];

	//hex codes for dice sides
	private static final String d0 = "0000000000000000000000000000000000000000000000000FFFFF80180000801400004014038040120380201A0000201900001011FFFFF0130000101300001011000010110C0610150C06101500001011000010190000101900001011000010130000100B0C0610090C06100500001005000010030000100300001001FFFFF0";
	private static final String d1 = "000000000003E000000C18000030060000C00180030000600C0000183001C0066001C003500000054C0000194300006140C0018140300601460C18014603E03140008031401880014018800140008001400080014000800146008001460080012000800218188C0C06188C30018080C00060830000188C000006B0000001C000";
	private static final String d2 = "000000000003E000000C18000030060000C00180030000600C0000183070070660700703500000054C0000194300006140C0018140300619400C18194003E0014000800140008C0140008C0140C0800140C080014000801940008019400080012000800218008C0C06008C30018080C00060830000188C000006B0000001C000";
	private static final String d3 = "000000000003E000000C18000031C60000C1C180030000600C0000183001C0066001C003500000054C0000194301C06140C1C18140300619460C18194603E0014000800140008C1940008C19400080014000800140008C1940008C19400080012018800218188C0C06008C30018080C00060830000188C000006B0000001C000";
	private static final String d4 = "000000000003E000000C18000030060000C1C1800301C0600C0000183070070660700703500000054C01C0194301C06140C0018140300601460C18014603E0014000800140188C0146188C014600800140008001401880194618801946008001200080021818800C06188030018080C00060830000188C000006B0000001C000";
	private static final String d5 = "000000000003E000000C18000030060000C38180030380600C00001830E1C00660E1C383500003854C0000194300E06140C0E18140300601460C18014603E0014000800140188001401880C1400080C140008001460080014600800140008001201880021818800C06008030018080C00060830000188C000006B0000001C000";
	private static final String d6 = "000000000003E000000C18000030060000C38180030380600C00381830E0380660E00383500E03854C0E00194300E06140C0E18140300601460C18314603E03140008001400080014000800140C0800140C0800140008001400080014000800120188C0218188C0C06008030018080C00060830000188C000006B0000001C000";
	private static final String mask0 = "0000000000000000000000000000000000000000000000000FFFFF801FFFFF801FFFFFC01FFFFFC01FFFFFE01FFFFFE01FFFFFF01FFFFFF01FFFFFF01FFFFFF01FFFFFF01FFFFFF01FFFFFF01FFFFFF01FFFFFF01FFFFFF01FFFFFF01FFFFFF01FFFFFF00FFFFFF00FFFFFF007FFFFF007FFFFF003FFFFF003FFFFF001FFFFF0";
	private static final String mask1 = "000000000003E000000FF800003FFE0000FFFF8003FFFFE00FFFFFF83FFFFFFE7FFFFFFF7FFFFFFF7FFFFFFF7FFFFFFF7FFFFFFF7FFFFFFF7FFFFFFF7FFFFFFF7FFFFFFF7FFFFFFF7FFFFFFF7FFFFFFF7FFFFFFF7FFFFFFF7FFFFFFF3FFFFFFE1FFFFFFC07FFFFF001FFFFC0007FFF00001FFC000007F0000001C000";
  
	/**
	 * Current face of each of up to 10 dice; 0 means not yet rolled and draws the blank icon.
	 */
	int[] theDice = new int[10];

	//display data
	int[] X = new int[301];
	/**
	 * All three arrays are indexed by roll number croll: X holds the cumulative sum of totals, A
	 * the running average, and T each roll's own total. 301 entries cover croll up to its cap of
	 * 300.
	 */
	double[] A = new double[301];
	double[] T = new double[301];

	private Font f;
	private Image buff_image = null;    // this image is not null when we have valid image 
	private Graphics bg;                // graphics context for buff_image
	private FontMetrics fm;
	RandomInt rv;
	
	ExpectedValue target;
	
    public EV_DrawDice( ExpectedValue et ) {

		target = et; //keep reference to the applet
		this.setBackground( ExpectedValue.ColorBgd );	// set background color

	//create dice
		icn[0] = new Icon( d0, Color.black );
			icn[0].setMask( mask0, Color.white );
		icn[1] = new Icon( d1, Color.black );
			icn[1].setMask( mask1, Color.white );
		icn[2] = new Icon( d2, Color.black );
			icn[2].setMask( mask1, Color.white );
		icn[3] = new Icon( d3, Color.black );
			icn[3].setMask( mask1, Color.white );
		icn[4] = new Icon( d4, Color.black );
			icn[4].setMask( mask1, Color.white );
		icn[5] = new Icon( d5, Color.black );
			icn[5].setMask( mask1, Color.white );
		icn[6] = new Icon( d6, Color.black );
			icn[6].setMask( mask1, Color.white );

		rv = new RandomInt( 1, 6 );	//new rand numbers

		for ( int i = 0; i < 10; i++ ) {
			theDice[i] = 0;
		}

		//initialize data arrays
		for ( int i = 0; i < 300; i++ ) {
			X[i] = 0;
			A[i] = 0;
			T[i] = 0;
		}

    }

	/**
	 * Skips the default background clear so the buffered image replaces the panel contents without
	 * flicker.
	 */
	public void update( Graphics buff_g ) {
		paint( buff_g );
	}

	public void paint( Graphics buff_g ) {
		
		if ( buff_image == null ) {
			// The buffer is created once, at the panel size seen on the first paint, and reused
			// after that.
			buff_image = createImage( this.getSize().width, this.getSize().height );
			f = new Font( "SansSerif", Font.BOLD, 10 );
		}

		bg = buff_image.getGraphics();
		bg.setFont( f );
		fm = bg.getFontMetrics( f );
		int	h = fm.getHeight();

		//clear screen
		bg.setColor( ExpectedValue.ColorBgd );
		bg.fillRect( 0, 0, this.getSize().width, this.getSize().height );		

	//draw dice table
		bg.setColor( ExpectedValue.ColorDiceBck );
		bg.fillRect( 10, 20, 90, this.getSize().height - 60 );
		bg.setColor( Color.black );
		bg.drawRect( 10, 20, 90, this.getSize().height - 60 );

		String ttext = "total -  ";
		int	totalDice = 0;
		int x = 16, y = 16;

		// Dice fill a column of five at x 16, then a second column at x 60. For example, i = 6
		// lands at x 60, y 24+48 = 72.
		for ( int i = 0; i<target.ndice; i++ ) {
	        if ( i < 5 ) {
				x = 16;
				y = 24 + 48*i;
			} else {
				x = 60;
				y = 24 + 48*(i-5);
			}
			// As counter runs from 9 down to 1, odd values draw fresh random faces and even values
			// draw the blank face, so the faces set at counter 1 become the result. At 0 and above
			// 9, the stored faces are drawn and summed.
			if ( counter > 0 && counter < 10 ) {	// roll the dice animation 
				if ( counter % 2 == 0 ) {			// draw blank dice
					icn[0].setLoc( x, y );          // icn[0] - square with marks (no value inside) 
					icn[0].drawIcon( bg );
				} else {	// draw random dice
					theDice[i] = rv.get();
					icn[theDice[i]].setLoc( x, y );
					icn[theDice[i]].drawIcon( bg );
				}
			} else {
				// Only this branch sums, so during rolling frames totalDice stays 0 and the label
				// shows no number.
				totalDice += theDice[i];
				icn[theDice[i]].setLoc( x, y );
				icn[theDice[i]].drawIcon( bg );
			}			
		}

		// A zero total, as before the first roll, leaves only the caption without a number.
		if ( totalDice > 0 ) {
			ttext = ttext + totalDice;
		}
		bg.setColor( Color.black );
		bg.drawString( ttext, 22, 300-2*h );
		bg.drawLine( 20, 300-3*h, 87, 300-3*h );

		if ( target.nrolls > 0 ) {
			if ( counter == 0 ) {	// dice settled
				
				// Recording happens once per settle, because counter is moved off zero below in
				// the same paint.
				T[target.croll] = totalDice;
					
				//	do the calcs
				if ( target.croll == 0 ) {
					X[target.croll] = totalDice;
					A[target.croll] = X[target.croll];
				} else {
					// Example: totals 7 then 5 give X values 7 and 12 and A values 7.0 and 6.0,
					// the mean of the first croll+1 rolls.
					X[target.croll] = X[target.croll - 1] + totalDice;
					A[target.croll] = (double) X[target.croll] / (1+target.croll);
				}

			   //	graph A()
				target.dp.repaint();		

				//	dice animation control
				target.nrolls--;
				target.croll++;
				// With MAXCOUNT, each roll takes 13 paints (about 0.65 s at 50 ms each). Once
				// rollcounter passes 10 and rolls remain, MINCOUNT cuts that to 3 paints, one of
				// them a random frame.
				rollcounter++;
				
				// Capping croll at 300 keeps every index within the 301-entry arrays and ends the
				// run even if rolls remain.
				if ( target.croll >= 300 ) {
					//finished
					target.nrolls = 0;
					target.croll = 300;
					target.stopped = true;
					rollcounter = 0;
				} else if ( rollcounter > 10 && target.nrolls > 0 ) {
					//shorten animation not to annoy user
					this.counter = ExpectedValue.MINCOUNT;
				} else {
					//full animation for the first rolls
					this.counter = ExpectedValue.MAXCOUNT;
				}
			} else {
				//dice are rolling -> animation (control timing)
				counter--;
			}
		} else {
			//restore rollcounter
			target.stopped = true;
			// The paint after the final roll lands here, setting stopped so the applet loop stops
			// repainting this panel.
			rollcounter = 0;
		}

		// Dispose releases only this paint's graphics context; the image itself is kept for the
		// next paint.
		buff_g.drawImage( buff_image, 0, 0, this );
		bg.dispose();

	}

	/**
	 * A width of 110 fits the table drawn from x 10 to 100 in the West region.
	 */
	public Dimension getPreferredSize() { return new Dimension( 110, this.getSize().height ); }
	
}
