/*
 * Checks that Vector.constrain caps a vector's length at a maximum without changing its direction.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VectorTest {

	@Test
	public void constrainShortensALongerVectorKeepingItsDirection() {
		// Each has length 10, so capping at 5 halves both parts in every quadrant.
		double[][] longer = { { -10, 0 }, { 6, -8 }, { -6, -8 }, { -6, 8 } };
		for (double[] c : longer) {
			Vector v = new Vector(c[0], c[1]);
			v.constrain(5);
			assertEquals(c[0] / 2, v.x, 1e-12);
			assertEquals(c[1] / 2, v.y, 1e-12);
		}
	}

	@Test
	public void constrainLeavesAShorterVectorAsItIs() {
		Vector v = new Vector(-3, 4);
		v.constrain(10);
		assertEquals(-3, v.x, 0);
		assertEquals(4, v.y, 0);
	}

}
