/*
 * Lists each dataset of the Histogram as a radio button and switches the histogram's current
 * dataset when one is picked. The shared CheckboxGroup keeps only one button on at a time; a
 * selection matches its label against target.dataDescription, stores the index in target.cds and
 * has target.dp reload its spreadsheet. paint centers the button panel and draws a framed
 * background offscreen before copying it.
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

class DataSetPanel extends Panel implements ItemListener {

	protected static final int MAXDATASETS = 15;

	private Image
		buff_image = null;
	private Graphics
 		bg;
 	Histogram target;
    CheckboxGroup cbg = new CheckboxGroup();
	/**
	 * Only the first target.nds slots are filled, so nds must not exceed MAXDATASETS.
	 */
	Checkbox cbs[] = new Checkbox[MAXDATASETS];
	Panel p;
	int pw=0;
	
public DataSetPanel(Histogram t) 
	{
		super();
			target = t;

			setLayout(new FlowLayout());
			setBackground(target.BckColor);

			Font f = new Font("Monospaced", Font.PLAIN, 12);
			
			p = new Panel();
			p.setBackground(target.BckColor);
			p.setLayout(new GridLayout(target.nds,1,2,2));
		
 			for (int i=0;i<target.nds;i++) {
 				p.add(cbs[i] = new Checkbox(target.dataDescription[i],false,cbg));
 				cbs[i].addItemListener(this);
				cbs[i].setFont(f);
				cbs[i].setBackground(target.BckColor);
			}

 			add(p);

	}



	public void itemStateChanged(ItemEvent e) {
    	if(e.getSource() instanceof Checkbox){
     		String s = ((Checkbox)e.getSource()).getLabel();
			// Matching is by label text, so with duplicate descriptions each match reloads and the
			// last index wins.
			for (int i=0;i<target.nds;i++) {
    			if (s.equals(target.dataDescription[i])) {
    				target.cds = i;
    				target.dp.loadData();
    			}
    		}

    	}

	}
	public void paint(Graphics g)
	{
		int x,y,w,nw,h,nh;
			w = p.getSize().width;
			nw = getSize().width;
			h = p.getSize().height;
			nh = getSize().height;
		
		// While pw is 0, the panel is recentered on every paint from the current sizes.
		if (pw == 0)
			p.setLocation((nw-w)/2,(nh-h)/2);
		
		if(buff_image == null){
			buff_image = createImage(getSize().width,getSize().height);
		}

		bg = buff_image.getGraphics();

		bg.setColor(target.BckColor);
		bg.fillRect(0,0,getSize().width,getSize().height);

		bg.setColor(target.BckColor);
		bg.fillRect(x=10,y=10,getSize().width-19,getSize().height-20);
		bg.setColor(Color.black);
		bg.drawRect(x,y,getSize().width-19,getSize().height-20);
		bg.drawRect(x-1,y-1,getSize().width-17,getSize().height-18);

		target.tc.drawPageBorder(bg,getSize().width,getSize().height);

		g.drawImage(buff_image,0,0,this);
		bg.dispose();
	}
		/**
		 * Skips the default clear to avoid flicker, as paint fills the whole area.
		 */
		public void update(Graphics g)
    {	paint(g);	}

	}
