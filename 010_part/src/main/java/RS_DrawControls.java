/*
 * Builds the bottom control strip: a population field and a sample-size field, both filtered by
 * one shared IntegerInput key listener, plus Reset and Sample buttons whose clicks come back to
 * actionPerformed. Reset rebuilds the population through the applet and clears the drawn balls.
 * Sample sets the sample counters on the applet and clears its stopped flag, which the applet's
 * animation thread then turns into repaints of the top strip.
 */
import java.awt.Button;
import java.awt.Container;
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

class RS_DrawControls extends Panel implements ActionListener {

   RandomSample target;
   IntegerInput  validator;
   Button        popButton;
   Button      sampButton;
   Font             f = new Font("SansSerif", Font.BOLD, 10);
   TextField popField;
   TextField sampField;

   public RS_DrawControls(RandomSample iTarget) {

       target = iTarget;
       setLayout(new FlowLayout(FlowLayout.CENTER,80,2));
       setBackground(iTarget.Colorbgd);
       setFont(f);

       validator = new  IntegerInput();
 
       Container widePanel = new Panel();
       widePanel.setLayout(new GridLayout(2,1,10,0));
 
       Container firstRow = new Panel();
       firstRow.setLayout(new FlowLayout());
       firstRow.add(new Label("Population = 1 to "));
   
       firstRow.add(popField = new TextField("100",4));
       widePanel.add(firstRow);
 
       Container secondRow = new Panel();
       secondRow.setLayout(new FlowLayout());
       secondRow.add(new Label("Select a sample of size"));
       secondRow.add(sampField = new TextField("10",4));
       widePanel.add(secondRow);
 
       Container buttonPanel = new Panel();
       buttonPanel.setLayout(new GridLayout(2,1,10,10));
 
       buttonPanel.add(popButton = new Button("Reset"));
       buttonPanel.add(sampButton = new Button("Sample"));

       add(widePanel);
       add(buttonPanel);
       popField.addKeyListener(validator);
       sampField.addKeyListener(validator);
       popButton.addActionListener(this);
       sampButton.addActionListener(this);

   }

   /**
    * Fills the whole panel with the applet background colour on each paint.
    */
   public void paint(Graphics g){
       Rectangle r = getBounds();
       g.setColor(target.Colorbgd);
       g.fillRect(0, 0, r.width, r.height);
   }


    public void actionPerformed(ActionEvent evt) {
        String label=  evt.getActionCommand();
        if (label.equals("Reset")) {
           int nsize;
           // Text that is not a number puts the last population size back into the field.
           try { nsize = Integer.valueOf(popField.getText()).intValue(); }
           catch (NumberFormatException e) { popField.setText(String.valueOf(nsize = target.nsize)); }	// not a number: the last population
           // Only the field is clamped, not nsize; this still caps the population because
           // target.reset() parses the field again, so typing 900 builds 1 to 500.
           if ( nsize > target.MAXPOPSIZE)  popField.setText(String.valueOf(target.MAXPOPSIZE));
           target.reset();
           target.dt.reset();
        }
        else if (label.equals("Sample")) {
           // With nothing left to draw from, the click does nothing.
           if (target.dp.popText.getText() == null ||  target.nbottom <= 0) return;
           int samplesize;
           try { samplesize= Integer.valueOf(sampField.getText()).intValue(); }
           catch (NumberFormatException e) { sampField.setText(String.valueOf(samplesize = target.ns)); }	// not a number: the last sample size
           if (samplesize > target.MAXSAMPLE)  {
               samplesize = target.MAXSAMPLE;
               sampField.setText(String.valueOf(target.MAXSAMPLE));
            }
           target.nsample = samplesize;
           target.ns = samplesize;
           // Each ball needs three repaints in RS_DrawTop, so four ticks per ball leaves headroom;
           // the count uses the smaller of the request and what remains, e.g. 10 asked from 6 left
           // gives 24 ticks.
           if (target.ns > target.nbottom)  target.count = 4* target.nbottom;
           else target.count = 4* target.ns;
           target.stopped= false;
           // Clearing the ball states here makes the next tick start again at ball 0.
           target.dt.reset();
        }
    }
}
