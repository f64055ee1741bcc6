/*
 * Builds the control strip below the plot and turns its events into changes on the shared
 * ExpectedValue state. A text field sets how many rolls to run. Four buttons roll, reset and
 * change the dice count, and two checkboxes toggle overlays drawn by the plot panel. The class
 * draws no dice or plot itself: it writes fields on target and asks the two panels to repaint.
 * Once stopped is cleared, the applet's thread drives the rolling.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class EV_DrawControls extends Panel implements ItemListener, ActionListener {
	
	ExpectedValue target;
	
	Button		roll, reset, plus, minus;
	TextField	nrolls;
	/**
	 * Key listener on the rolls field; the count is still re-parsed and clamped on each roll, so
	 * the field's text is never taken as already valid.
	 */
	IntegerInput	validator;

	Checkbox	cSM, cRT;

	Font f = new Font("SansSerif", Font.BOLD, 10);
		   
    public EV_DrawControls( ExpectedValue t ) {

		target = t;
		setLayout( new FlowLayout( FlowLayout.CENTER, 10, 8) );
		setBackground( ExpectedValue.ColorBgd );
		setFont( f );

		Container	ntls = new Panel(), bts = new Panel();
		
		ntls.setLayout( new FlowLayout( FlowLayout.CENTER, 10, 1) );
		ntls.add( new Label( "Rolls" ) );
		ntls.add( nrolls = new TextField( "1", 3) );
		nrolls.setEditable( true );
		validator = new IntegerInput();
		nrolls.addKeyListener(validator);
		this.add( ntls );

		// Two rows of three: the first holds Fewer dice, Roll dice and Show mean, the second More
		// dice, Reset and Show roll totals.
		bts.setLayout( new GridLayout( 2, 3, 10, 8) );
		bts.add( minus = new Button( "Fewer dice" ) ); minus.addActionListener( this );
		bts.add( roll = new Button( "Roll dice" ) ); roll.addActionListener( this );
		bts.add( cSM = new Checkbox( "Show mean", false ) ); cSM.addItemListener( this );
		bts.add( plus = new Button( "More dice" ) ); plus.addActionListener( this );
		bts.add( reset = new Button( "Reset" ) ); reset.addActionListener( this );
		bts.add( cRT = new Checkbox( "Show roll totals", false ) ); cRT.addItemListener( this );
		this.add( bts );

	}

	public void paint( Graphics buff_g ) {

		buff_g.setColor( ExpectedValue.ColorBgd );
		buff_g.fillRect( 0, 0, this.getSize().width, this.getSize().height );		

	}
	
    /**
     * Checkboxes are told apart by their label text, so each label must match the string compared
     * here. Only the plot panel reads these two flags, so only it is repainted.
     */
    public void itemStateChanged( ItemEvent event ) {

		if ( event.getSource() instanceof Checkbox ) {
			String label = ((Checkbox)event.getSource()).getLabel();
			if (label.equals("Show mean")) {
				target.showMean = ((Checkbox)event.getSource()).getState();
			} else if (label.equals("Show roll totals")) {
				target.showRollTotals = ((Checkbox)event.getSource()).getState();
			}
			target.dp.repaint();
		}

    }

	/**
	 * Commands are matched against the button labels, which AWT uses as the action command when
	 * none is set.
	 */
	public void actionPerformed( ActionEvent ae ) {
		String arg = ae.getActionCommand();
		if ( arg.equals( "Roll dice") ) {
			//take number from textfield
			try {
				target.nrolls = Integer.valueOf( nrolls.getText() ).intValue();
			} catch (NumberFormatException e) { target.nrolls = 0; }	// not a number: as a count under 1
			// Example: blank or "abc" gives 0 and becomes 1, "250" becomes 100; the clamped value
			// is then written back to the field.
			if (target.nrolls < 1) {
				target.nrolls = 1;
			}
			if (target.nrolls > 100) {
				target.nrolls = 100;
			}
			//initiate counter for dice on display
			target.dd.counter = ExpectedValue.MAXCOUNT;
			// The counter was just set to MAXCOUNT, so the first roll of this click gets the full
			// animation.
			nrolls.setText( String.valueOf( target.nrolls ) );
			//enable looper run
			target.stopped = false;				
			// Clearing stopped lets the applet thread repaint the dice panel every 50 ms, which
			// plays the animation and records one roll per settle. croll is not cleared, so
			// repeated clicks extend the same run up to 300 rolls.
			target.dd.rollcounter = 0;
		} else if ( arg.equals( "Reset") ) {
			target.reset();
			nrolls.setText( "1" );
			// Calling setState from code fires no item event, so the two display flags are also
			// cleared directly below.
			cSM.setState( false );
			cRT.setState( false );
			target.showMean = false;
			target.showRollTotals = false;
			target.ndice = 1;
			target.dd.repaint();
			target.dp.repaint();
		} else if ( arg.equals( "Fewer dice") ) {
			// ndice is kept within 1 to 10, the number of slots in theDice. Changing it calls
			// reset because earlier averages belong to a different dice count.
			target.ndice--;
			if ( target.ndice <= 0 ) {
				target.ndice = 1;
			}
			target.reset();
			target.dd.repaint();
			target.dp.repaint();
		} else  if ( arg.equals( "More dice") ) {
			target.ndice++;
			if ( target.ndice > 10 ) {
				target.ndice = 10;
			}
			target.reset();
			target.dd.repaint();
			target.dp.repaint();
		}
	}

}
