import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class noInput extends KeyAdapter  {

   public void keyPressed(KeyEvent e) {
        e.consume();
   }
}
