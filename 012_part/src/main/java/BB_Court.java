import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

/* Draw a basketball court and display the actual number of hits and misses and
   the probability (in %) that a basketball player will make it
   through the hoop.
*/
class BB_Court extends Panel {

    private  Image buff_image=null;
    private  Graphics bg;
    basketball target;
    Animation a;
    Font f;
    int hits;
    int phits;
    int misses;
    int pmisses;
    int total;
    public int player=0;
    public int lastplayer=0;


    public BB_Court(basketball target_)
    {
        target=target_;
        setBackground(Color.white);
        setLayout(new FlowLayout(FlowLayout.CENTER,6,26));
        player=0;
        // The strip is 180 wide and 3740 high with 17 frames, so the canvas asks for 180x220.
        add(a=new Animation(target.img[player],180,3740,17));
        a.setBackground(Color.white);
        f=new Font("SansSerif", Font.BOLD, 12);
    }

    public void update(Graphics gr)
    {
       paint(gr);
    }

    // draw using double-buffer
    public void paint(Graphics agr)
    {    
        // The buffer is sized once, at the first paint; later resizes keep the old size.
        if (buff_image==null)
          buff_image=createImage(this.getSize().width,this.getSize().height); 
        bg=buff_image.getGraphics();

        bg.setColor(Color.white);
        // Only the text area below y=250 is cleared; the animation canvas above paints itself.
        bg.fillRect(0,250,this.getSize().width,this.getSize().height-250); 
        bg.setFont(f);
         FontMetrics fm=bg.getFontMetrics(f);
         int h=fm.getHeight();
        bg.setColor(Color.black);
       
        //if frame not loaded yet, repaint anyway for basketball
        // will show up
        if(target.tracker.checkAll(true))
        {
           // Swaps the strip only once all images are loaded and the shooter has changed.
           if(lastplayer!=player){a.img=target.img[player];lastplayer=player;}
           a.repaint();
        }
        else repaint();

        // print hits and misses with their percentages
        String shits="Hits = "+hits+"/"+total+" = "+phits+"%";
        int w=fm.stringWidth(shits);
        // Centres the text on x=90, half the 180-pixel animation width.
        bg.drawString(shits,90-w/2,280);

        String smisses="Misses = "+misses+"/"+total+" = "+pmisses+"%";
        w=fm.stringWidth(smisses);
        // The misses line sits two text heights below the hits line.
        bg.drawString(smisses,90-w/2,280+2*h);
        agr.drawImage(buff_image,0,0,this);
        bg.dispose();
    } // end - paint

}  // end BB_Court class
