/*
 * Declares int constants naming the indices for 29 frames, 29 modules and 15 animations.
 */
package cn.valnevel.app;

interface time
{
	/**
	 * Frame indices 0 to 28 and animation indices 0 to 14 are all declared below, so each count is
	 * one past the highest index.
	 */
	int  NUM_FRAMES =29 , NUM_MODULES = 29, NUM_ANIMS = 15;
	int  FRAME_1 = 1;
	int  FRAME_2 = 2;
	int  FRAME_3 = 3;
	int  FRAME_4 = 4;
	int  FRAME_5 = 5;
	int  FRAME_6 = 6;
	int  FRAME_7 = 7;
	int  FRAME_8 = 8;
	int  FRAME_14 = 14;
	int  FRAME_15 = 15;
	int  FRAME_16 = 16;
	int  FRAME_17 = 17;
	int  FRAME_18 = 18;
	int  FRAME_19 = 19;
	int  FRAME_20 = 20;
	int  FRAME_21 = 21;
	int  FRAME_22 = 22;
	int  FRAME_23 = 23;
	int  FRAME_24 = 24;
	int  FRAME_25 = 25;
	int  FRAME_26 = 26;
	int  FRAME_27 = 27;
	int  FRAME_28 = 28;
	/**
	 * Frames 0 and 9 take these names, so FRAME_0 and FRAME_9 do not exist.
	 */
	int  FRAME_DIGIT_0 = 0;
	int  FRAME_DIGIT_9 = 9;
	int  FRAME_MINUTE = 10;
	int  FRAME_SECOND = 11;
	int  FRAME_COLON = 12;
	int  FRAME_TIME = 13;
	int  ANIM_PANDA = 0;
	/**
	 * ANIM_PANDA holds 0, so each named animation sits one above its frame, e.g. ANIM_MINUTE 11
	 * against FRAME_MINUTE 10.
	 */
	int  ANIM_DIGIT_0 = 1;
	int  ANIM_2 = 2;
	int  ANIM_3 = 3;
	int  ANIM_4 = 4;
	int  ANIM_5 = 5;
	int  ANIM_6 = 6;
	int  ANIM_7 = 7;
	int  ANIM_8= 8;
	int  ANIM_9 = 9;
	int  ANIM_10 = 10;
	int  ANIM_MINUTE = 11;
	int  ANIM_SECOND = 12;
	int  ANIM_COLON = 13;
	int  ANIM_TIME = 14;
}
