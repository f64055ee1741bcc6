/*
 * Left-hand panel showing alpha in a read-only field stepped by a plus_minus_control, plus an
 * editable alt. mean field filtered by RealInput. The control's value is an index into alphaStrs.
 * Each repaint of the control repaints this panel, whose paint writes the chosen string into alpha
 * and repaints the draw panel.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;

class P_wControls extends Panel {
	power target;
	TextField alpha;
	TextField altmean;

	Font f;

	protected static final double alphaVals[] = { 0.001, 0.01, 0.05, 0.1, 0.25, 0.5 };
	protected static final String alphaStrs[] = { "0.001", "0.01", "0.05", "0.10", "0.25", "0.5" };
	plus_minus_control ac;

	RealInput validator = new RealInput();

	public P_wControls(power target) {
		this.target = target;
		setBackground(Color.white);
		if (f == null)
			f = new Font(Font.SANS_SERIF, Font.BOLD, 12);
		setFont(f);
		setLayout(new GridLayout(2, 1));
		Panel pb3 = new Panel();
		pb3.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 2));
		pb3.add(new myLabel( "      <symbol>a</symbol> = "));
		pb3.add(alpha = new TextField("0.05", 6));
		// Starts at index 2, which is "0.05", steps by 1 and is bounded to 0 through 5, so the
		// index stays inside the six-entry alphaStrs.
		pb3.add(ac = new plus_minus_control(this, 2, 1, 0, 5));
		alpha.setEditable(false);
		add(pb3);

		Panel pb4 = new Panel();
		pb4.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 2));
		pb4.add(new myLabel("alt. <symbol>m</symbol> = "));
		pb4.add(altmean = new TextField("0.316", 6));
		altmean.addKeyListener(validator);
		add(pb4);

	}

	public void paint(Graphics g) {
		// The cast truncates value, so an index like 3.0 selects "0.10".
		alpha.setText(alphaStrs[(int) ac.value]);
		target.dp.repaint();
	}

}
