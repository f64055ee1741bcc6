/*
 * Holds a numeric key parsed from text and checks it against a hash of an applet name joined with
 * a host. When the check fails, drawInvalid paints a white area with up to three centred message
 * lines, the second and third only when non-empty.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class License{

	public String s0="Invalid key";
	public String s1="";
	public String s2="";
	long theKey;

	public License(){
	}

	public License(String key){
		try{
			theKey = Long.valueOf(key).longValue();
		}catch(Exception e){
			// Any text that Long.valueOf rejects, including null, leaves the key at 1.
			theKey=1;
		}
	}

	public void setKey(String key){
		try{
			theKey = Long.valueOf(key).longValue();
		}catch(Exception e){
			theKey=1;
		}
	}

	public boolean validate(String appletName,String host){
		if(hash(appletName+host)==theKey)return true;
		return false;
	}

	public void drawInvalid(Graphics g,int width,int height){
		g.setColor(Color.white);
		g.fillRect(0,0,width,height);
		Font f=new Font("Geneva",Font.BOLD,10);
		g.setFont(f);
		FontMetrics fm=g.getFontMetrics(f);
		g.setColor(Color.black);
		int w=fm.stringWidth(s0);
		g.drawString(s0,width/2-w/2,height/2);
		if(s1.length()>0){
			w=fm.stringWidth(s1);
			g.drawString(s1,width/2-w/2,height/2+20);
		}
		if(s2.length()>0){
			w=fm.stringWidth(s2);
			g.drawString(s2,width/2-w/2,height/2+40);
		}
	}

	private long hash(String key){
		long hash = 0;
		for (int i = 0; i < key.length(); i++) {
			char c = key.charAt(i);
			hash = (hash << 7) + (hash >> 9) + c;
		}
		return Math.abs(hash);
	}
}
