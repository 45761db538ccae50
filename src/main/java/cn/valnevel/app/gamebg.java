/*
 * One frame and one animation, both index 0, each counted as one, plus one module.
 */
package cn.valnevel.app;

interface  gamebg{
  

	public static final int ANIM_0 = 0;
	public static final int FRAME_0 = 0;
	public static final int NUM_FRAMES = 1;
	public static final int NUM_MODULES = 1;
	public static final int NUM_ANIMS = 1;

}
