/*
 * Builds the right-hand control strip: two sampling buttons, three read-only counters for hits,
 * total and percent hit, and a Reset button. Each button click goes through actionPerformed to a
 * matching method on the shared CI_DrawPanel, which also supplies the background colour.
 */
import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CI_DrawControls extends Panel implements ActionListener
{
	// objects
	CI_DrawPanel		target;

	// step labels and fields
	Button	b, r, b50;
	/**
	 * Read-only so users cannot type into them; each starts at "0" with room for five columns.
	 */
	TextField hitField, totalField,
	          percentField;

	Font	f;


	public CI_DrawControls( CI_DrawPanel parent )
	{
		target = parent;

		setLayout( new FlowLayout( FlowLayout.CENTER, 10, 25 ) );
		setBackground( target.ColorBgd );

		// font
		if (f == null)
			f = new Font("SansSerif", Font.BOLD, 10);
		setFont(f);


		// sampling
		add( b = new Button("Sample") );
		b.addActionListener(this);
		add( b50 = new Button("Sample 50") );
		b50.addActionListener(this);

		Container	p;

		// hit
		p = new Panel();
		p.setLayout(  new GridLayout( 2, 1, 0, 0 ) );
		p.add( new Label("Hit:") );
			p.add( hitField = new TextField( "0", 5 ) );
			hitField.setEditable(  false );
		add(p);

		// total
		p = new Panel();
		p.setLayout(  new GridLayout( 2, 1, 0, 0 ) );
		p.add( new Label("Total:") );
			p.add( totalField = new TextField( "0", 5 ) );
			totalField.setEditable(  false );
		add(p);

		// percent hit
		p = new Panel();
		p.setLayout(  new GridLayout( 2, 1, 0, 0 ) );
		p.add( new Label("Percent hit:") );
			p.add( percentField = new TextField( "0", 5 ) );
			percentField.setEditable(  false );
		add(p);
		
		//  reset
		add( r = new Button("Reset") );
		r.addActionListener(this);

	}

	// Method inherited from Component
	public void paint( Graphics g )
	{
		Rectangle r = this.getBounds();
		g.setColor( target.ColorBgd );
		g.fillRect( 0, 0, r.width, r.height );
	}

	// Member methods
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		String arg = e.getActionCommand();
		// Dispatch compares the action command, which defaults to the button label, so changing a
		// button's text without changing these strings would leave that button doing nothing.
		if (arg.equals("Sample")) {
			target.Sample();
		} else if (arg.equals("Sample 50")) {
			target.Sample50();
		} else if (arg.equals("Reset")) {
			target.Reset();
		}
	}

	public Dimension getPreferredSize()
	{
		// Width is fixed at 110 pixels while the height echoes the current size, so a BorderLayout
		// side slot stays narrow but is stretched vertically.
		return new Dimension( 110, this.getSize().height );
	}

}
