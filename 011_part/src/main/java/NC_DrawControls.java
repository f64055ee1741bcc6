/*
 * Control strip for an AWT drawing panel, with a 2-Tail checkbox, mean and standard deviation text
 * fields, and an Update button. Checkbox changes go straight to the target through setTwoTail.
 * When either field loses focus, both fields are stripped of characters that cannot belong to a
 * number. Update repeats that filtering, parses both fields with eval, and calls setMeanStdDev
 * only if both parse without error.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class NC_DrawControls extends Panel implements ItemListener,ActionListener,FocusListener {

	NC_DrawPanel target;
	Checkbox twoTailBox;
	Button updateButton;
	TextField meanField;
	TextField stddevField;
	Font     font;
	
public NC_DrawControls (NC_DrawPanel _target) {
	target = _target;
	setLayout ( new FlowLayout (FlowLayout.CENTER, 14, 5));
	setBackground (Color.white);
	if(font == null) font = new Font("Geneva",Font.BOLD,10);
	setFont(font);

	add (twoTailBox = new Checkbox ("2-Tail", true));	twoTailBox.addItemListener(this);
	
	add (new Label ("   Mean"));
	add (meanField = new TextField("0.0",6));
	meanField.setEditable(true);
	meanField.addFocusListener(this);
	add (new Label (" Std.Dev."));
	add (stddevField = new TextField("1.0",6));
	stddevField.setEditable(true);
	stddevField.addFocusListener(this);
	
	add (new Label ("    "));
	add (updateButton = new Button ("Update"));
	updateButton.addActionListener(this);
	
}

public void paint (Graphics g)
{
	Rectangle r = getBounds();

	// entire panel
	g.setColor (Color.white);
	g.fillRect (0, 0, r.width, r.height);
}	

public void itemStateChanged(ItemEvent arg) {

	if ( arg.getSource() instanceof Checkbox ) {
	
		target.setTwoTail ( ((Checkbox)arg.getSource()).getState() );
	}
}

public void focusGained(FocusEvent arg) { }

/**
 * Both fields register this listener, so leaving either one cleans both.
 */
public void focusLost(FocusEvent arg)
{
	checkMean();
	checkStdDev();
}
	
public void checkStdDev() {
	boolean FixNeeded = false;
	String OK = "";
	int i;
	
	String ValString = stddevField.getText();
	
    // Keeps only digits and '.'. A minus sign is dropped here, so "-2" becomes "2" and "1e3"
    // becomes "13".
    for(i=0; i<ValString.length(); i++) {
		if(	(ValString.charAt(i)>='0' && ValString.charAt(i)<='9') 
			|| ValString.charAt(i)=='.' ) {
			OK += ValString.charAt(i);
		} else {
			FixNeeded = true;
		}
	}
	// The field is rewritten only when at least one character was dropped.
	if(FixNeeded) stddevField.setText(OK);

}

public void checkMean() {
	boolean FixNeeded = false;
	String OK = "";
	int i;
	
	String ValString = meanField.getText();
	
    // Same filter as checkStdDev but also keeps '-'. Its position is not checked, so "1-2" passes
    // through and is left for eval to judge.
    for(i=0; i<ValString.length(); i++) {
		if(	(ValString.charAt(i)>='0' && ValString.charAt(i)<='9') 
			|| ValString.charAt(i)=='-' || ValString.charAt(i)=='.' ) {
			OK += ValString.charAt(i);
		} else {
			FixNeeded = true;
		}
	}
	if(FixNeeded) meanField.setText(OK);

}

public void actionPerformed(ActionEvent arg)
{
	if(arg.getActionCommand().equals("Update")) {
	
		// check value of mean field
		checkMean();
		checkStdDev();
		
		String theString = meanField.getText();
		double the_mean;
		eval valCheck = new eval();
		valCheck.precision = 4;
		valCheck.eval(theString);	
		if(!valCheck.error) {
			// The mean is copied out before the same eval object is reused for the standard
			// deviation, which replaces doubleResult.
			the_mean = valCheck.doubleResult;
			// check value of standard deviation field
			theString = stddevField.getText();
			valCheck.eval(theString);	
			// If either parse reports an error, nothing is sent and the target keeps its earlier
			// values.
			if(!valCheck.error) {
				target.setMeanStdDev ( the_mean , valCheck.doubleResult );
			}
		}
		
	}

}


}
