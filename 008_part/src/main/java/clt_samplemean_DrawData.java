/*
 * Builds a white strip with one centred slider labelled n, running from 1 to 100, and shows its
 * value. Building or painting the strip asks the linked drawing panel to repaint.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * @version 2.0
 */

//=====================================================//
//      class DrawData                                 //
//=====================================================//

class clt_samplemean_DrawData extends Panel {
	clt_samplemean_DrawPanel target;
	slider_control nv;
	
	Font f;
	
	public clt_samplemean_DrawData(clt_samplemean_DrawPanel t) {
		target = t;
		
		setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		setBackground(Color.white);
		f = new Font("SansSerif", Font.PLAIN, 14);
		setFont(f);
		
		nv = new slider_control(this, 200, 1.0, 1.0, 100.0);
		add(nv);
		
		nv.showValue = true;
		nv.slidercolor = Color.darkGray;
		nv.topLabel = "(n)";
		nv.leftLabel = "1";
		nv.rightLabel = "100";
			
		target.repaint();
	}
	
	/**
	 * Painting the strip also repaints the drawing panel, so both are redrawn together.
	 */
	public void paint(Graphics g) {
		target.repaint();
	}
	
	/**
	 * Keeps the current width but asks for a fixed 80-pixel height, which is the height a
	 * BorderLayout north slot uses.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(getSize().width, 80);
	}
}
