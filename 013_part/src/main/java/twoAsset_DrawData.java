/*
 * Lays out labelled text fields for the two assets' parameters, the correlation and the range of
 * a, as a flowing row of small panels. All seven fields share one RealInput key listener. The
 * correlation field and the plus_minus_control are kept in step both ways: typing in trho sets
 * c.value through textValueChanged, and each paint writes c.value back into trho, rounded through
 * the plot panel's e.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

// ******************************************************************************
//  twoAsset_DrawData.java

//  Input fields for the model parameters of the two assets,

//  the correlation (with a plus/minus control) and the range of a.

// ******************************************************************************

class twoAsset_DrawData extends Panel implements TextListener {

	twoAsset_DrawPanel target;

	TextField ts1, ts2, trho, tm1, tm2, tX0, tX1;

	plus_minus_control c;

	RealInput validator = new RealInput();

	Font f = new Font("SansSerif", Font.BOLD, 10);

	public twoAsset_DrawData(twoAsset_DrawPanel target) {
		this.target = target;
		setLayout(new FlowLayout(FlowLayout.CENTER, 14, 2));
		setBackground(Color.white);
		setFont(f);

		Panel p;

		p = new Panel();
		p.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		p.add(new myLabel("<b><symbol>m</symbol><sub>1</sub> ="));
		p.add(tm1 = new TextField("1.0", 8));
		tm1.addKeyListener(validator);
		add(p);

		p = new Panel();
		p.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		p.add(new myLabel("<b><symbol>s</symbol><sub>1</sub> ="));
		p.add(ts1 = new TextField("2.0", 8));
		ts1.addKeyListener(validator);
		add(p);

		p = new Panel();
		p.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		p.add(new myLabel("<b><symbol>m</symbol><sub>2</sub> ="));
		p.add(tm2 = new TextField("2.0", 8));
		tm2.addKeyListener(validator);
		add(p);

		p = new Panel();
		p.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		p.add(new myLabel("<b><symbol>s</symbol><sub>2</sub> ="));
		p.add(ts2 = new TextField("1.0", 8));
		ts2.addKeyListener(validator);
		add(p);

		p = new Panel();
		p.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		p.add(new myLabel("<b><symbol>r</symbol> ="));
		p.add(trho = new TextField("0.5", 8));
		trho.addKeyListener(validator);
		trho.addTextListener(this);
		p.add(c = new plus_minus_control(this, 0.5, 0.1, -1.0, 1.0));
		add(p);

		p = new Panel();
		p.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		p.add(new myLabel("<b>a ="));
		p.add(tX0 = new TextField("0.0", 6));
		tX0.addKeyListener(validator);
		p.add(new myLabel("<b> to "));
		p.add(tX1 = new TextField("1.0", 6));
		tX1.addKeyListener(validator);
		add(p);

		}

	public void paint(Graphics g) {
		double rho = Double.valueOf(target.e.round2sigfig(String.valueOf(c.value), 3));

		// A result within 1e-15 of zero is forced to 0, so the field shows 0.0 rather than
		// something like 1.0E-17 in exponent form.
		if(Math.abs(rho) < 1.0e-15) rho = 0;

		trho.setText(String.valueOf(rho));
	}

	// the +/- control steps on from the rho as it is typed
	public void textValueChanged(TextEvent e) {
		// Text that does not parse, such as an empty field or a lone minus sign while typing,
		// leaves c.value at its last good value.
		try {
			c.value = Double.valueOf(trho.getText()).doubleValue();
		} catch (NumberFormatException ex) { }
	}

	public Dimension getPreferredSize() {
		// Only the height is fixed, at 60 pixels, which is what the applet's BorderLayout uses for
		// this north region.
		return new Dimension(getSize().width, 60);
	}
}
