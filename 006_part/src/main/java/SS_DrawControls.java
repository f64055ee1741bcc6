/*
 * Builds the parameter panel for a one-sample mean test and pushes its settings into the
 * SS_DrawPanel it was given. The checkboxes set target.Tail, and painting turns the alpha index
 * into target.Alpha and the alpha field's text. The Update and Reset buttons check or restore the
 * fields before calling target.setVal(). Losing focus on the mean, n or sigma field copies the
 * null-hypothesis mean into the three read-only alternative fields, so each alternative shows the
 * mean under test.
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

// Controls for the hypothesis test panel

class SS_DrawControls extends Panel
                   implements ItemListener, ActionListener, FocusListener {

   SS_DrawPanel target;

   Checkbox lt;
   Checkbox gt;
   Checkbox neq;

   TextField tlt;
   TextField tgt;
   TextField tneq;

   TextField tn;
   TextField mean;
   TextField sigma;
   TextField alpha;

   Button update;
   Button reset;
   Button generate;

   /**
    * One key listener instance is shared by the mean, n and sigma fields.
    */
   RealInput validator = new RealInput();

   Font f;

   /**
    * These are parallel tables: one index picks a numeric level and its displayed text, so both
    * arrays must keep the same length and order. Index 2 is the 0.05 that Reset restores.
    */
   protected static final double[] alphaVals = {0.001, 0.01, .05, .10, 0.25, .5};
   protected static final String[] alphaStrs =
                          {"0.001","0.01", "0.05", "0.10", "0.25", "0.5"};

   plus_minus_control ac;

   public SS_DrawControls(SS_DrawPanel target) {
      this.target = target;

      CheckboxGroup cbg = new CheckboxGroup();

      setLayout(new FlowLayout(FlowLayout.CENTER,20,5));

      setBackground(Color.white);

      // f is always null at this point in the constructor, so the bold 12-point font is always
      // created here.
      if (f==null) f = new Font("SansSerif",Font.BOLD,12);
      setFont(f);

      // H0

      Panel p2 = new Panel();
      p2.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
      p2.add(new myLabel(
                      "H<sub>0</sub>: <symbol>m</symbol> ="));
      p2.add(mean = new TextField("0",6));
      mean.addFocusListener(this);
      mean.setEditable(true);
      mean.addKeyListener(validator);
      add(p2);

      // Alternative

      Panel pa = new Panel();
      pa.setLayout(new GridLayout(3,1));

      Panel pa2 = new Panel();
      pa2.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
      // All three checkboxes share cbg, so exactly one alternative is selected at a time;
      // greater-than starts selected, the same state Reset restores.
      pa2.add(gt  = new Checkbox(" ", true, cbg));
      gt.addItemListener(this);
      pa2.add(new myLabel(
                      "H<sub>a</sub>: <symbol>m > </symbol>"));
      pa2.add(tgt = new TextField("0",6));
      // The alternative fields are read-only; in this code their text is set only by focusLost,
      // which copies the mean, or by Reset.
      tgt.setEditable(false);

      pa.add(pa2);

      Panel pa1 = new Panel();
      pa1.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
      pa1.add(lt  = new Checkbox(" ", false, cbg));
      lt.addItemListener(this);
      pa1.add(new myLabel(
                      "H<sub>a</sub>: <symbol>m < </symbol>"));
      pa1.add(tlt = new TextField("0",6));
      tlt.setEditable(false);

      pa.add(pa1);

      Panel pa3 = new Panel();
      pa3.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
      pa3.add(neq = new Checkbox(" ", false, cbg));
      neq.addItemListener(this);
      pa3.add(new myLabel(
                      "H<sub>a</sub>: <symbol>m /\u0012=</symbol>" ));
      pa3.add(tneq= new TextField("0",6));
      tneq.setEditable(false);

      pa.add(pa3);

      add(pa);

      Panel pb = new Panel();
      pb.setLayout(new GridLayout(3,1));

      Panel pb2 = new Panel();
      pb2.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
      pb2.add(new myLabel("      n = " ));
      pb2.add(tn = new TextField("10",6));
      tn.addFocusListener(this);
      tn.addKeyListener(validator);

      pb.add(pb2);

      Panel pb1 = new Panel();
      pb1.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
      pb1.add(new myLabel("<symbol>s</symbol> = " ));
      pb1.add(sigma = new TextField("1",6));
      sigma.addFocusListener(this);
      sigma.addKeyListener(validator);

      pb.add(pb1);

      Panel pb3 = new Panel();
      pb3.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
      pb3.add(new myLabel("<symbol>a</symbol> = " ));
      // This field gets no listener; paint overwrites its text from alphaStrs, so typing here
      // changes nothing.
      pb3.add(alpha = new TextField("0.05",6));
      pb3.add(ac = new plus_minus_control(this,2.0, 1.0,0,5) );
      pb.add(pb3);

      add(pb);

      Panel pc = new Panel();
      pc.setLayout(new GridLayout(2,1));
      pc.add(update = new Button("Update"));
      update.addActionListener(this);
      pc.add(reset = new Button("Reset"));
      reset.addActionListener(this);
      add(pc);

   }

   /**
    * Painting also syncs alpha: ac.value is cut to an int and indexes both tables. For example, 2
    * gives the text 0.05 and sets target.Alpha to 0.05. The index must stay within 0 to 5 or the
    * lookup throws. target.repaint() then redraws with the new level.
    */
   public void paint(Graphics g){
      Rectangle r = getBounds();
      g.setColor(Color.white);
      g.fillRect(0,0,r.width,r.height);
      alpha.setText(alphaStrs[(int) ac.value]);
      target.Alpha=alphaVals[(int) ac.value];
      target.repaint();
   }

   /**
    * Each change recomputes target.Tail from the checked box: 2 for greater-than, 1 for less-than,
    * 0 for not-equal. Because the group allows one selection, only one branch assigns.
    */
   public  void itemStateChanged(ItemEvent evt) {

      if (evt.getSource() instanceof Checkbox){
         // Called when one of the checkboxes changes state.
         if (gt.getState())
            target.Tail=2;
         if (lt.getState())
            target.Tail=1;
         if (neq.getState())
            target.Tail=0;
         target.repaint();
      }
      return;
   }

  public void focusGained(FocusEvent evt) {};

  /**
   * This listener is registered on mean, tn and sigma, so the mean text is copied whenever any of
   * the three loses focus, not only the mean.
   */
  public void focusLost(FocusEvent evt) {
     String tmp = mean.getText();
     tneq.setText(tmp);
     tlt.setText(tmp);
     tgt.setText(tmp);
  }


  public void actionPerformed(ActionEvent evt) {
     String cmd = evt.getActionCommand();
     if (cmd.equals("Update")){
        // update ...
        //   first check parameter validity
        String m = mean.getText();
        eval e = new eval();  // */+- in parameters is ok
        e.precision = 4;
        e.eval(m);
        // If the mean expression fails to evaluate, the update is dropped silently and target is
        // left unchanged.
        if (e.error)
           return;
        double mean = e.doubleResult;
        double sigma, n;
        // sigma and n are parsed here to reject non-numeric text; if either fails, setVal is not
        // reached.
        try {
           sigma = Double.valueOf(this.sigma.getText()).doubleValue();
           n = Double.valueOf(tn.getText()).doubleValue();
        } catch (NumberFormatException ex) { return; }	// sigma or n not a number: no update

        // Values above 50 are cut back and the field is rewritten, so 120 becomes 50. Values of 50
        // or less, fractions included, pass unchanged.
        if (n > 50) {  // dont want extraordinary n sizes
           n = 50;
           tn.setText("50");
        }
        // Reached only when the mean, sigma and n checks all pass.
        target.setVal();
     } else if (cmd.equals("Reset")){
        // reset
        mean.setText("0");
        tneq.setText("0");
        tlt.setText("0");
        tgt.setText("0");
        tn.setText("10");
        sigma.setText("1");
        alpha.setText("0.05");
        // Index 2 is restored in both ac.value and target.Alpha, so the next paint shows the
        // matching 0.05.
        ac.value=2;
        target.Alpha=alphaVals[2];
        gt.setState(true);
        neq.setState(false);
        lt.setState(false);
        target.Tail=2;
        // Also resets the mean field reached through target.target.dc2 to 0, so the other panel's
        // mean matches this one.
        target.target.dc2.mean.setText("0");
        target.setVal();
     }

  }


}
