/*
 * Builds the Swing window for the simulation. The panel creates a Main sized to itself and calls
 * setup before anything else, forwards mouse and key events to it, and paints a white background
 * before Main draws. main then runs an endless loop of update, repaint and sleep.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The window's drawing area: creates Main, hands it the mouse and key events and paints it.
 */
public class Display extends JPanel {

	/**
	 * Used as the panel size in main and as the image size in the tests.
	 */
	static final int WIDTH = 1000, HEIGHT = 1000;

	Main world;

	public Display(int w, int h) {
		world = new Main(w, h);
		world.setup();
		setPreferredSize(new Dimension(w, h));
		// Needed so the key listener receives events; main also requests focus once the frame is
		// visible.
		setFocusable(true);

		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mouseMoved(MouseEvent e) {
				world.mouseMoved(e);
			}

			@Override
			public void mousePressed(MouseEvent e) {
				world.mousePressed(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				world.mouseReleased(e);
			}
		};
		// One adapter is registered twice because mouseMoved arrives only through the motion
		// listener, while presses and releases arrive through the mouse listener.
		addMouseListener(mouse);
		addMouseMotionListener(mouse);

		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				world.keyPressed(e);
			}

			@Override
			public void keyReleased(KeyEvent e) {
				world.keyReleased(e);
			}
		});
	}

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(Color.white);
		// Filling first erases the previous frame before show draws the new one.
		g.fillRect(0, 0, getWidth(), getHeight());
		world.show(g);
	}

	public static void main(String[] args) throws InterruptedException {
		Display display = new Display(WIDTH, HEIGHT);
		JFrame frame = new JFrame("Gravity");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(display);
		frame.pack();
		frame.setVisible(true);
		display.requestFocusInWindow();

		// About 60 frames a second.
		while (true) {
			display.world.update();
			display.repaint();
			// Sleeping 16 ms gives at most 1000 / 16 = 62.5 steps a second, less the time update
			// and repaint take.
			Thread.sleep(16);
		}
	}

}
