/*
 * Index constants for ten frames and two animations, plus frame, module and animation counts.
 */
package cn.valnevel.app;

interface MI_SUMMARY {
 
	public static final int FRAME_BOARD = 0;
	public static final int FRAME_1 = 1;
	public static final int FRAME_2 = 2;
	public static final int FRAME_3 = 3;
	public static final int FRAME_4 = 4;
	public static final int FRAME_5 = 5;
	public static final int FRAME_6 = 6;
	public static final int FRAME_7 = 7;
	public static final int FRAME_8 = 8;
	public static final int FRAME_9 = 9;

	/**
	 * NUM_FRAMES 10 counts FRAME_BOARD and the nine numbered frames; the module count of 2 has no
	 * listed indices.
	 */
	public static final int ANIM_BOARD_RODE = 0;
	public static final int ANIM_SLIDE = 1;

	public static final int NUM_FRAMES = 10;
	public static final int NUM_MODULES = 2;
	public static final int NUM_ANIMS = 2;

}
