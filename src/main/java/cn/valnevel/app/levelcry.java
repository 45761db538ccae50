/*
 * Animation indices ANIM_0 and ANIM_CRY, frame indices 0–1, and counts of two frames, modules and
 * animations.
 */
package cn.valnevel.app;

interface levelcry {


	public static final int ANIM_0 = 0;
	public static final int ANIM_CRY = 1;

	public static final int FRAME_0 = 0;
	public static final int FRAME_1 = 1;
	public static final int NUM_FRAMES = 2;
	public static final int NUM_MODULES = 2;
	public static final int NUM_ANIMS = 2;

}
