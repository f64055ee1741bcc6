/*
 * Key listener that repaints the panel passed to its constructor after each key that can change a
 * number's text (Backspace, Delete or a digit). It lets modifier and arrow keys pass without a
 * repaint and consumes all other keys.
 */
import java.awt.Panel;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IntegerInputPaint extends KeyAdapter {
	Panel thePanel;

	public IntegerInputPaint(Panel p) {
		thePanel = p;
	}

	public void keyPressed(KeyEvent evt) {
		switch (evt.getKeyCode()) {
		case KeyEvent.VK_SHIFT:
		case KeyEvent.VK_CONTROL:
		case KeyEvent.VK_LEFT:
		case KeyEvent.VK_RIGHT:
		case KeyEvent.VK_UP:
		case KeyEvent.VK_DOWN:
			return;
		case KeyEvent.VK_BACK_SPACE:
		case KeyEvent.VK_DELETE:
			// Deletion can change the value, so the panel is redrawn, and the event still reaches
			// the component.
			thePanel.repaint();
			return;
		default:
			char c = evt.getKeyChar();

			if (c >= '0' && c <= '9' && c != KeyEvent.VK_TAB)
				thePanel.repaint();
			else
				evt.consume();
			return;
		}
	}

}
