/*
 * Panel that draws one fixed string at an x/y offset (0 and 11 by default) through a myString
 * helper, and sizes itself to that string's measured width and height.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class myLabel extends Panel
{
    myString s = new myString();
    String str = "";
    int yoff = 11,xoff = 0;

    public myLabel(String ss)
    {
        str = ss;
    }

    public myLabel(String ss,int y)
    {
        str = ss;
        yoff = y;
    }

    public myLabel(String ss,int x,int y)
    {
        str = ss;
        xoff = x;
        yoff = y;
    }

    public void paint(Graphics g)
    {
        s.DrawString(g,str,xoff,yoff);
    }

    public Dimension getPreferredSize()
    {
        // A 1x1 offscreen image supplies a Graphics for measuring the text before the label is
        // shown.
        Image tmp = createImage(1,1);
        Graphics lg;
        lg = tmp.getGraphics();
        int w = s.StringWidth(lg,str);
        int h = s.getHeight(lg);
        lg.dispose();
        return new Dimension(w,h);
    }
}
