/*
 * Control strip holding two sliders side by side, one for the trial count and one for the
 * probability. The drawing panel reads their values whenever it paints, and any repaint of this
 * strip also asks the drawing panel to redraw.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;

class clt_binomial_DrawData extends Panel
{
    clt_binomial_DrawPanel target;
    slider_control nv,pv;

    public clt_binomial_DrawData(clt_binomial_DrawPanel t)
    {
        target = t;

        setLayout(new GridLayout(1,2,5,5));
        setBackground(Color.white);
        setFont(new Font("SansSerif",Font.PLAIN,14));

        add(nv = new slider_control(this,255,10.0,1.0,100.0));
        nv.SF = 0;
        nv.showValue = true;
        nv.length = 200;
        nv.topLabel = "trials (n)";
        nv.leftLabel = "1";
        nv.rightLabel = "100";

        add(pv = new slider_control(this,270,0.7,0.01,0.99));
        pv.SF = 2;
        pv.length = 198;
        pv.showValue = true;
        pv.topLabel = "probability (p)";
        pv.leftLabel = "0.01";
        pv.rightLabel = "0.99";

        target.repaint();
    }

    public void paint(Graphics g) { target.repaint(); }
    /**
     * Height is fixed at 80, while the width follows the current size.
     */
    public Dimension getPreferredSize() { return new Dimension(getSize().width,80); }
}
