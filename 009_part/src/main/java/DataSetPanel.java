/*
 * Lists each data set named in target.dataDescription as a checkbox in one CheckboxGroup, so at
 * most one can be selected and none is selected at start. Choosing one stores its index in
 * target.cds and reloads the data panel. paint draws the same framed, double-buffered background
 * as the data panel.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DataSetPanel extends Panel implements ItemListener{
	private Image buff_image = null;	 private Graphics bg;
	twoVarCalc target;
	CheckboxGroup cbg = new CheckboxGroup();
	protected static final int MAXDATASETS=15;
	/**
	 * The array is sized by MAXDATASETS, so a target.nds above 15 overflows it in the constructor.
	 */
	Checkbox[] cbs= new Checkbox[MAXDATASETS];
	Panel p;
	public DataSetPanel(twoVarCalc target){
		this.target=target;
		setLayout(new FlowLayout());
		this.setBackground(twoVarCalc.PltColor);
		Font f=new Font("Monospaced",Font.PLAIN,12);
		p=new Panel();p.setBackground(twoVarCalc.BckColor);
		// One column with a row for each data set and 2 px gaps.
		p.setLayout(new GridLayout(target.nds,1,2,2));
		for(int i=0;i<target.nds;i++){
			p.add(cbs[i] = new Checkbox(target.dataDescription[i], false, cbg));	
			cbs[i].addItemListener(this);
			cbs[i].setFont(f);cbs[i].setBackground(twoVarCalc.BckColor);
		}
		add(p);
	}	
	public void itemStateChanged(ItemEvent e){
		if (e.getSource() instanceof Checkbox) {
			// The set is found by matching the label text, so if two descriptions are equal, cds
			// ends at the last match and loadData runs once for each match.
			String aLabel=((Checkbox)e.getSource()).getLabel();	
			for(int i=0;i<target.nds;i++){
				if(aLabel.equals(target.dataDescription[i])){
					target.cds=i;target.dp.loadData();
				}
			}
		}	
	}
	int pw=0;
	public void paint(Graphics g){
		// Nothing here sets pw, so the inner panel is recentred on every paint.
		if(pw==0){
			int w1=p.getSize().width;int w2= this.getSize().width;
			int h1=p.getSize().height;int h2= this.getSize().height;
			p.setLocation((w2-w1)/2,(h2-h1)/2);
		}
		if(buff_image==null)
			buff_image= createImage(this.getSize().width,this.getSize().height);
		bg = buff_image.getGraphics();
		bg.setColor(twoVarCalc.PltColor);
		bg.fillRect(0,0,this.getSize().width,this.getSize().height);
		bg.setColor(twoVarCalc.BckColor);
		bg.fillRect(10,10,this.getSize().width-19,this.getSize().height-20);
		bg.setColor(Color.black);
		bg.drawRect(10,10,this.getSize().width-19,this.getSize().height-20);
		bg.drawRect(9,9,this.getSize().width-17,this.getSize().height-18);
		target.tc.drawPageBorder(bg,this.getSize().width,this.getSize().height);
		g.drawImage(buff_image,0,0,this);
		bg.dispose();
	}
	public void update(Graphics g){paint(g);}
}
