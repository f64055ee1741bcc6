/*
 * Top panel with a slider that sets the spread multiplier c. Each repaint rebuilds every
 * observation as its current group mean plus c times its stored deviation, recomputes the
 * statistics and repaints the drawing panel. The slider repaints this panel whenever it draws, and
 * that starts the chain.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

class anova_DrawData extends Panel {

  anova_DrawPanel target;
  anova_Slider slider;
  Font f = new Font("SansSerif",Font.BOLD,10);
 
  public anova_DrawData(anova_DrawPanel t) {
    target = t;
    setLayout(new GridLayout(2,1,0,0));
    setBackground(Color.white);
    setFont(f);
    
    // --- pooled standard error ---
    Panel labelPanel = new Panel();
    labelPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    labelPanel.add(new Label("Pooled Standard Error"));
    add(labelPanel);
    
    // --- slider ---
    Panel sliderPanel = new Panel();
    sliderPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    sliderPanel.add(new Label("decrease "));
    sliderPanel.add(slider = new anova_Slider(this,200,1,1,10));
    sliderPanel.add(new Label(" increase"));
    add(sliderPanel);
  
  }
  
  public void paint(Graphics g) {
  
    // Group means are kept and only the spread scales: with c = 2, a value whose original
    // deviation was 3 is set 6 above its group's current mean.
    target.c = slider.value;
    for (int j = 0; j < anova_DrawPanel.MAXGRP; j++)
        for (int i = 0; i < anova_DrawPanel.MAXOBS; i++)
          target.DATA[j][i] = target.mean[j] + target.c * target.ov[j][i];
    
    target.doStats();
    target.repaint();
  }
  
  public Dimension getPreferredSize() {
    return new Dimension(getSize().width,44);
  } 
}
