/*
 * Builds a control strip whose radio buttons and checkboxes write display flags into a shared
 * CR_DrawPanel and then repaint it. "Add data" and "Draw line" share one CheckboxGroup, so they
 * select the panel's dotMode. Two independent checkboxes set showLSLine and showMXYLine. One
 * listener tells the controls apart by label text, so the labels in the constructor and the
 * handler must match exactly.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CR_DrawControls extends Panel implements ItemListener
{
   /**
    * Panel whose public flags this strip writes; its own paint reads them.
    */
   CR_DrawPanel target;

   Checkbox cLSL;  //Show least-squares line checkbox
   Checkbox cMXYL; //Show X & Y mean lines checkbox
   Checkbox cDT;   //Add data radiobutton
   Checkbox cDL;   //Draw line radiobutton

   //Set up font for controls
   Font f = new Font("SansSerif", Font.BOLD, 10);
   
   public CR_DrawControls(CR_DrawPanel dp)
	{
      target = dp;

      // The group makes the two mode buttons mutually exclusive.
      CheckboxGroup DrawingMode = new CheckboxGroup();

      this.setLayout( new FlowLayout(FlowLayout.CENTER, 100, 10) );

      this.setBackground(CR_DrawPanel.ColorBgd);
      this.setFont(f);

      //Radiobuttons
      Container DrawingModePan= new Panel();
      DrawingModePan.setLayout( new GridLayout( 2,1 ) );

      // Only the checkbox states are set here, so the panel's flags change only after the first
      // user click.
      cDT = new Checkbox("Add data", true, DrawingMode);
      DrawingModePan.add(cDT);
      cDT.addItemListener(this);

      cDL = new Checkbox("Draw line", false, DrawingMode);
      DrawingModePan.add(cDL);
      cDL.addItemListener(this);

      //Checkboxes
      Container CBPan= new Panel();
      CBPan.setLayout( new GridLayout( 2,1 ) );

      cLSL = new Checkbox("Show least-squares line", false);
      CBPan.add(cLSL);
      cLSL.addItemListener(this);

      cMXYL = new Checkbox("Show mean X & mean Y lines", false);
      CBPan.add(cMXYL);
      cMXYL.addItemListener(this);

      //Add sub-panels
      this.add(DrawingModePan);
      this.add(CBPan);
	}

   public void paint(Graphics g)
   {
      // Fills its full size with the panel's background colour.
      Rectangle r = getBounds();
      g.setColor(CR_DrawPanel.ColorBgd);
      g.fillRect(0,0,r.width,r.height);
   }

   //event for checkbox change
   public void itemStateChanged(ItemEvent ie)
   {
      if(ie.getSource() instanceof Checkbox)
      {
         String label=((Checkbox)ie.getSource()).getLabel();
         // An unmatched label changes no flag but still repaints.
         if( label.equals("Show least-squares line") )
         {
            target.showLSLine=((Checkbox)ie.getSource()).getState();
         }
         else if( label.equals("Show mean X & mean Y lines") )
         {
            target.showMXYLine=((Checkbox)ie.getSource()).getState();
         }
         else if( label.equals("Add data") )
         {
            target.dotMode=((Checkbox)ie.getSource()).getState();
         }
         else if( label.equals("Draw line") )
         {
            // Inverted, so dotMode is true only in Add data mode.
            target.dotMode=!((Checkbox)ie.getSource()).getState();
         }

         // Redraw the plot with the new settings
         target.repaint();
      }
   }
}
