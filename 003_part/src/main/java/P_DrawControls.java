/*
 * Builds the top control strip: an editable mean field, three checkboxes each paired with a
 * read-only field, and fields for n and sigma. The three checkboxes share one CheckboxGroup, so at
 * most one is selected at a time. Each selection writes a tail code into the draw panel of the
 * shared power object and repaints it. Repainting this panel copies the mean text into the three
 * read-only fields, which is how power.updateVals keeps them in step with mean. One RealInput
 * instance filters typed input in mean, n and sigma.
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class P_DrawControls extends Panel implements ItemListener {
	power target;

	Checkbox lt;
	Checkbox gt;
	Checkbox neq;
	TextField tlt;
	TextField tgt;
	TextField tneq;

	TextField tn;

	TextField mean;
	TextField sigma;
	Button update;
	Button reset;

	RealInput validator = new RealInput();

	Font f;

	public P_DrawControls(power target) {
		this.target = target;

		 CheckboxGroup cbg = new CheckboxGroup();

		setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
		setBackground(Color.white);
		// No assignment to f runs before this point, so a bold 12-point sans-serif font is always
		// created here; child components that set no font of their own take it from this panel.
		if (f == null)
			f = new Font(Font.SANS_SERIF, Font.BOLD, 12);
		setFont(f);

		// New panel - for Ho
		Panel p2 = new Panel();
		p2.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
		p2.add(new myLabel("H<sub>0</sub>: <symbol>m</symbol> =")); 
		p2.add(mean = new TextField("0", 6));
		mean.setEditable(true);
		mean.addKeyListener(validator);
		add(p2);

		// New panel - for H1 stuff
		Panel pa = new Panel();
		pa.setLayout(new GridLayout(3, 1));

		Panel pa2 = new Panel();
		pa2.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
		// gt starts selected, the same default that power.reset restores along with Tail 2.
		pa2.add(gt = new Checkbox(" ", true, cbg));
		gt.addItemListener(this);

		pa2.add(new myLabel("H<sub>a</sub>: <symbol>m > </symbol>"));
		pa2.add(tgt = new TextField("0", 6));
		tgt.setEditable(false);

		pa.add(pa2);

		Panel pa1 = new Panel();
		pa1.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
		pa1.add(lt = new Checkbox(" ", false, cbg));
		lt.addItemListener(this);

		pa1.add(new myLabel("H<sub>a</sub>: <symbol>m < </symbol>"));
		pa1.add(tlt = new TextField("0", 6));
		tlt.setEditable(false);
		pa.add(pa1);

		Panel pa3 = new Panel();
		pa3.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
		pa3.add(neq = new Checkbox(" ", false, cbg));
		neq.addItemListener(this);

		pa3.add(new myLabel("H<sub>a</sub>: <symbol>m /\u0012=</symbol>"));
		pa3.add(tneq = new TextField("0", 6));
		tneq.setEditable(false);
		pa.add(pa3);
		add(pa);

		// New panel - for n, sigma
		Panel pb = new Panel();
		pb.setLayout(new GridLayout(2, 1));

		Panel pb2 = new Panel();
		pb2.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
		pb2.add(new myLabel("      n = "));
		pb2.add(tn = new TextField("10", 6));
		tn.addKeyListener(validator);
		pb.add(pb2);

		Panel pb1 = new Panel();
		pb1.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
		pb1.add(new myLabel("      <symbol>s</symbol> = ")); 
		pb1.add(sigma = new TextField("1", 6));
		sigma.addKeyListener(validator);
		pb.add(pb1);
		add(pb);

		

	}

	public void paint(Graphics g) {
		Rectangle r = getBounds();
		g.setColor(Color.white);
		g.fillRect(0, 0, r.width, r.height);

		double m = 0;
		// If mean does not parse as a number, painting stops here and the three read-only fields
		// keep their previous text.
		try {
			m = Double.valueOf(mean.getText()).doubleValue();
		} catch (Exception e) {
			return;
		}

		// The raw text is copied rather than the parsed value, so "0.50" shows as "0.50" and not
		// "0.5".
		String tmp = mean.getText();
		tneq.setText(tmp);
		tlt.setText(tmp);
		tgt.setText(tmp);

		target.dp.repaint();
	}

	public void itemStateChanged(ItemEvent evt) {

		// Because the checkboxes share one group, at most one of the tests below is true, giving
		// Tail 2 for gt, 1 for lt and 0 for neq.
		if (evt.getSource() instanceof Checkbox) {
			if (gt.getState())
				target.dp.Tail = 2;
			if (lt.getState())
				target.dp.Tail = 1;
			if (neq.getState())
				target.dp.Tail = 0;
			target.dp.repaint();
		}
	}

}
