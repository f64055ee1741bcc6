/*
 * Applet that lays out the plot, dice and control panels around shared state and runs the thread
 * that drives the dice animation. The panels read and write its public fields directly. run
 * repaints the dice panel every 50 ms while stopped is false, and that panel's paint advances the
 * rolls.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;

public class ExpectedValue extends Applet implements Runnable {

	EV_DrawPanel dp;
	EV_DrawDice dd;

	protected static final String AppletInfo = "Law of Large Numbers v2.1, Copyright (c) 2004 by Example Works Ltd. All rights reserved.";

	/**
	 * Volatile so the loop in run sees the field cleared by stop and exits.
	 */
	volatile Thread rolldice;	// run() goes on while this is its thread

	public boolean	stopped = true;
	public boolean	showMean = false;
	public boolean	showRollTotals = false;

	/**
	 * Paint counts per roll for the dice animation: MAXCOUNT gives the full rolling frames,
	 * MINCOUNT the short ones used after ten rolls.
	 */
	protected final static int MAXCOUNT = 12;
	protected final static int MINCOUNT = 2;

	public int ndice = 1;
	public int nrolls = 0;
	public int croll = 0;

	protected final static Color ColorBgd = new Color( 255, 255, 255 );	
    protected final static Color Colorgreen = new Color( 0, 160, 50 );	
    protected final static Color Colorred = new Color( 220, 0, 0 );
	protected final static Color ColorDiceBck = new Color( 232, 232, 232 );
	protected final static Color ColorPlot = new Color( 255, 255, 255 );

	public void init() {

		//set layout manager
		setLayout( new BorderLayout() );			

		//instantiate the drawing panels
		dp = new EV_DrawPanel( this );
		dd = new EV_DrawDice( this );

		// Add child components to container.
		add( "Center", dp );
		add( "West", dd );
		add( "South", new EV_DrawControls( this ));

	}
		
	public void paint( Graphics g ) {
	// class to override
	}

	/**
	 * Calls paint without the default background clear, matching the panels' own update overrides.
	 */
	public void update( Graphics g ) {
		paint( g );
	}

	public String getAppletInfo() {
		return AppletInfo;
	}

	/**
	 * Clears the roll index and the dice faces. The arrays in dd keep their values, but croll
	 * limits what is read, and each entry is overwritten when its roll is recorded again.
	 */
	public void reset() {
		stopped = true;
		dd.rollcounter = 0;
		nrolls = 0;
		croll = 0;
		for ( int i = 0; i < 10; i++ ) {
			dd.theDice[i] = 0;
		}
		repaint();
	}

	public void start() {
		if ( rolldice == null ) {
			rolldice = new Thread( this );
			rolldice.start();
			repaint();
		}
	}

	public void stop() {
		if ( rolldice != null ) {
			if ( rolldice.isAlive() ) {
				rolldice.interrupt();
			}
		}
		// Clearing the field ends the run loop even if the thread was sleeping, since the
		// interrupt is caught and the loop condition then fails.
		rolldice = null;
	}

	public void run() {
		while ( rolldice == Thread.currentThread() ) {
			if ( ! stopped ) dd.repaint();
			try {
				Thread.sleep( 50 );		/// wait for 50 milliseconds
			} catch (InterruptedException e) { }
		}
	}

}
