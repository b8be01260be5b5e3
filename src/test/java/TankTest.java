/*
 * Checks how held keys turn and move a Tank, where a fired bullet starts and how fast it goes, and
 * the hit test against a list of bullets.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class TankTest {

	@Test
	public void updateTurnsAndMovesByTheKeysHeld() {
		// l, r, f, b, then the expected turn and speed.
		Object[][] cases = {
				{ true, true, true, true, 0.0, 0.65 * 0.4 },
				{ false, true, true, false, -0.032, 0.65 },
				{ true, false, false, true, 0.032, -0.65 * 0.6 },
				{ false, false, false, false, 0.0, 0.0 } };
		// Each row is a new tank at (10, 20) facing angle 0; opposite keys cancel the turn,
		// forward and back together give 0.65 × 0.4 = 0.26, and back alone gives -0.65 × 0.6 =
		// -0.39.
		for (Object[] c : cases) {
			Tank t = new Tank(10, 20, 25);
			t.l = (Boolean) c[0];
			t.r = (Boolean) c[1];
			t.f = (Boolean) c[2];
			t.b = (Boolean) c[3];
			t.update();
			double turn = (Double) c[4], vel = (Double) c[5];
			String keys = Arrays.toString(c);
			assertEquals(keys, turn, t.angle, 1e-12);
			// Movement uses the turned heading: for the second row, 10 + cos(-0.032) × 0.65 ≈
			// 10.650.
			assertEquals(keys, 10 + Math.cos(turn) * vel, t.x, 1e-12);
			assertEquals(keys, 20 + Math.sin(turn) * vel, t.y, 1e-12);
		}
	}

	@Test
	public void fireSpawnsABulletJustInsideTheRimAlongTheBarrel() {
		Tank t = new Tank(100, 100, 25);
		t.angle = Math.PI / 3;
		Particle p = t.fire();
		// The bullet starts 11 along the barrel, inside the radius of 25, at speed 1.2; at π/3 x
		// is 100 + 0.5 × 11 = 105.5.
		assertEquals(100 + Math.cos(t.angle) * 11, p.x, 1e-12);
		assertEquals(100 + Math.sin(t.angle) * 11, p.y, 1e-12);
		assertEquals(Math.cos(t.angle) * 1.2, p.xvel, 1e-12);
		assertEquals(Math.sin(t.angle) * 1.2, p.yvel, 1e-12);
	}

	@Test
	public void checkBulletCollisionIsTrueOnlyForABulletInsideTheTank() {
		Tank t = new Tank(100, 100, 25);
		ArrayList<Particle> bullets = new ArrayList<Particle>();
		bullets.add(new Particle(120, 100, 5));
		assertFalse(t.checkBulletCollision(bullets));
		bullets.add(new Particle(105, 100, 5));
		// Distance 20 misses and 5 hits; one bullet inside makes the result true although the
		// first still misses.
		assertTrue(t.checkBulletCollision(bullets));
	}

}
