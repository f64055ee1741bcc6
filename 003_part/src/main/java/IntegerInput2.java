/*
 * Key listener that lets editing and navigation keys through untouched and consumes any other key
 * whose character is not a digit, plus, minus or tab.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IntegerInput2 extends KeyAdapter {
	public void keyPressed(KeyEvent evt) {
		switch (evt.getKeyCode()) {
		case KeyEvent.VK_SHIFT:
		case KeyEvent.VK_CONTROL:
		case KeyEvent.VK_BACK_SPACE:
		case KeyEvent.VK_DELETE:
		case KeyEvent.VK_LEFT:
		case KeyEvent.VK_RIGHT:
		case KeyEvent.VK_UP:
		case KeyEvent.VK_DOWN:
			return;
		default:
			char c = evt.getKeyChar();
			if ((c < '0' || c > '9') && (c != '+') && (c != '-')
					&& (c != KeyEvent.VK_TAB))
				evt.consume();
			return;
		}
	}
}
