/*
 * Builds the control strip for a coin-tossing applet: a probability-of-heads field, a toss-count
 * field, Reset and Toss buttons and a checkbox for the reference line. Reset checks the
 * probability text and then hands over to the parent's reset, which reads the field itself. Toss
 * flips no coin here. It checks the count, clips it to the limits, and writes the batch size and a
 * cleared animation state into the parent. The parent's background thread then sees stopped turn
 * false and runs the tosses.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class P_DrawControls extends Panel implements ActionListener, ItemListener 
{
    Probability target;
    Button popButton;
    Button sampButton;
    TextField headsField;
    TextField sampField;
    IntegerInput validator;
	RealInput rvalidator;
    Checkbox cSM;
	/**
	 * Set on the panel in the constructor, so the labels, fields and buttons added to it inherit
	 * this font.
	 */
	Font f = new Font("SansSerif", Font.BOLD,  10);
     
        public P_DrawControls(Probability parent) 
        {
            this.target = parent; 
     		setLayout(new FlowLayout(FlowLayout.CENTER, 40, 2)); 
            setBackground(Color.white);
            setFont(f);
            validator = new IntegerInput(); 
            rvalidator = new RealInput(); 
			Container c1 = new Panel();
			// Two rows: the probability line above the toss-count line.
			c1.setLayout(new GridLayout(2,1,10,0));
			Container c4 = new Panel();
			c4.setLayout(new FlowLayout());
            c4.add( new Label("Probability of heads  =") ); 
			c4.add(headsField = new TextField("0.5", 4));
			c1.add(c4);
			Container c5 = new Panel();
			c5.setLayout(new FlowLayout());
			c5.add( new Label(" Toss") );
			c5.add(sampField = new TextField("15", 4));
			c5.add( new Label(" times") );
			c1.add(c5);
			Container c8 = new Panel();
			c8.setLayout(new GridLayout(2,1,10,10));
			c8.add(popButton = new Button("Reset"));
   			c8.add(sampButton = new Button("Toss"));
			add(c1);
			add(c8);
			add(cSM = new Checkbox("Show true probability", false));
			cSM.addItemListener(this);			
			headsField.addKeyListener(rvalidator);
            sampField.addKeyListener(validator);
  			popButton.addActionListener(this);
  			sampButton.addActionListener(this);
		}
	
        public void paint(Graphics g)
        { 
            Rectangle r = getBounds();
            g.setColor(Color.white);
            g.fillRect(0, 0, r.width, r.height);
        }
 
	public void itemStateChanged(ItemEvent e) {
         if (e.getSource() instanceof Checkbox) {
		 // Only the assignment depends on the label test; the repaint below runs for any checkbox
		 // event.
		 if (( (Checkbox)e.getSource()).getLabel().equals("Show true probability") )
		  target.dp.showLine = (( (Checkbox)e.getSource()).getState());
		 target.dp.repaint();
		 }
	}
 
    public void actionPerformed(ActionEvent e) 
    {
        String msg = e.getActionCommand();
		int n;
		double r;
		
		if ( msg.equals("Reset") ) 
		{
			// An unparsable entry is replaced by the probability last applied, e.g. nheads 50
			// gives "0.5", so reset can parse the field again.
			try { r = Double.valueOf(headsField.getText()).doubleValue(); }
			catch (NumberFormatException ex) { headsField.setText(String.valueOf(r = target.nheads/100.0)); }	// not a number: the last one
			// Out-of-range values are clamped in the field text only, e.g. 1.3 becomes "1.0",
			// because reset reads the text, not r.
			if (r > 1) {headsField.setText("1.0");}
			if (r < 0) {headsField.setText("0");}
	     	target.reset();	    
	     	target.dt.repaint();
	     } 
    else if ( msg.equals("Toss") )
		{
	    	try { n = Integer.valueOf(sampField.getText()).intValue(); }
	    	catch (NumberFormatException ex) { return; }	// not a number: no toss
	    	// A batch is at most MAXSAMPLE (40) tosses, since face has only that many slots; the
	    	// field is rewritten to show the clipped value.
	    	if (n > Probability.MAXSAMPLE)  
	    	{n =  Probability.MAXSAMPLE; 
			sampField.setText(String.valueOf(Probability.MAXSAMPLE));}
            // The batch is shortened so the total never passes MAXFLIP: with 480 recorded and 40
            // asked, n becomes 20; at 500 nothing happens.
            if (target.dp.n >= Probability.MAXFLIP) return;
			if (target.dp.n + n >= Probability.MAXFLIP) 
			n = Probability.MAXFLIP - target.dp.n;
			// These writes start the animation: the parent's run loop polls stopped and tosses ns
			// coins from ball 0, state 0. A count of zero or less makes it set stopped again on
			// its next tick.
			target.ns = n;
			for (int i = 0; i < Probability.MAXSAMPLE; ++i) 
				target.face[i] = Probability.HEADS;
			target.state =0;
			target.currentball = 0;
			target.stopped = false;
		}
   }

 /**
  * Keeps the current width and asks for a fixed 70-pixel height in the applet's south region.
  */
 public Dimension getPreferredSize() 
   {
		return new Dimension(getSize().width, 70);
   }

}
