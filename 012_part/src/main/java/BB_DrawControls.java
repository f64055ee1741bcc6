/*
 * Builds the control strip: a shot-count field, Shoot and New Shooter buttons, and two checkboxes.
 * Clicks are passed to the shared basketball object, which runs the shots and picks new shooters,
 * while checkbox changes set display flags on its plot panel and repaint it.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

// Draw controls for basketball
class BB_DrawControls extends Panel implements ActionListener,ItemListener {

        basketball target;

        Button shoot,newShooter;
        TextField nshots;
        IntegerInput validator;
        Checkbox cSM,cH0; //show true %, show null hypothesis
        Font f=new Font("SansSerif", Font.BOLD, 10);

        public BB_DrawControls(basketball target_)
        {

             target=target_;
             this.setLayout(new FlowLayout(FlowLayout.CENTER,30,10));
             setBackground(Color.white);
             this.setFont(f);
              //init display controls panel
              Container dcp=new Panel();
              dcp.setLayout(new FlowLayout(FlowLayout.CENTER,10,1));
              
              dcp.add(new Label("Shots"));
              // Starts at 25 shots, three columns wide.
              dcp.add(nshots=new TextField("25",3));
              nshots.setEditable(true);
              validator= new IntegerInput();
              nshots.addKeyListener(validator);
              this.add(dcp);
              this.add(shoot=new Button("Shoot"));
              shoot.addActionListener(this);
              this.add(newShooter=new Button("New Shooter"));
              newShooter.addActionListener(this);
       
               Container sdc=new Panel();
               // Two rows stack the checkboxes one above the other.
               sdc.setLayout(new GridLayout(2,1,4,1));
               sdc.add(cSM=new Checkbox("Show true %",false));
               cSM.addItemListener(this);
               sdc.add(cH0=new Checkbox("Show null hypothesis",false));
               cH0.addItemListener(this);
               this.add(sdc);

        }

        public void itemStateChanged(ItemEvent e)
          {
                if(e.getSource() instanceof Checkbox)
                {
                  // Checkboxes are told apart by label text, so these strings must match the
                  // labels given in the constructor.
                  String cbLabel=((Checkbox)e.getSource()).getLabel();
                  if(cbLabel.equals("Show true %")) 
                            target.dp.showLine=((Checkbox)e.getSource()).getState();
                  else
                      if(cbLabel.equals("Show null hypothesis")) 
                            target.dp.showH0=((Checkbox)e.getSource()).getState();
                  // Repaints the plot after either toggle so the change shows at once.
                  target.dp.repaint(); 
                } 
          }  


        public void paint(Graphics agr)
        {
           // Paints the whole panel white on every repaint.
           agr.setColor(Color.white);
           agr.fillRect(0,0,getSize().width,getSize().height);
        }

        public void actionPerformed(ActionEvent e)
          {
                { 
                  String ActionName=e.getActionCommand();
                  if (ActionName.equals("Shoot"))
                  {
                        int nnshots=target.sshots;	// not a number: the last count, put back below
                        try { nnshots=Integer.valueOf(nshots.getText()); } catch (NumberFormatException ex) { }
                        // # of shots has to be b/w 1 and 100
                        if(nnshots<1)nnshots=1;
                        // Clamps to 1..100, so 0 or a negative count becomes 1 and 250 becomes
                        // 100; a kept previous count of 0 is also raised to 1.
                        if(nnshots>100)nnshots=100;
                        // shoot only starts a run when no shots remain from the last one, so a
                        // click mid-run is ignored, yet the field still shows the clamped count.
                        target.shoot(nnshots);
                        // Writes the clamped value back so the field shows the count actually
                        // used.
                        nshots.setText(String.valueOf(nnshots));
                  }
                   else
                      if (ActionName.equals("New Shooter"))
                        target.newShooter();
                }

          }  // end actionPerformed
}
