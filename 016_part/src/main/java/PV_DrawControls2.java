/*
 * Builds a second control panel with a typed sample mean, a population mean for simulation, and
 * "Show P" and "Generate Sample" buttons. Each button parses one field and passes the number to
 * the shared PV_DrawPanel through newXbar or newSample.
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

class PV_DrawControls2 extends Panel implements ActionListener {
  PV_DrawPanel target;

  TextField mean,xbar;
  Button generate,showP;

  Font font;

  RealInput validator = new RealInput();

  public PV_DrawControls2(PV_DrawPanel target) {

    this.target=target;
    setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

    setBackground(Color.white);
    if (font==null)
      font = new Font("SansSerif", Font.BOLD, 12);

    setFont(font);

    //the panel for the 2nd control panel
    Panel p2 = new Panel();
    p2.setLayout(new GridLayout(3,1,2,2));

    //text for self-sampling
    Panel xp = new Panel();
    xp.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
    xp.add(new myLabel("Sample mean ="));
    xp.add(xbar=new TextField("0",6));
    xbar.addKeyListener(validator);
    xbar.setEditable(true);
    p2.add(xp);

    // An empty label fills the middle row of the three-row grid as a spacer.
    p2.add(new myLabel(""));

    //text to set up the simulation
    Panel mp = new Panel();
    mp.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
    mp.add(new myLabel("The truth about the population is <symbol>m</symbol> ="));
    mp.add(mean=new TextField("0",6));
    mean.addKeyListener(validator);
    mean.setEditable(true);
    p2.add(mp);

    add(p2);
    add(new Label("          "));

    //the panel of buttons
    Panel p3 = new Panel();
    p3.setLayout(new GridLayout(3,1,2,2));

    //show the precise P value
    p3.add(showP=new Button("Show P"));
    showP.addActionListener(this);

    // A blank label takes the middle grid row, so the two buttons sit in the first and third rows.
    p3.add(new Label("          "));

    //self sampling
    p3.add(generate=new Button("Generate Sample"));
    generate.addActionListener(this);

    add(p3);
  }


  /**
   * Paints the panel's full area white using only the width and height of its bounds.
   */
  public void paint(Graphics g){
    Rectangle r = getBounds();
    g.setColor(Color.white);
    g.fillRect(0,0,r.width,r.height);
  }


  public void actionPerformed(ActionEvent e) {
    String c = e.getActionCommand();
    // A NumberFormatException from either parse is caught and ignored, so text that is not a
    // number makes neither call to the target.
    try {	// a field that is not a number: nothing to do
    if (c.equals("Generate Sample")) {
      // "Generate Sample" reads the population mean field, not the sample mean field.
      double d = Double.valueOf(mean.getText()).doubleValue();
      target.newSample(d);
    }
    else if (c.equals("Show P")) {
      double d = Double.valueOf(xbar.getText()).doubleValue();
      target.newXbar(d);
    }
    } catch (NumberFormatException ex) { }
  }
}
