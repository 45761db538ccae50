/*
 * Frame indices 0–4 and animation indices 0–3, with their counts.
 */
package cn.valnevel.app;

interface SKL  {
  
	public static final int FRAME_0 = 0;
	public static final int FRAME_NORMAL = 1;
	public static final int FRAME_FOCUS = 2;
	public static final int FRAME_DOWN = 3;
	public static final int FRAME_GRAY = 4;

	/**
	 * Each ANIM_ index is one less than the FRAME_ of the same name, e.g. ANIM_GRAY 3 and
	 * FRAME_GRAY 4.
	 */
	public static final int ANIM_NORMAL = 0;
	public static final int ANIM_FOCUS = 1;
	public static final int ANIM_DOWN = 2;
	public static final int ANIM_GRAY = 3;

	public static final int NUM_FRAMES = 5;
	public static final int NUM_MODULES = 2;
	public static final int NUM_ANIMS = 4;

}
