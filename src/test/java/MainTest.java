/*
 * Tests Main against Particle itself: expected positions come from running attract and update on
 * fresh copies, and drawing is checked on offscreen images.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class MainTest {

	@Test
	public void updateMovesEveryParticleOneStepTowardThePlanet() {
		Main m = new Main(1000, 1000);
		m.setup();
		int n = m.particles.size();
		Particle[] expected = new Particle[n];
		for (int i = 0; i < n; i++) {
			Particle p = m.particles.get(i);
			// The copies start from the same position and mass but are separate objects, so
			// m.update() cannot move them.
			expected[i] = new Particle(p.x, p.y, p.mass);
			expected[i].attract(m.planets);
			expected[i].update();
		}

		// A slow particle: its step must be done, and only once, as soon as update() returns.
		Particle last = m.particles.get(n - 1);
		// This subclass waits 200 ms before stepping, so it still has its old position if update()
		// returns before every particle has finished.
		m.particles.set(n - 1, new Particle(last.x, last.y, last.mass) {
			@Override
			public void update() {
				try {
					Thread.sleep(200);
				}
				catch(InterruptedException e) {
				}
				super.update();
			}
		});
		m.update();
		for (int i = 0; i < n; i++) {
			// A delta of 0 demands exactly the result of one attract and one update per particle.
			assertEquals(expected[i].x, m.particles.get(i).x, 0);
			assertEquals(expected[i].y, m.particles.get(i).y, 0);
		}
		// The particle at the grid's origin has moved toward the planet at the centre.
		assertTrue(m.particles.get(0).x > 0 && m.particles.get(0).y > 0);
	}

	@Test
	public void showDrawsThePlanetAndLeavesOutCollidedParticles() {
		Main m = new Main(1000, 1000);
		m.setup();
		Particle last = m.particles.get(m.particles.size() - 1);
		// The particle's position truncated to the pixel where it is expected to be drawn.
		int px = (int) last.x, py = (int) last.y;

		BufferedImage drawn = render(m);
		// The flag is the only thing changed between the two renders.
		last.collision = true;
		BufferedImage hidden = render(m);

		int black = Color.black.getRGB(), white = Color.white.getRGB();
		assertEquals(black, drawn.getRGB(px, py));
		assertEquals(white, hidden.getRGB(px, py));
		// The planet's outline: diameter 50 around (500, 500).
		assertEquals(black, hidden.getRGB(475, 500));
		// The planet's centre stays white, so the planet is an outline, not a filled disc.
		assertEquals(white, hidden.getRGB(500, 500));
	}

	/**
	 * Follows Display.paintComponent: white fill, then show.
	 */
	private BufferedImage render(Main m) {
		BufferedImage img = new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 1000, 1000);
		m.show(g);
		g.dispose();
		return img;
	}

}
