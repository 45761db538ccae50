/*
 * Four animation indices 0–3 and three frame indices 0–2, with the frame, module and animation
 * counts.
 */
package cn.valnevel.app;

interface enemy5 {
 

	public static final int ANIM_WALK = 0;
	public static final int ANIM_GRASPED = 1;
	public static final int ANIM_DYING = 2;
	public static final int ANIM_DEAD = 3;

	public static final int FRAME_0 = 0;
	public static final int FRAME_1 = 1;
	public static final int FRAME_2 = 2;
	/**
	 * NUM_MODULES 3 has no index constants listed.
	 */
	public static final int NUM_FRAMES = 3;
	public static final int NUM_MODULES = 3;
	public static final int NUM_ANIMS = 4;

}
