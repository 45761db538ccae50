package cn.valnevel.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.valnevel.app.J2meRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(J2meRunner.class)
public class EngineTest {

	@Test
	public void fixedPointAndDivision() {
		// Going to fixed point and back must give a negative whole number back unchanged.
		assertEquals(-7, cMath.F2I(cMath.I2F(-7)));
		// screen-sized values: 820 / 3 would overflow if shifted in int
		assertEquals(273, cMath.F2I(cMath.F_DIV(cMath.I2F(820), cMath.I2F(3))));
		// One divided by two must be exactly half of fixed-point one, with no rounding loss.
		assertEquals(cMath.I2F(1) / 2, cMath.F_DIV(cMath.I2F(1), cMath.I2F(2)));
	}

	@Test
	public void randStaysBelowMaxAndGivesMinForAnEmptyRange() {
		boolean low = false, high = false;
		for (int i = 0; i < 1000; i++) {
			int r = cMath.Math_Rand(3, 6);
			assertTrue(r >= 3 && r < 6);
			low |= r == 3;
			high |= r == 5;
		}
		assertTrue(low && high);
		// An empty range such as (0, 0) must give its min rather than fail.
		assertEquals(0, cMath.Math_Rand(0, 0));
		// A reversed range such as (4, 2) gives its min too.
		assertEquals(4, cMath.Math_Rand(4, 2));
	}

	@Test
	public void rectanglesOverlapOnlyWhenTheyShareArea() {
		assertTrue(cMath.Math_Rect2PointXYIntersect(0, 0, 30, 30, 20, 20, 80, 80));
		assertTrue(cMath.Math_Rect2PointXYIntersect(0, 0, 100, 100, 40, 40, 50, 50));
		// The second box starts at x 30, where the first ends, so the boxes share an edge but no
		// area.
		assertFalse(cMath.Math_Rect2PointXYIntersect(0, 0, 30, 30, 30, 0, 60, 30));
		// Here the second box overlaps in x but lies wholly below the first, from y 40 to 50.
		assertFalse(cMath.Math_Rect2PointXYIntersect(0, 0, 30, 30, 10, 40, 20, 50));
	}

	@Test
	public void anAnimationEndsAfterItsLoopsAndHoldsItsLastFrame() {
		zAnimPlayer p = zServiceAnim.AnimCreate("/skill.bmp", "/skill.png");
		p.SetAnim(1, 2); // ANIM_EXPLOSION: one frame shown 6 updates, twice
		for (int i = 0; i < 11; i++) {
			p.Update();
		}
		// Two loops of six updates make twelve, so after eleven updates the animation is still
		// running.
		assertFalse(p.IsAnimOver());
		p.Update();
		assertTrue(p.IsAnimOver());
		// Once over, the animation keeps returning its last frame's rectangle.
		assertArrayEquals(new int[] { -5, -5, 35, 35 }, p.GetCurFrameRect());
	}

	@Test
	public void aLoopingAnimationNeverEnds() {
		zAnimPlayer p = zServiceAnim.AnimCreate("/enemy1.bmp", "/enemy.png");
		// A loop count of -1 is the looping case that this test expects never to end.
		p.SetAnim(0, -1);
		for (int i = 0; i < 100; i++) {
			p.Update();
		}
		assertFalse(p.IsAnimOver());
		assertArrayEquals(new int[] { 0, 0, 30, 30 }, p.GetCurFrameRect());
		zServiceAnim.AnimDestroy(p);
		// After AnimDestroy the same player gives no frame rectangle at all.
		assertNull(p.GetCurFrameRect());
	}
}
