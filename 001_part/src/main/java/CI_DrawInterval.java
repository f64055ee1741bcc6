/*
 * Builds the left-hand panel where the user picks a confidence level from four mutually exclusive
 * checkboxes. A selection is turned into the matching critical value and passed to setCI on the
 * shared CI_DrawPanel; painting only refills the panel with that panel's background colour.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CI_DrawInterval extends Panel implements ItemListener
{
	// objects
	CI_DrawPanel		target;

	// confidence
	Checkbox c80, c90, c95, c99;
	myLabel l;

	Font	f = new Font("SansSerif", Font.BOLD, 10);

	public CI_DrawInterval( CI_DrawPanel parent )
	{
		target = parent;

		// Sharing one group makes the four boxes act as radio buttons, with 95% selected at start.
		CheckboxGroup cg = new CheckboxGroup();
		setLayout( new FlowLayout( FlowLayout.CENTER, 10, 30 ) );
		setBackground( target.ColorBgd );
		setFont(f);

		Container	p;

		// confidence interval
		p = new Panel();	
		p.setLayout(  new GridLayout( 2, 1, 0, 0 ) );
		p.add( new Label("Confidence") );

		p.add( new Label(" Level (C)") );
		add(p);

		add( c80 = new Checkbox("80%", false, cg) );
		c80.addItemListener(this);
		add( c90 = new Checkbox("90%", false, cg) );
		c90.addItemListener(this);
		add( c95 = new Checkbox("95%", true, cg) );
		c95.addItemListener(this);
		add( c99 = new Checkbox("99%", false, cg) );
		c99.addItemListener(this);
	}

	// Method inherited from Component
	public void paint( Graphics g )
	{
		Rectangle r = this.getBounds();
		g.setColor( target.ColorBgd );
		g.fillRect( 0, 0, r.width, r.height );
	}

	// Member methods
	public void itemStateChanged(ItemEvent e)
	{
		Checkbox	obj;

		if ( e.getSource() instanceof Checkbox ) {
			obj = (Checkbox) e.getSource();
			// Confidence
			if (obj.getLabel().equals("80%")) {
				// These are the two-sided standard normal critical values for the labelled levels;
				// matching is on label text, so labels and these strings must change together. The
				// initial 95% state fires no event, so setCI runs only after a user choice.
				target.setCI(1.282);
			} else if (obj.getLabel().equals("90%")) {
				target.setCI(1.645);
			} else if (obj.getLabel().equals("95%")) {
				target.setCI(1.960);
			} else if (obj.getLabel().equals("99%")) {
				target.setCI(2.576);
			}
		}
	}

	public Dimension getPreferredSize()
	{
		return new Dimension( 110, this.getSize().height );
	}

}
