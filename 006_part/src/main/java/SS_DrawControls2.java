/*
 * Provides the sample panel: one field holds a sample mean to test and one holds the population
 * mean that samples are drawn from. Each field is passed to the SS_DrawPanel through its own
 * button. Test parses the sample-mean field and calls target.newXbar; Generate Sample parses the
 * population mean and calls target.newSample. Both fields share one RealInput key listener.
 */
import java.awt.Button;
import java.awt.Color;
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

// Sample controls for the hypothesis test panel

class SS_DrawControls2 extends Panel
                   implements ActionListener {

   SS_DrawPanel target;

   TextField mean;
   TextField xbar;

   Button generate;
   Button showP;

   Font f;

   RealInput validator = new RealInput();

   public SS_DrawControls2(SS_DrawPanel target) {
      this.target = target;

      setLayout(new FlowLayout(FlowLayout.CENTER,0,0));

      setBackground(Color.white);

      // f starts null in every new instance, so this always builds the font.
      if (f==null) f = new Font("SansSerif",Font.BOLD,12);
      setFont(f);

      Panel pa = new Panel();
      pa.setLayout(new GridLayout(3,1,2,2));

      // sample mean

      Panel p1 = new Panel();
      p1.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
      p1.add(new myLabel( "Sample mean =" ));
      p1.add(xbar = new TextField("0",6));
      xbar.addKeyListener(validator);
      xbar.setEditable(true);
      pa.add(p1);

      // An empty label fills the middle row of the three-row grid as spacing between the two
      // fields.
      pa.add( new myLabel("" ));

      Panel p2 = new Panel();
      p2.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
      p2.add(new myLabel("The truth about the population is <symbol>m</symbol> ="));
      p2.add(mean = new TextField("0",6));
      mean.addKeyListener(validator);
      mean.setEditable(true);
      pa.add(p2);

      add(pa);

      add(new Label("          "));

      // buttons

      Panel pc = new Panel();
      pc.setLayout(new GridLayout(3,1,2,2));
      pc.add(showP = new Button("Test"));
      showP.addActionListener(this);

      // A blank label takes the middle grid row, separating the Test and Generate Sample buttons.
      pc.add(new Label("          "));
      pc.add(generate = new Button("Generate Sample"));
      generate.addActionListener(this);

      add(pc);

   }

   /**
    * Fills the whole bounds with white, matching the background set in the constructor.
    */
   public void paint(Graphics g){
      Rectangle r = getBounds();
      g.setColor(Color.white);
      g.fillRect(0,0,r.width,r.height);
   }

  public void actionPerformed(ActionEvent evt) {
     String cmd = evt.getActionCommand();
     // The branch is chosen by the button's label. A parse failure in either branch falls into the
     // empty catch, so target is not called and no message appears.
     try {	// a field that is not a number: nothing to do
     if (cmd.equals("Generate Sample")){
        // generate new sample

        double m = Double.valueOf(mean.getText()).doubleValue();

        target.newSample(m);

     } else if (cmd.equals("Test")){

        // test sample

        double xbar = Double.valueOf(this.xbar.getText()).doubleValue();
        target.newXbar(xbar);
     }
     } catch (NumberFormatException ex) { }
  }

}
