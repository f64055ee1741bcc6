/*
 * Panel that draws one string through myString at set x and y offsets and reports that string's
 * measured size as its preferred size.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class myLabel extends Panel
{
	// member variables
	myString s = new myString();

	String str = "";
	int yoff = 11;
	int xoff = 0;	

	public myLabel( String t )
	{
		str = t;
	}

	public myLabel( String t, int y )
	{
		str = t;
		yoff = y;
	}

	public myLabel( String t, int x, int y )
	{
		str = t;
		xoff = x;
		yoff = y;
	}

	public void paint( Graphics g )
	{
		s.DrawString( g, str, xoff, yoff );
	}

	public Dimension getPreferredSize()
	{
		// make a dummy image of size 1 for graphics context
		Image im = createImage(1, 1);
		Graphics g = im.getGraphics();

		int w = s.StringWidth(g, str);
		int h = s.getHeight(g);

		g.dispose();

		return new Dimension(w, h);
	}
}
