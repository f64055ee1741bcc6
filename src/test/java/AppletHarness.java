import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Starts an applet as the host does (stub, frame, init, start, visible) and drives its controls. */
public class AppletHarness implements AppletStub, AppletContext
{
	/**
	 * getParameter reads these. A name that was never given returns null.
	 */
	private final Map<String, String> params = new HashMap<>();

	/** nameValue: parameter name, value, name, value, ... as the .jnlp's param elements give them */
	public static <T extends Applet> T start(T applet, int width, int height, String... nameValue) throws Exception
	{
		AppletHarness h = new AppletHarness();
		// Taken in pairs. An odd trailing name is ignored.
		for (int i = 0; i + 1 < nameValue.length; i += 2)
			h.params.put(nameValue[i], nameValue[i + 1]);
		Frame frame = new Frame(applet.getClass().getName());
		applet.setStub(h);
		applet.setSize(width, height);
		frame.add(applet);
		// The frame's insets are known only once it has a peer. Without one they are 0, and the
		// applet would get less than width by height.
		frame.addNotify();
		frame.setSize(width + frame.getInsets().left + frame.getInsets().right,
		              height + frame.getInsets().top + frame.getInsets().bottom);
		// init and start run on the calling thread before the frame is shown, as the host would
		// run them.
		applet.init();
		applet.start();
		EventQueue.invokeAndWait(() -> { frame.validate(); frame.setVisible(true); });
		settle();
		return applet;
	}

	/** lets the event queue run dry, so that posted events and repaints are handled */
	public static void settle() throws Exception
	{
		// Handling one event can post more, such as repaints, so several rounds let those run as
		// well.
		for (int i = 0; i < 4; i++) {
			Toolkit.getDefaultToolkit().sync();
			EventQueue.invokeAndWait(() -> { });
			Thread.sleep(40);
		}
	}

	/** waits for an applet's own thread to get done, up to the given seconds */
	public static void waitUntil(java.util.function.BooleanSupplier done, int seconds) throws Exception
	{
		long end = System.currentTimeMillis() + 1000L * seconds;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("not done in " + seconds + " s");
			Thread.sleep(50);
		}
		// Settle after the applet's thread is done so its last repaints are handled.
		settle();
	}

	/** runs c.paint at once, as a repaint of the host would */
	public static void paint(Component c) throws Exception
	{
		EventQueue.invokeAndWait(() -> {
			// Paints at once rather than waiting for a queued repaint.
			Graphics g = c.getGraphics();
			c.paint(g);
			g.dispose();
		});
		settle();
	}

	/** what c shows: its paint run into an image of its size */
	public static java.awt.image.BufferedImage snapshot(Component c) throws Exception
	{
		// TYPE_INT_RGB has no alpha, so getRGB reads opaque values comparable with Color.getRGB.
		java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(c.getWidth(), c.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> {
			Graphics g = im.getGraphics();
			c.paint(g);
			g.dispose();
		});
		return im;
	}

	public static void send(Component c, AWTEvent e) throws Exception
	{
		// The event goes straight to the component's listeners on the event thread.
		EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
		settle();
	}

	public static void press(Button b) throws Exception
	{
		send(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
	}

	public static void check(Checkbox c, boolean state) throws Exception
	{
		// Set the state first so listeners that read getState see it. setState itself fires no
		// ItemEvent.
		c.setState(state);
		send(c, new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	/** types s into a text field or area key by key (pressed, typed, released), as the host delivers the keys */
	public static void type(java.awt.TextComponent field, String s) throws Exception
	{
		// Focus goes to the field and the caret to its end, so the keys append to its text.
		EventQueue.invokeAndWait(() -> { field.requestFocus(); field.setCaretPosition(field.getText().length()); });
		settle();
		for (char c : s.toCharArray()) {
			int code = java.awt.event.KeyEvent.getExtendedKeyCodeForChar(c);
			long t = System.currentTimeMillis();
			send(field, new java.awt.event.KeyEvent(field, java.awt.event.KeyEvent.KEY_PRESSED, t, 0, code, c));
			// KEY_TYPED carries the character with VK_UNDEFINED as its key code.
			send(field, new java.awt.event.KeyEvent(field, java.awt.event.KeyEvent.KEY_TYPED, t, 0, java.awt.event.KeyEvent.VK_UNDEFINED, c));
			send(field, new java.awt.event.KeyEvent(field, java.awt.event.KeyEvent.KEY_RELEASED, t, 0, code, c));
		}
	}

	/** a mouse event of the given id (MouseEvent.MOUSE_PRESSED, ...) at x, y */
	public static void mouse(Component c, int id, int x, int y) throws Exception
	{
		// Button 1 is held on press and drag and no longer held on release, as with a real button.
		int mods = id == MouseEvent.MOUSE_DRAGGED || id == MouseEvent.MOUSE_PRESSED ? MouseEvent.BUTTON1_DOWN_MASK : 0;
		send(c, new MouseEvent(c, id, System.currentTimeMillis(), mods, x, y, 1, false, MouseEvent.BUTTON1));
	}

	/** press at (x0, y0), drag to (x1, y1), release there */
	public static void drag(Component c, int x0, int y0, int x1, int y1) throws Exception
	{
		mouse(c, MouseEvent.MOUSE_PRESSED, x0, y0);
		mouse(c, MouseEvent.MOUSE_DRAGGED, (x0 + x1) / 2, (y0 + y1) / 2);
		mouse(c, MouseEvent.MOUSE_DRAGGED, x1, y1);
		mouse(c, MouseEvent.MOUSE_RELEASED, x1, y1);
	}

	/** presses along the line y until the control says it is grabbed (a slider's knob); returns that x, the press held */
	public static int grab(Component c, int y, java.util.function.BooleanSupplier grabbed) throws Exception
	{
		for (int x = 0; x < c.getSize().width; x++) {
			// Let queued events run before each probe press. Probes are never released, so the one
			// that grabs stays held.
			EventQueue.invokeAndWait(() -> { });
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
			if (grabbed.getAsBoolean())
				return x;
		}
		throw new AssertionError("nothing to grab on line " + y);
	}

	/** drags a grabbed knob from x0 to x1 along y and releases it */
	public static void slide(Component c, int y, int x0, int x1) throws Exception
	{
		// There is no press here: the knob must already be held by grab.
		mouse(c, MouseEvent.MOUSE_DRAGGED, (x0 + x1) / 2, y);
		mouse(c, MouseEvent.MOUSE_DRAGGED, x1, y);
		mouse(c, MouseEvent.MOUSE_RELEASED, x1, y);
	}

	// AppletStub
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return getCodeBase(); }
	/**
	 * Both bases resolve to the root of the test classpath.
	 */
	public URL getCodeBase() { return getClass().getResource("/"); }
	public String getParameter(String name) { return params.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { }

	// AppletContext
	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	public void showDocument(URL url) { }
	public void showDocument(URL url, String target) { }
	public void showStatus(String status) { }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
