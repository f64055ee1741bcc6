/*
 * Builds a centred row of four buttons and turns their clicks into calls on the shared plot panel.
 * Each button names this panel as its listener. No action command is set, so actionPerformed
 * compares the button's label, and a renamed button must be matched by the same string there.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class twoAsset_DrawControls extends Panel implements ActionListener {

	twoAsset_DrawPanel target;
	Button newPlotButton;
	Button clearPlotButton;
	Button legendButton;
	Button redrawPlotButton;
	Font f = new Font("SansSerif", Font.BOLD, 10);

	public twoAsset_DrawControls(twoAsset_DrawPanel target) {
		this.target = target;
		setLayout(new FlowLayout(FlowLayout.CENTER, 30, 2));
		setBackground(Color.white);
		setFont(f);

		add(newPlotButton = new Button("New Plot"));
		newPlotButton.addActionListener(this);
		add(legendButton = new Button("Legend on/off"));
		legendButton.addActionListener(this);
		add(redrawPlotButton = new Button("Redraw"));
		redrawPlotButton.addActionListener(this);
		add(clearPlotButton = new Button("Clear"));
		clearPlotButton.addActionListener(this);
		}

	public void paint(Graphics g) {
		g.setColor(Color.white);
		g.fillRect(0, 0, getSize().width, getSize().height);
		}

	public void actionPerformed(ActionEvent e) {
		String arg = e.getActionCommand();

		if (arg.equals("New Plot")) {
			target.newPlot();
			} else if (arg.equals("Clear")) {
				target.clearPlot();
				} else if(arg.equals("Legend on/off")) {
					// The legend flag is a field on the plot panel, so flipping it changes nothing
					// on screen until the repaint that follows.
					target.Legend = !target.Legend;
					target.repaint();
				}else if (arg.equals("Redraw")) {

					target.reDrawPlot();
					}
		}
	}
