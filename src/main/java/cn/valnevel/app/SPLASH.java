/*
 * Twenty-five frame indices and two animation indices, with the frame, module and animation
 * counts.
 */
package cn.valnevel.app;

interface SPLASH {
 
	/**
	 * FRAME_0 to FRAME_24 run without gaps, so valid frame indices are 0 through NUM_FRAMES minus
	 * one.
	 */
	public static final int FRAME_0 = 0;
	public static final int FRAME_1 = 1;
	public static final int FRAME_2 = 2;
	public static final int FRAME_3 = 3;
	public static final int FRAME_4 = 4;
	public static final int FRAME_5 = 5;
	public static final int FRAME_6 = 6;
	public static final int FRAME_7 = 7;
	public static final int FRAME_8 = 8;
	public static final int FRAME_9 = 9;
	public static final int FRAME_10 = 10;
	public static final int FRAME_11 = 11;
	public static final int FRAME_12 = 12;
	public static final int FRAME_13 = 13;
	public static final int FRAME_14 = 14;
	public static final int FRAME_15 = 15;
	public static final int FRAME_16 = 16;
	public static final int FRAME_17 = 17;
	public static final int FRAME_18 = 18;
	public static final int FRAME_19 = 19;
	public static final int FRAME_20 = 20;
	public static final int FRAME_21 = 21;
	public static final int FRAME_22 = 22;
	public static final int FRAME_23 = 23;
	public static final int FRAME_24 = 24;

	public static final int ANIM_SPLASH = 0;
	public static final int ANIM_ANYKEY = 1;

	/**
	 * NUM_MODULES 14 has no index constants here; NUM_ANIMS 2 counts ANIM_SPLASH and ANIM_ANYKEY.
	 */
	public static final int NUM_FRAMES = 25;
	public static final int NUM_MODULES = 14;
	public static final int NUM_ANIMS = 2;

}
