/*
 * Frame indices 0–5 and animation indices 0–4, with their counts.
 */
package cn.valnevel.app;

interface MI_ZERO {
 
		public static final int FRAME_0 = 0;
		public static final int FRAME_NORMAL = 1;
		public static final int FRAME_FOCUS = 2;
		public static final int FRAME_DOWN = 3;
		public static final int FRAME_GRAY = 4;
		public static final int FRAME_RODE = 5;

		/**
		 * Each ANIM_ index is one below the FRAME_ of the same name, e.g. ANIM_DOWN 2 and
		 * FRAME_DOWN 3, and FRAME_0 has no matching animation name.
		 */
		public static final int ANIM_NORMAL = 0;
		public static final int ANIM_FOCUS = 1;
		public static final int ANIM_DOWN = 2;
		public static final int ANIM_GRAY = 3;
		public static final int ANIM_RODE = 4;

		public static final int NUM_FRAMES = 6;
		public static final int NUM_MODULES = 4;
		public static final int NUM_ANIMS = 5;


}
