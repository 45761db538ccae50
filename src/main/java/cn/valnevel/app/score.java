/*
 * One animation and two frame indices, with counts of two frames, three modules and one animation.
 */
package cn.valnevel.app;

interface  score {
	

	public static final int ANIM_0 = 0;
	public static final int FRAME_0 = 0;
	public static final int FRAME_1 = 1;
	public static final int NUM_FRAMES = 2;
	public static final int NUM_MODULES = 3;
	public static final int NUM_ANIMS = 1;

}
