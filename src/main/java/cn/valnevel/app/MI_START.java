/*
 * Frame indices 0–2 and animation indices 0–1, with counts; NUM_FRAMES and NUM_ANIMS equal the
 * number of listed indices.
 */
package cn.valnevel.app;

interface MI_START {
 
	public static final int FRAME_0 = 0;
	public static final int FRAME_NORMAL = 1;
	public static final int FRAME_FOCUS = 2;

	public static final int ANIM_NORMAL = 0;
	public static final int ANIM_FOCUS = 1;

	public static final int NUM_FRAMES = 3;
	public static final int NUM_MODULES = 4;
	public static final int NUM_ANIMS = 2;

}
