/*
 * Bottom bar holding the F scale and a Reset button; pressing Reset sends the drawing panel back
 * to its original data and statistics.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class anova_DrawControls extends Panel implements ActionListener {

  anova_DrawPanel target;
  Button resetPlotButton;
  Font f = new Font("SansSerif",Font.BOLD,10);
  anova_Scale scale;

  public anova_DrawControls(anova_DrawPanel t) {
    target = t;
    setLayout(new FlowLayout(FlowLayout.CENTER,6,2));
    setBackground(Color.white);
    setFont(f);
    // A scale 450 pixels long covering F values 0 to 10, which reads F from the drawing panel each
    // time it paints.
    add(scale = new anova_Scale(target,450,0,10));
    add(resetPlotButton = new Button("Reset"));
    resetPlotButton.addActionListener(this);
  } 

  public void paint(Graphics g) {
    g.setColor(Color.white);
    g.fillRect(0,0,getSize().width,getSize().height);
  }

  public void actionPerformed(ActionEvent evt) {
    String cmd = evt.getActionCommand();
    // An AWT Button's action command defaults to its label, so this matches the Reset button.
    if (cmd.equals("Reset")) {
      target.resetPlot();
    }
  }
}
