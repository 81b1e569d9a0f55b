package Miner.GameEngine.Collide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollideTest {
	@Test
	public void circleMeetsARectangleWhereItReachesIt() {
		RectF box = new RectF(100, 0, 200, 100);
		// the centre 5 left of the left edge, radius 10: the circle overlaps the edge
		assertTrue(Collide.Check_IsCollide(new CA_C(95, 50, 10), box));
		assertTrue(Collide.Check_IsCollide(new CA_C(150, 50, 10), box));
		assertFalse(Collide.Check_IsCollide(new CA_C(85, 50, 10), box));
		// off a corner: 8 out on both sides is 11.3 from the corner
		assertFalse(Collide.Check_IsCollide(new CA_C(90, 90, 10), new RectF(98, 98, 99, 99)));
	}

	@Test
	public void reboundPutsACircleInLineWithAnotherBesideIt() {
		// level with the other, 20 to its right: put back 5 + 5 to its right
		CA_C ball = new CA_C(20, 50, 5);
		CA_C other = new CA_C(0, 50, 5);
		PointF at = Collide.GetReboundPos(Collide.GetDegree(ball, other), ball, other);
		assertEquals(10f, at.x, 1e-4f);
		assertEquals(50f, at.y, 1e-4f);
	}
}
