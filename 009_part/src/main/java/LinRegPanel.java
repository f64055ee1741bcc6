/*
 * Shows summary figures for the current two-column data: point count, column labels, means,
 * standard deviations, regression line, r and r squared, each rounded to 4 significant figures.
 * Each paint first calls target.updateData so the figures match the current data, then draws into
 * an off-screen image. The Swap checkbox copies its state into target.swapXY and recomputes, which
 * changes which column is read as X.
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

class LinRegPanel extends Panel implements ItemListener  {   
	
	private Image buff_image = null;private Graphics bg;  
	// controller
	twoVarCalc target; eval num=new eval();
	Checkbox swap;
	private Font f=null; private FontMetrics fm; int hFont;  
	public LinRegPanel(twoVarCalc target){
		this.target=target;
		f=new Font("Geneva",Font.BOLD,14); this.setFont(f);	
		this.setBackground(twoVarCalc.PltColor);
		add(swap=new Checkbox("Swap X & Y",false)); swap.addItemListener(this);
	}
	public void update(Graphics g){ paint(g);}
	public void paint(Graphics g) { 
	target.updateData();	
	if(buff_image==null)buff_image= createImage(this.getSize().width,this.getSize().height);
	bg = buff_image.getGraphics();	 
	// fm is set only here, so drawDataInfo depends on a paint having run first, as it does when
	// paint calls it.
	bg.setFont(f);fm=bg.getFontMetrics(f);hFont=fm.getHeight();
	bg.setColor(twoVarCalc.PltColor);
	bg.fillRect(0,0,this.getSize().width,this.getSize().height);
	target.tc.drawPageBorder(bg,this.getSize().width,this.getSize().height);
	drawDataInfo(bg);
	 
	g.drawImage(buff_image,0,0,this); bg.dispose();
	}
	public void drawDataInfo(Graphics g){	
	g.setColor( twoVarCalc.BckColor);
	g.fillRect(30,30,this.getSize().width-60,this.getSize().height-60);
	g.setColor(Color.black);
	g.drawRect(30,30,this.getSize().width-60,this.getSize().height-60);	
	g.drawRect(31,31,this.getSize().width-62,this.getSize().height-62);	
	
	int nDP=target.n; 	
	g.drawString("Number of data points = "+nDP,40, 60);
		String dsLabel="X (column A) = ";if(target.swapXY)dsLabel="X (column B) = ";
	g.drawString(dsLabel+target.Xlabel,40, 90);
		dsLabel="Y (column B) = ";if(target.swapXY)dsLabel="Y (column A) = ";
	g.drawString(dsLabel+target.Ylabel,40,120);
	// The rounded text is parsed back to a double, so it prints in Java's double format; this
	// parse runs even when n is 0, where only the label is shown.
	double t=Double.valueOf(num.round2sigfig(""+target.meanx, 4)); dsLabel="Mean X = ";if(target.n>0)dsLabel+=t;
	g.drawString(dsLabel, 40, 150); 
	t=Double.valueOf(num.round2sigfig(""+target.sdx, 4)); dsLabel="Std. Dev. X = ";if(target.n>0)dsLabel+=t;
	// The standard deviations start at the panel's midpoint less 15 px, e.g. 285 for a 600 px
	// width.
	g.drawString(dsLabel, (this.getSize().width-30)/2, 150); 
	t=Double.valueOf(num.round2sigfig(""+target.meany, 4)); dsLabel="Mean Y = ";if(target.n>0)dsLabel+=t;
	g.drawString(dsLabel, 40, 180); 
	t=Double.valueOf(num.round2sigfig(""+target.sdy, 4)); dsLabel="Std. Dev. Y = ";if(target.n>0)dsLabel+=t;
	g.drawString(dsLabel, (this.getSize().width-30)/2, 180);
	t=Double.valueOf(num.round2sigfig(""+target.m, 4)); dsLabel="Regression line: "; if(target.n>0)dsLabel+="Y = "+t+" * X  + ";
	if(target.n>0){t=Double.valueOf(num.round2sigfig(""+target.b, 4)); dsLabel+=t;} 
	g.drawString(dsLabel, 40, 210); 
	t=Double.valueOf(num.round2sigfig(""+target.r, 4)); dsLabel="Correlation (r) = ";if(target.n>0)dsLabel+=t;
	g.drawString(dsLabel, 40, 240);
	int xSup=fm.stringWidth("Square of correlation (r");
	// The 2 is drawn 4 px higher, just after the measured prefix, as a superscript, and xSup then
	// grows by its width so ") = " follows it.
	g.drawString("Square of correlation (r", 40, 270);g.drawString("2",xSup+40,266);
	xSup+=fm.stringWidth("2");
	t=Double.valueOf(num.round2sigfig(""+(target.r*target.r), 4)); dsLabel=") = ";if(target.n>0)dsLabel+=t;
	g.drawString(dsLabel, 40+xSup, 270);
	}
	
	public void itemStateChanged(ItemEvent e) {
	if( e.getSource() instanceof Checkbox ){
			// swapXY is set before updateData so the recomputed figures use the new X/Y
			// orientation.
			target.swapXY=swap.getState();
			target.updateData();
			this.repaint();
		}
	}

}
