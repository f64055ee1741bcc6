/*
 * Right-hand panel with Update and Reset buttons stacked in a two-row grid; each click is routed
 * by its action command to updateVals or reset on the shared power object.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class P_eControls extends Panel implements ActionListener {
	power target;
	Button update;
	Button reset;

	public P_eControls(power target) {
		this.target = target;
		setBackground(Color.white);
		setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
		Panel pc = new Panel();
		pc.setLayout(new GridLayout(2, 1));
		pc.add(update = new Button("Update"));
		update.addActionListener(this);
		pc.add(reset = new Button("Reset"));
		reset.addActionListener(this);
		add(pc);
	}

	public void paint(Graphics g) {
	}

	public void actionPerformed(ActionEvent evt) {
		// A Button's action command defaults to its label, so these string tests must match the
		// labels passed to the Button constructors.
		String cmd = evt.getActionCommand();
		if (cmd.equals("Update"))
			target.updateVals();
		else if (cmd.equals("Reset"))
			target.reset();
	}

}
