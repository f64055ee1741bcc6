import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class noInput extends KeyAdapter  {

   public void keyPressed(KeyEvent e) {
        e.consume();
   }

   // the host lets a typed character through a consumed key press: refuse it where it is typed
   public void keyTyped(KeyEvent e) {
        e.consume();
   }
}
