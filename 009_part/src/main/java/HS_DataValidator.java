import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Validates that only numerical information are keyed
 * in to a data panel.   
 */
class HS_DataValidator extends KeyAdapter{
DataPanel target;

public HS_DataValidator(DataPanel target){
	this.target=target;
}
// ----------------------------------------------------------
// rejects non-numeric keystrokes
public void keyPressed(KeyEvent e) {	
	int k1=e.getKeyCode();
	switch(k1){
	case KeyEvent.VK_UP:case KeyEvent.VK_DOWN:case KeyEvent.VK_RIGHT:case KeyEvent.VK_LEFT:
	case KeyEvent.VK_DELETE:
	return;
	}
	char k=e.getKeyChar();
	if(k==' '||k==','||k=='\t') target.repaint();
	else if(k>=0x00 &&k<=0x07) e.consume();     // control chars 
	else if(k>=0x0E &&k<=0x2A) e.consume();     //  special chars
	else if(k>=0x3A &&k<=0x7E) e.consume();     // letters and punctuation
	else if(k==0x2F||k==0x2C||k==0x0B) e.consume();  
	else target.repaint();  // replot
}

}
