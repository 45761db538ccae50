package cn.valnevel.lib;

import java.util.Random;

/**
 * Fixed-point and random helpers. A fixed-point value is the integer shifted left by SHIFT.
 */
public class cMath {

	public static final int SHIFT = 16;

	private static final Random s_random = new Random();

	public static int I2F(int i) {
		return i << SHIFT;
	}

	public static int F2I(int f) {
		return f >> SHIFT;
	}

	// a / b in fixed point; the shifted dividend is kept in long so screen-sized values don't overflow
	public static int F_DIV(int a, int b) {
		return (int) (((long) a << SHIFT) / b);
	}

	// min <= result < max; min when max <= min
	public static int Math_Rand(int min, int max) {
		if (max <= min) {
			return min;
		}
		return min + s_random.nextInt(max - min);
	}

	// true when rectangle a (corners ax1,ay1 - ax2,ay2) and rectangle b overlap
	public static boolean Math_Rect2PointXYIntersect(int ax1, int ay1, int ax2, int ay2,
			int bx1, int by1, int bx2, int by2) {
		return ax1 < bx2 && bx1 < ax2 && ay1 < by2 && by1 < ay2;
	}
}
