/*
 * Pins down Particle's gravity against one planet of mass 50 at (50, 50): inverse-square
 * attraction toward it, a force limited by its radius together with a collision flag inside it, a
 * one-over-distance pull toward a single particle, and what drawPath and reset do.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ParticleTest {

	/**
	 * JUnit makes a new test instance for each test, so no test can disturb another's planet.
	 */
	Particle[] planets = { new Particle(50, 50, 50) };

	@Test
	public void attractPullsTowardThePlanetFromEachSide() {
		for (int dx = -1; dx <= 1; dx++) {
			for (int dy = -1; dy <= 1; dy++) {
				if (dx == 0 && dy == 0)
					continue;
				// Eight particles at distance 50 from the planet, or 50·√2 on the diagonals.
				Particle p = new Particle(50 + 50 * dx, 50 + 50 * dy, 1);
				p.attract(planets);
				double norm = Math.hypot(dx, dy);
				// For (1, 0): distance 50, force 50 / 2500 = 0.02, so xacc is -0.02 and yacc is 0.
				double force = 50 / Math.pow(50 * norm, 2);
				String at = "from (" + dx + ", " + dy + ")";
				assertEquals(at, -dx * force / norm, p.xacc, 1e-12);
				assertEquals(at, -dy * force / norm, p.yacc, 1e-12);
			}
		}
	}

	@Test
	public void attractInsideThePlanetFlagsCollisionAndUsesTheRadius() {
		Particle p = new Particle(60, 50, 1);
		p.attract(planets);
		assertTrue(p.collision);
		// At distance 10, inside the radius of 25, the force uses 25 instead: 50 / 625 = 0.08.
		assertEquals(-50 / 25.0 / 25.0, p.xacc, 1e-12);

		p.setPos(100, 50);
		p.attract(planets);
		assertFalse(p.collision);
		// Had acceleration been added to rather than replaced, this would be -0.08 - 0.02 = -0.1.
		assertEquals(-0.02, p.xacc, 1e-12);
	}

	@Test
	public void attractToOneParticlePullsWithOneOverDistance() {
		Particle p = new Particle(100, 50, 1);
		p.attract(planets[0]);
		// The single-particle form gives 50 / 50 = 1, the mass over the distance, not its square.
		assertEquals(-1, p.xacc, 1e-12);
		assertEquals(0, p.yacc, 1e-12);
	}

	@Test
	public void drawPathDrawsCirclesAndLeavesTheParticleAlone() {
		Particle p = new Particle(100, 50, 5);
		BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 200, 200);
		p.drawPath(g, planets);
		g.dispose();

		// The first circle, after one step: diameter 5 around (99.98, 50).
		assertEquals(0x000000, img.getRGB(99, 47) & 0xffffff);
		// Drawing the path leaves the particle's own position unchanged.
		assertEquals(100, p.x, 0);
		assertEquals(50, p.y, 0);
	}

	@Test
	public void resetPutsTheParticleInsideTheAreaAtRest() {
		Particle p = new Particle(500, 500, 1);
		// The planet one pixel away ensures velocity and acceleration are nonzero before reset.
		p.attract(new Particle[] { new Particle(501, 500, 50) });
		p.update();
		p.reset(30, 20);
		assertTrue(p.x >= 0 && p.x < 30 && p.y >= 0 && p.y < 20);
		assertEquals(0, p.xvel + p.yvel + p.xacc + p.yacc, 0);
		assertFalse(p.collision);
	}

}
