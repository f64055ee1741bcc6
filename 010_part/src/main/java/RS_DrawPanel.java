/*
 * Shows two read-only text areas side by side and paints a caption centered above each, drawing
 * into an off-screen image that is then copied to the screen. The background fill color is read
 * from the RandomSample passed to the constructor.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;

class RS_DrawPanel extends Panel {

    int popSize = 100;
    int sampSize = 10;
    private Image buff_image = null;
    private Graphics bg;

    private Panel panel;

    int sample = 1;
    RandomSample target;
    TextArea popText;
    TextArea sampText= new TextArea();
    Font f = new Font("SansSerif", Font.BOLD, 14);

    public RS_DrawPanel(RandomSample iTarget) {
        target = iTarget;
        // The 50-pixel vertical gap leaves room above the text areas for the captions drawn in
        // paint.
        setLayout(new FlowLayout(FlowLayout.CENTER,160,50));
        setBackground(Color.white);
        add(popText= new TextArea("",14,8,TextArea.SCROLLBARS_VERTICAL_ONLY));
        popText.setEditable(false);
        add(sampText= new TextArea("",14,8,TextArea.SCROLLBARS_VERTICAL_ONLY));
        sampText.setEditable(false);
  }

  /**
   * Skips the default background clear, so the buffered image is the only thing drawn and the
   * panel does not flicker.
   */
  public void update(Graphics g)  { paint(g); }

  public void paint(Graphics g) {
    // The buffer is created once, so it keeps the panel's first size even after a resize.
    if(buff_image== null) buff_image= createImage(getSize().width, getSize().height);
    bg= buff_image.getGraphics();
    bg.setFont(f);
    FontMetrics fm = bg.getFontMetrics(f);
    Rectangle r = getBounds();
    bg.setColor(target.Colorbgd);
    bg.fillRect(0, 0, r.width, r.height);
    bg. setColor(Color.black);
    r= popText.getBounds();
    String str = "Population hopper";
    int width;
    width= fm.stringWidth(str);
    // Centers the text over the area: with x=100, width 80 and text width 60, it starts at 110,
    // with its baseline 10 pixels above the area.
    bg.drawString(str,r.x-(width/2)+(r.width/2),r.y-10);
    r= sampText.getBounds();
    str = "Sample bin";
    width= fm.stringWidth(str);
    bg.drawString(str,r.x-(width/2)+(r.width/2),r.y-10);
    g.drawImage(buff_image, 0, 0, this);
    bg.dispose();
   }
}
