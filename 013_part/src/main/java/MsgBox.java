/*
 * Draws a message window centered in a pane: a white box with a triple black border, an icon near
 * its upper-left corner, and either a word-wrapped text message or an image, plus an optional bold
 * click-to-continue line. Callers supply content with setMsg, which sets On, pick the icon with
 * setMsgType, then call drawMsg on each paint. Nothing is drawn while On is false. drawMsg
 * recomputes xoff and yoff on every call, so values assigned to them beforehand do not affect
 * placement.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/////////////////////////////////////////////////////////////////////////////
//
//  MsgBox - places a (boxed) message at location (xoff, yoff)
//           with user-specified width, height.
//           The box serves as a message window.

//           (xoff,yoff) defines the upper-left corner.

//           The box is centered vertically and horizontally.
/////////////////////////////////////////////////////////////////////////////

public class MsgBox {

	public final static int INFO = 0;
	public final static int STOP = 1;

	Icon Icn;
	public Image img;
	public int width = 300;
	public int height = 100;
	public int xoff = 20;
	public int yoff = 20;
	private String m = "";
	/**
	 * Set true by either setMsg overload; drawMsg draws nothing while it is false.
	 */
	public boolean On = false;
	public boolean BoldText = true;
	public boolean ClickToContinue = true;

	// hex-encoded icon bitmaps:

	private static final String infoicon = "FF80000080400000804000008040000080401F80804060608840801088410008884200048044000280440002804800018048EEE180480001804800018048EEA180480001804800018048EB818048000187C800018108F761810800028108000281100004816000088F800030817FFFC0810000008100000081000000FF000000";

	private static final String stopicon = "00FFFF0001FFFF8003FFFFC007FEFFE00FFC7FF01FEC67F83FC447FC7FC447FEFF4447FFFE4447FFFE4447FFFE4447FFFE4447FFFE4447FFFE40071FFE00061FFE00061FFE00043FFE00003FFE00007FFE00007FFE0000FFFE0000FFFE0001FFFE0001FF7E0403FE3F0207FC1FFFFFF80FFFFFF007FFFFE003FFFFC001FFFF80";

	// ****************
	//  Constructors
	// ****************

	public MsgBox() {
		Icn = new Icon(stopicon, Color.red);
	}

	public MsgBox(int ww, int hh) {
		width = ww;
		height = hh;

		// here, we set a default icon:

		Icn = new Icon(stopicon, Color.red);
	}

	// *************
	//  Methods
	// *************

	public void setMsg(Image img) {
		this.img = img;
		On = true;
	}

	/**
	 * An empty string is ignored, leaving the previous text and On unchanged.
	 */
	public void setMsg(String s) {
		if(s.length() > 0) {
			m = s;
			On = true;
		}
	}

	// setMsgType(int) - sets icon type - INFO and STOP defined

	public void setMsgType(int i) {

		// Values other than INFO and STOP keep the current icon.
		switch (i) {

			case INFO:

				Icn = new Icon(infoicon, Color.black);

				break;

			case STOP:

				Icn = new Icon(stopicon, Color.red);

				break;

		}

	}

	public void drawMsg(Graphics gfx, int paneW, int paneH) {
		// With a 400x300 pane and the default 300x100 box, the box's corner lands at (50, 100).
		xoff = (paneW - width) / 2;
		yoff = (paneH - height) / 2;

		myString ms = new myString();
		ms.leading = 1.2;

		if(On) {
			gfx.setColor(Color.white);
			gfx.fillRect(xoff, yoff, width, height);

			gfx.setColor(Color.black);
			gfx.drawRect(xoff, yoff, width, height);
			gfx.drawRect(xoff + 2, yoff + 2, width - 4, height - 4);
			gfx.drawRect(xoff + 3, yoff + 3, width - 6, height - 6);

			Icn.setLoc(xoff + 10, yoff + 10);
			Icn.drawIcon(gfx);

			gfx.setColor(Color.black);

			// A set image takes precedence over the text and is centered in the pane rather than
			// in the box.
			if(img == null) {
				String sm = m;

				int tw = 0;

				if(BoldText) {
					// Measure with the same bold tags used when drawing, so the width matches what
					// appears on screen.
					tw = ms.StringWidth(gfx, "<b>" + sm + "</b>");
				}else{
					tw = ms.StringWidth(gfx, sm);
				}

				int i = 0;

				// word-wrap the message into lines that fit the box
				while(sm.length() > 0) {
					String ss = "";

					// Width minus 70 is the room left for a line, since the text starts 52 px in.
					// Words move from the end of sm to ss until sm fits. For example, a too-wide
					// "one two three" becomes sm "one two" and ss "three ", and ss is drawn on the
					// next line.
					while(tw + 70 > width) {
						int idx = sm.lastIndexOf(" ");

						// a single word too wide to wrap: draw it as is
						if(idx < 0) break;

						ss = sm.substring(idx + 1, sm.length()) + " " + ss;
						sm = sm.substring(0, idx);

						if(BoldText) {
							tw = ms.StringWidth(gfx, "<b>" + sm + "</b>");
						}else{
							tw = ms.StringWidth(gfx, sm);
						}

					}

					if(BoldText) {
						// Each line drops one text height below the previous one, starting at yoff
						// + 20.
						ms.DrawString(gfx, "<b>" + sm + "</b>", xoff + 52, yoff + 20 + i * ms.getHeight(gfx));
					}else{
						ms.DrawString(gfx, sm, xoff + 52, yoff + 20 + i * ms.getHeight(gfx));
					}

					sm = ss;

					if(BoldText) {
						tw = ms.StringWidth(gfx, "<b>" + sm + "</b>");
					}else{
						tw = ms.StringWidth(gfx, sm);
					}

					i++;

				}
			}else{
				gfx.drawImage(img, (paneW - img.getWidth(null)) / 2, (paneH - img.getHeight(null)) / 2, null);
			}

			if(ClickToContinue) {
				int tw = ms.StringWidth(gfx, "<b>- click to continue -</b>");

				// Sits one text height above the box's bottom edge, centered on the box width.
				ms.DrawString(gfx, "<b>- click to continue -</b>", xoff + (width - tw) / 2, yoff + height - ms.getHeight(gfx));
			}
		}
	}
}
