/*
 * Checks the whole input path end to end: synthetic mouse events dispatched to a Display reach
 * Main, and painting the panel into an offscreen image shows the result.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class DisplayTest {

	@Test
	public void movingTheMouseAndReleasingMovesThePlanetAndFlipsItToAFilledDisc() {
		Display display = new Display(Display.WIDTH, Display.HEIGHT);
		// Without an explicit size the panel is 0 by 0, so the white background would cover
		// nothing.
		display.setSize(display.getPreferredSize());
		int cx = 700, cy = 300;
		display.dispatchEvent(new MouseEvent(display, MouseEvent.MOUSE_MOVED, 0, 0, cx, cy, 0, false));
		display.dispatchEvent(new MouseEvent(display, MouseEvent.MOUSE_RELEASED, 0, 0, cx, cy, 1, false,
				MouseEvent.BUTTON1));

		BufferedImage img = new BufferedImage(Display.WIDTH, Display.HEIGHT, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		display.paint(g);
		g.dispose();

		// Every pixel well inside the planet's radius of 25 is black; the white background shows just outside.
		for (int x = -20; x <= 20; x++)
			for (int y = -20; y <= 20; y++)
				if (x * x + y * y <= 400)
					assertEquals(0x000000, img.getRGB(cx + x, cy + y) & 0xffffff);
		// Masking with 0xffffff drops the alpha byte that getRGB returns, so only colour is
		// compared; 30 pixels out lies beyond the radius of 25.
		assertEquals(0xffffff, img.getRGB(cx + 30, cy) & 0xffffff);
	}

}
