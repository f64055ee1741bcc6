/*
 * Shows two checkboxes that switch the least-squares line and the mean X / mean Y lines on the
 * owning ScatPanel. Each click copies the box's state into the matching flag on that panel and
 * repaints it, so the panel reads these flags when it draws. Painting fills the strip with the
 * plot colour and adds a border.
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

/**
 *  <code>ScatPanel_Controls</code> contain the checkbox for user to select
 */
class ScatPanel_Controls extends Panel
    implements ItemListener {

    // property fields --------------------
    // reference to panel holder
    ScatPanel target;

    Checkbox cLSL;
    Checkbox cMXYL;

    Font font = new Font("Geneva", Font.BOLD, 10);

    // constructors -----------------------
    public ScatPanel_Controls( ScatPanel parent ) {
    target = parent;		// ref to panel holder

    // layout the panel
    setLayout( new FlowLayout( FlowLayout.CENTER, 100, 10 ) );
    setBackground( twoVarCalc.PltColor );
    setFont( font );

    Container cbPanel = new Panel();
    cbPanel.setLayout( new GridLayout( 1, 2, 10, 0 ) );
    // Both boxes start unchecked, and the owner's flags are written only after a later click.
    cbPanel.add( cLSL = new Checkbox("Show least-squares line", false) );
    cLSL.addItemListener( this );
    cbPanel.add( cMXYL = new Checkbox("Show mean X & mean Y lines", false) );
    cMXYL.addItemListener( this );
    add( cbPanel );
    }

    public void paint( Graphics g ) {
    Rectangle r = getBounds();
    g.setColor( twoVarCalc.PltColor );
    g.fillRect( 0, 0, r.width-1, r.height-1 );

    // The border is reached through the owner's own holder, which must be set before the first
    // paint.
    target.target.tc.drawPageBorder( g, getSize().width, getSize().height );
    }

    public void itemStateChanged(ItemEvent e) {
    if (e.getSource() instanceof Checkbox) {
        String rs = ( (Checkbox)e.getSource() ).getLabel();
        // Boxes are told apart by label text, so a label changed in the constructor must also be
        // changed here, or that flag stops updating.
        if (rs.equals("Show least-squares line") )
        target.showLSLine = ( (Checkbox)e.getSource() ).getState();
        else if (rs.equals("Show mean X & mean Y lines") )
        target.showMXYLine = ( (Checkbox)e.getSource() ).getState();

        target.repaint();
    }
    }
}
