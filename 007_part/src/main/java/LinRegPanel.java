/*
 * Shows the two-variable summary as text. Each paint asks the owning calculator to refresh its
 * data, then draws the summary into an off-screen image that is created once at first paint. The
 * summary is a bordered box listing the point count, column labels, means, standard deviations,
 * regression line, r and r squared. Each number is rounded to four significant figures through
 * eval and is left blank while there are no points. The checkbox writes its state into the
 * calculator's swap flag, which picks the column labels here, then asks the calculator to update
 * its data and repaints.
 */
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LinRegPanel extends Panel implements ItemListener{
        twoVarCalc target;
	private Image buff_image=null; 
	private Graphics bg;
        eval num=new eval();
	Checkbox swap;
	private Font f=null; 
	private FontMetrics fm;
	int hFont;

    public LinRegPanel(twoVarCalc target){
        this.target=target;
	f=new Font("SansSerif",Font.PLAIN,14);
	setFont(f);
        setBackground(target.PltColor);
        add(swap=new Checkbox("Swap X & Y",false));
        swap.addItemListener(this);
    }

    /**
     * Overridden to skip the default AWT background clear, since paint covers the whole area from
     * the buffer.
     */
    public void update(Graphics g){
		paint(g);
	}

    public void paint(Graphics g){
		target.updateData();
		if (buff_image==null){ //then this is the initial paint
      			// The buffer keeps the size from the first paint, so later resizes still draw into
      			// that image.
      			buff_image = createImage(getSize().width,getSize().height);
		}
		bg=buff_image.getGraphics();
		bg.setFont(f);
		fm=bg.getFontMetrics(f);
        hFont=fm.getHeight();
		bg.setColor(target.PltColor);
		bg.fillRect(0,0,getSize().width,getSize().height);
		target.tc.drawPageBorder(bg,getSize().width,getSize().height);
        drawDataInfo(bg);
		g.drawImage(buff_image, 0, 0, this);
		bg.dispose();
    }

	public void drawDataInfo(Graphics g){
        double rd;
        String rs;
        g.setColor(target.BckColor);
        g.fillRect(30,35,getSize().width-60,getSize().height-60);
		g.setColor(Color.black);
        g.drawRect(30,35,getSize().width-60,getSize().height-60);
        g.drawRect(31,36,getSize().width-62,getSize().height-62);
        g.drawString("Number of data points = "+target.n,40,60);
        String str1="X (column A) = ";
        if(target.swapXY)str1="X (column B) = ";
        g.drawString(str1+target.Xlabel,40,90);
        str1="Y (column B) = ";
        if(target.swapXY)str1="Y (column A) = ";
        g.drawString(str1+target.Ylabel,40,120);
        // The value is printed, rounded to 4 significant figures and parsed back to a double, so
        // the label shows the rounded number.
        rd=Double.valueOf(num.round2sigfig(String.valueOf(target.meanx),4)).doubleValue();
		rs="Mean X = ";
		if(target.n>0)rs+=rd;
        g.drawString(rs,40,150);
        rd=Double.valueOf(num.round2sigfig(String.valueOf(target.sdx),4)).doubleValue();
		rs="Std. Dev. X = ";
		if(target.n>0)rs+=rd;
        g.drawString(rs,(getSize().width-30)/2,150);
        rd=Double.valueOf(num.round2sigfig(String.valueOf(target.meany),4)).doubleValue();
		rs="Mean Y = ";
		if(target.n>0)rs+=rd;
        g.drawString(rs,40,180);
        rd=Double.valueOf(num.round2sigfig(String.valueOf(target.sdy),4)).doubleValue();
		rs="Std. Dev. Y = ";
		if(target.n>0)rs+=rd;
        g.drawString(rs,(getSize().width-30)/2,180);
        rd=Double.valueOf(num.round2sigfig(String.valueOf(target.m),4)).doubleValue();
        rs="Regression line: ";
        if(target.n>0){
            rs+="Y = "+rd+" * X  + ";
            rd=Double.valueOf(num.round2sigfig(String.valueOf(target.b),4)).doubleValue();
            rs+=rd;
        }
        g.drawString(rs,40,210);
        rd=Double.valueOf(num.round2sigfig(String.valueOf(target.r),4)).doubleValue();
        rs="Correlation (r) = ";
		if(target.n>0)rs+=rd;
        g.drawString(rs,40,240);
        rs="Square of correlation (r";
        int ws=fm.stringWidth(rs);
        g.drawString(rs,40,270);
        // The 2 is drawn 4 pixels higher, just after the measured width of the preceding text, to
        // look like a superscript. The remaining text starts after both widths.
        g.drawString("2",40+ws,266);
        ws+=fm.stringWidth("2");
        rd=Double.valueOf(num.round2sigfig(String.valueOf(target.r*target.r),4)).doubleValue();
        rs=") = ";
        if(target.n>0)rs+=rd;
        g.drawString(rs,40+ws,270);
	}

	public void itemStateChanged(ItemEvent e){
		if(e.getSource() instanceof Checkbox){
	    	target.swapXY=swap.getState();
	    	target.updateData();
            repaint(); //to show the change in this panel
		}
	}

}
