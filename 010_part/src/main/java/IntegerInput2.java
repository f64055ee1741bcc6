import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IntegerInput2 extends KeyAdapter  {

   /**
    * Only digits, the signs '+' and '-', and tab get through, and the signs are accepted at any
    * position in the text.
    */
   public void keyPressed(KeyEvent e) {
        char c = e.getKeyChar();
        int  code=   e.getKeyCode();
        switch (code) {
        case KeyEvent.VK_CONTROL: case KeyEvent.VK_SHIFT:
        case KeyEvent.VK_UP: case KeyEvent.VK_LEFT:
        case KeyEvent.VK_DOWN: case KeyEvent.VK_RIGHT:
        case KeyEvent.VK_DELETE: case KeyEvent.VK_BACK_SPACE:
           break;
        default:
          if ( !((c >= '0' && c <= '9') || c=='+' || c=='-' || c=='\t')  )  e.consume();
       }
  }

   // the host lets a typed character through a consumed key press: refuse it where it is typed
   // (editing keys such as backspace and delete do their work as typed control characters)
   public void keyTyped(KeyEvent e) {
        // A typed event carries no key code, so keyPressed decides on the character alone.
        if (!Character.isISOControl(e.getKeyChar())) keyPressed(e);
  }
}
