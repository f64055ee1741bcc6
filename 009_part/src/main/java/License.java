/*
 * Keeps a numeric key and checks it against a hash of an id joined to a key string; drawInvalid
 * paints up to three centred message lines.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class License {
long theKey;		
public String s0="Invalid key";public String s1=""; 
public String s2="";
	
public License(){}
public License(String key){
	 // A key that is not a valid long leaves theKey as 1.
	 try {theKey=Long.valueOf(key);} catch (Exception e){theKey=1;}
}
public void setKey(String key){
	 try {theKey=Long.valueOf(key);} catch (Exception e){theKey=1;}
	}
public boolean validate(String id, String key){
	if(hash(id+key)==theKey) return true;
	return false;	 
}
public void drawInvalid(Graphics g,int w, int h){
	g.setColor(Color.white);g.fillRect( 0, 0,w,h);
	Font f=new Font("Geneva",Font.BOLD,10);
	g.setFont(f);FontMetrics fm=g.getFontMetrics(f);g.setColor(Color.black);
	int ws0=fm.stringWidth(s0);g.drawString(s0,w/2-ws0/2, h/2);
	if(s1.length()>0){int ws1=fm.stringWidth(s1);g.drawString(s1, w/2 - ws1/2, h/2 +20);}
	if(s2.length()>0){int ws2=fm.stringWidth(s2);g.drawString(s2, w/2 - ws2/2, h/2+40 );}
}
private long hash(String s){
	long sum=0;
	// Each character is added after the shifts, e.g. "ab" gives 97, then 12416 + 0 + 98 = 12514.
	for(int i=0;i<s.length();i++) sum=(sum<<7)+ (sum>>9)+(long)s.charAt(i);
	return Math.abs(sum);
	}

}
