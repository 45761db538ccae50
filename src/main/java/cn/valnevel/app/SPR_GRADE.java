/*
 * Eighteen frame indices and eleven animation indices, with their counts.
 */
package cn.valnevel.app;

interface SPR_GRADE {
 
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

	/**
	 * The nine grade animations run from ANIM_A_PLUS 0 to ANIM_C_MINUS 8, letter by letter with
	 * plus, plain and minus in that order, and ANIM_RAIN 9 and ANIM_EXPLODE 10 follow them.
	 */
	public static final int ANIM_A_PLUS = 0;
	public static final int ANIM_A = 1;
	public static final int ANIM_A_MINUS = 2;
	public static final int ANIM_B_PLUS = 3;
	public static final int ANIM_B = 4;
	public static final int ANIM_B_MINUS = 5;
	public static final int ANIM_C_PLUS = 6;
	public static final int ANIM_C = 7;
	public static final int ANIM_C_MINUS = 8;
	public static final int ANIM_RAIN = 9;
	public static final int ANIM_EXPLODE = 10;

	/**
	 * NUM_FRAMES 18 and NUM_ANIMS 11 equal the listed indices; the 12 modules have none.
	 */
	public static final int NUM_FRAMES = 18;
	public static final int NUM_MODULES = 12;
	public static final int NUM_ANIMS = 11;

}
