/*
 * Builds the hypothesis-test input panel for a PV_DrawPanel: a null-mean field, three mutually
 * exclusive alternative-hypothesis checkboxes, sample size and sigma fields, and Update and Reset
 * buttons. Checkbox changes set target.Tail and repaint at once, while typed values only reach the
 * target when Update or Reset calls target.setVal(). Losing focus in the mean, n or sigma field
 * copies the mean text into the three read-only alternative fields, so each displayed alternative
 * always echoes the current null value.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PV_DrawControls extends Panel implements ItemListener,ActionListener,
                                           FocusListener{
  PV_DrawPanel target;

  Checkbox lt;
  Checkbox gt;
  Checkbox neq;

  TextField tlt,tgt,tneq,tn,mean,sigma;
  Button update,reset,generate;

  /**
   * One RealInput instance is registered as the key listener on the mean, n and sigma fields.
   */
  RealInput validator= new RealInput();
  Font font;

  public PV_DrawControls(PV_DrawPanel target) {
    this.target=target;
    CheckboxGroup cbg = new CheckboxGroup();

    setLayout(new FlowLayout(FlowLayout.CENTER, 20, 5));

    setBackground(Color.white);
    if (font==null)
      font = new Font("SansSerif", Font.BOLD, 12);

    setFont(font);

    Panel vpanel = new Panel();
    vpanel.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
    vpanel.add(new myLabel("H<sub>0</sub>: <symbol>m</symbol> ="));
    vpanel.add(mean=new TextField("0",6));
    mean.addFocusListener(this);
    mean.setEditable(true);
    mean.addKeyListener(validator);
    add(vpanel);

    Panel hpanel = new Panel();
    hpanel.setLayout(new GridLayout(3,1));


    //first the one tailed test with acceptance > bigmean
    Panel hpanel1 = new Panel();
    hpanel1.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
    // All three checkboxes share cbg, so they act as radio buttons and exactly one alternative is
    // selected; gt starts selected, which matches Tail=2 set on Reset.
    hpanel1.add(gt=new Checkbox(" ",true,cbg));
    gt.addItemListener(this);
    hpanel1.add(new myLabel("H<sub>a</sub>: <symbol>m > </symbol>"));
    hpanel1.add(tgt=new TextField("0",6));
    tgt.setEditable(false);
    hpanel.add(hpanel1);

    //then the one tailed test with acceptance < bigmean
    Panel hpanel3 = new Panel();
    hpanel3.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
    hpanel3.add(lt=new Checkbox(" ",false,cbg));
    lt.addItemListener(this);
    hpanel3.add(new myLabel("H<sub>a</sub>: <symbol>m < </symbol>"));
    hpanel3.add(tlt=new TextField("0",6));
    tlt.setEditable(false);
    hpanel.add(hpanel3);


    //then the two tailed test
    Panel hpanel2 = new Panel();
    hpanel2.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
    hpanel2.add(neq=new Checkbox(" ",false,cbg));
    neq.addItemListener(this);
    // The text passed to myLabel is used exactly as written, markup included.
    hpanel2.add(new myLabel("H<sub>a</sub>: <symbol>m /\u0012=</symbol>"));
    hpanel2.add(tneq=new TextField("0",6));
    tneq.setEditable(false);
    hpanel.add(hpanel2);

    add(hpanel);

    //the sample size
    Panel npanel = new Panel();
    npanel.setLayout(new GridLayout(2,1));

    Panel npanel1 = new Panel();
    npanel1.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
    npanel1.add(new myLabel("      n = "));
    npanel1.add(tn=new TextField("10",6));
    tn.addFocusListener(this);
    tn.addKeyListener(validator);
    npanel.add(npanel1);

    //the standard deviation of the sampling distribution
    Panel npanel2 = new Panel();
    npanel2.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
    npanel2.add(new myLabel("<symbol>s</symbol> = "));
    npanel2.add(sigma=new TextField("1",6));
    sigma.addFocusListener(this);
    sigma.addKeyListener(validator);
    npanel.add(npanel2);

    add(npanel);

    //update and reset buttons
    Panel bpanel = new Panel();
    bpanel.setLayout(new GridLayout(2,1));

    bpanel.add(update=new Button("Update"));
    update.addActionListener(this);

    bpanel.add(reset=new Button("Reset"));
    reset.addActionListener(this);

    add(bpanel);
  }


  /**
   * Fills the panel's whole area with white; the origin is 0,0 because Graphics here is in the
   * panel's own coordinates, and only the width and height of getBounds are used.
   */
  public void paint(Graphics g){
    Rectangle r = getBounds();
    g.setColor(Color.white);
    g.fillRect(0,0,r.width,r.height);
  }

  /**
   * Maps the selected checkbox to target.Tail: "greater than" gives 2, "less than" gives 1 and
   * "not equal" gives 0. Because the group allows only one selected box, only one assignment takes
   * effect.
   */
  public void itemStateChanged(ItemEvent e){
    if (e.getSource() instanceof Checkbox) {
      if (gt.getState()) target.Tail=2;
      if (lt.getState()) target.Tail=1;
      if (neq.getState()) target.Tail=0;
      target.repaint();
    }
  }

  /** Invoked when a component gains the keyboard focus. */
  public void focusGained(FocusEvent e){
  }

  /** Invoked when a component loses the keyboard focus. */
  public void focusLost(FocusEvent e){
    // This listener is attached to mean, tn and sigma, so leaving any of them refreshes the
    // alternatives from the mean; for example, typing 5 into mean and tabbing away makes all three
    // alternative fields show 5.
    String es = mean.getText();
    tneq.setText(es);
    tlt.setText(es);
    tgt.setText(es);
  }


  public void actionPerformed(ActionEvent e) {
    String c = e.getActionCommand();
    if (c.equals("Update")) {
      //first check the value of mean
      String es=mean.getText();
      // The mean text goes through eval with precision 4 rather than Double.valueOf; if eval sets
      // its error flag, the whole update is skipped.
      eval f = new eval();
      f.precision=4;
      f.eval(es);
      if (!f.error) {
        double d1 = f.doubleResult;

        //next check sigma and n
        double d2, d3;
        try {
          d2= Double.valueOf(sigma.getText()).doubleValue();
          d3=Double.valueOf(tn.getText()).doubleValue();
        } catch (NumberFormatException ex) { return; }	// not a number: no update
        // Sample size is capped at 50 and the field is rewritten, so entering 120 leaves the field
        // showing 50.
        if (d3>50) {
          d3=50;
          tn.setText("50");
        }
        target.setVal();
      }
    }
    else if (c.equals("Reset")) {
      mean.setText("0");
      tneq.setText("0");
      tlt.setText("0");
      tgt.setText("0");
      tn.setText("10");
      sigma.setText("1");

      gt.setState(true);
      neq.setState(false);
      lt.setState(false);
      target.Tail=2;
      // Also clears the mean field of target.target.dc2, so both control panels start from 0
      // again.
      target.target.dc2.mean.setText("0");
      target.setVal();
    }
  }
}
