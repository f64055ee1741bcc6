/*
 * Holds the two checkboxes under the scatter plot and paints its own background and page border in
 * the calculator's plot colour. A checkbox change is matched by its label text to the ScatPanel
 * flag it sets. The scatter panel is then repainted to show or hide that overlay.
 */
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ScatPanel_Controls extends Panel implements ItemListener{
    ScatPanel target;
    Checkbox cLSL, cMXYL;
    Font f=new Font("SansSerif",Font.BOLD,10);

    public ScatPanel_Controls(ScatPanel target){
        this.target=target;
        setLayout(new FlowLayout(FlowLayout.CENTER,100,10));
        setBackground(target.target.PltColor);
        setFont(f);
        Container p;
        p=new Panel();
        p.setLayout(new GridLayout(1,2,10,0));
        p.add(cLSL=new Checkbox("Show least-squares line",false));
        cLSL.addItemListener(this);
        p.add(cMXYL=new Checkbox("Show mean X & mean Y lines",false));
        cMXYL.addItemListener(this);
        add(p);
    }

    public void paint(Graphics g){
        Rectangle r=getBounds();
        g.setColor(target.target.PltColor);
        g.fillRect(0,0,r.width-1,r.height-1);
        target.target.tc.drawPageBorder(g,getSize().width,getSize().height);
    }

    public void itemStateChanged(ItemEvent e){
        if(e.getSource() instanceof Checkbox){
            String lbl=((Checkbox)e.getSource()).getLabel();
            // Dispatch is by label string, so changing a checkbox label in the constructor
            // requires changing the matching string here too.
            if(lbl.equals("Show least-squares line"))target.showLSLine=((Checkbox)e.getSource()).getState();
            else if(lbl.equals("Show mean X & mean Y lines"))target.showMXYLine=((Checkbox)e.getSource()).getState();
            target.repaint();
        }
    }
}
