/*
 * Shows one frame of a vertical filmstrip image whose frames are stacked top to bottom; frame
 * picks the band, nextFrame cycles it, and paint or drawImageAt copies that band.
 */
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class Animation extends Canvas {
    int Width;
    int Heigth;
    int nFrames;
    int hFrames;
    public int frame=0;
    public Image img;

    public Animation(Image img_,int width,int heigth,int nFrames_)
      {
        img=img_;
        Width=width;
        Heigth=heigth;
        nFrames=nFrames_; 
        // Integer division: a 3740-pixel strip of 17 frames gives 220 pixels per frame; nFrames
        // must not be zero.
        hFrames=Heigth/nFrames; 
        frame=0;
      }

    public void nextFrame()
      {
        frame++;
              if(frame>=nFrames){frame=0;} 
      }

    public void paint(Graphics g)
      {       
        g.drawImage(img,0,-(Heigth/nFrames)*frame,null); 
      }



    public void drawImageAt(Graphics g,int xpos,int ypos)
      {
        g.drawImage(img,xpos,ypos,xpos+Width,ypos+hFrames,
                  0,hFrames*frame,Width,hFrames*(frame+1),null );
      }

    public void update(Graphics g)
      {
          paint(g); 
      }

    public Dimension getPreferredSize()
      {
      return new Dimension(Width, hFrames);    
      }
}
