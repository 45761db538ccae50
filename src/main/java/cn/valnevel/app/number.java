/*
 * Fifty-six frame indices and fifty-four animation indices, with their counts.
 */
package cn.valnevel.app;

interface number {
  
	/**
	 * FRAME_0 to FRAME_55 have no gaps, so NUM_FRAMES 56 bounds every frame index.
	 */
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
	public static final int FRAME_18 = 18;
	public static final int FRAME_19 = 19;
	public static final int FRAME_20 = 20;
	public static final int FRAME_21 = 21;
	public static final int FRAME_22 = 22;
	public static final int FRAME_23 = 23;
	public static final int FRAME_24 = 24;
	public static final int FRAME_25 = 25;
	public static final int FRAME_26 = 26;
	public static final int FRAME_27 = 27;
	public static final int FRAME_28 = 28;
	public static final int FRAME_29 = 29;
	public static final int FRAME_30 = 30;
	public static final int FRAME_31 = 31;
	public static final int FRAME_32 = 32;
	public static final int FRAME_33 = 33;
	public static final int FRAME_34 = 34;
	public static final int FRAME_35 = 35;
	public static final int FRAME_36 = 36;
	public static final int FRAME_37 = 37;
	public static final int FRAME_38 = 38;
	public static final int FRAME_39 = 39;
	public static final int FRAME_40 = 40;
	public static final int FRAME_41 = 41;
	public static final int FRAME_42 = 42;
	public static final int FRAME_43 = 43;
	public static final int FRAME_44 = 44;
	public static final int FRAME_45 = 45;
	public static final int FRAME_46 = 46;
	public static final int FRAME_47 = 47;
	public static final int FRAME_48 = 48;
	public static final int FRAME_49 = 49;
	public static final int FRAME_50 = 50;
	public static final int FRAME_51 = 51;
	public static final int FRAME_52 = 52;
	public static final int FRAME_53 = 53;
	public static final int FRAME_54 = 54;
	public static final int FRAME_55 = 55;

	/**
	 * Each ANIM_0_ constant starts a run of consecutive indices, so adding an offset to its base
	 * reaches later entries: ANIM_0_GOLDEN 0 plus 9 gives ANIM_9, the run's last entry.
	 */
	public static final int ANIM_0_GOLDEN = 0;
	public static final int ANIM_1 = 1;
	public static final int ANIM_2 = 2;
	public static final int ANIM_3 = 3;
	public static final int ANIM_4 = 4;
	public static final int ANIM_5 = 5;
	public static final int ANIM_6 = 6;
	public static final int ANIM_7 = 7;
	public static final int ANIM_8 = 8;
	public static final int ANIM_9 = 9;
	/**
	 * The run from ANIM_0_BLUE covers 10 to 20, eleven indices, one more than the golden run;
	 * ANIM_0_BLUE plus 5 is ANIM_15.
	 */
	public static final int ANIM_0_BLUE = 10;
	public static final int ANIM_11 = 11;
	public static final int ANIM_12 = 12;
	public static final int ANIM_13 = 13;
	public static final int ANIM_14 = 14;
	public static final int ANIM_15 = 15;
	public static final int ANIM_16 = 16;
	public static final int ANIM_17 = 17;
	public static final int ANIM_18 = 18;
	public static final int ANIM_19 = 19;
	public static final int ANIM_20 = 20;
	/**
	 * The yellow run covers 21 to 30, ten indices; e.g. ANIM_0_YELLOW plus 4 is 25, ANIM_25.
	 */
	public static final int ANIM_0_YELLOW = 21;
	public static final int ANIM_22 = 22;
	public static final int ANIM_23 = 23;
	public static final int ANIM_24 = 24;
	public static final int ANIM_25 = 25;
	public static final int ANIM_26 = 26;
	public static final int ANIM_27 = 27;
	public static final int ANIM_28 = 28;
	public static final int ANIM_29 = 29;
	public static final int ANIM_30 = 30;
	/**
	 * The big golden run covers 31 to 40, again ten indices.
	 */
	public static final int ANIM_0_BIG_GOLDEN = 31;
	public static final int ANIM_32 = 32;
	public static final int ANIM_33 = 33;
	public static final int ANIM_34 = 34;
	public static final int ANIM_35 = 35;
	public static final int ANIM_36 = 36;
	public static final int ANIM_37 = 37;
	public static final int ANIM_38 = 38;
	public static final int ANIM_39 = 39;
	public static final int ANIM_40 = 40;
	/**
	 * The big blue run covers 41 to 51, eleven indices like the blue run, so ANIM_0_BIG_BLUE plus
	 * 10 is ANIM_51.
	 */
	public static final int ANIM_0_BIG_BLUE = 41;
	public static final int ANIM_42 = 42;
	public static final int ANIM_43 = 43;
	public static final int ANIM_44 = 44;
	public static final int ANIM_45 = 45;
	public static final int ANIM_46 = 46;
	public static final int ANIM_47 = 47;
	public static final int ANIM_48 = 48;
	public static final int ANIM_49 = 49;
	public static final int ANIM_50 = 50;
	public static final int ANIM_51 = 51;
	/**
	 * ANIM_ZHENGTUO and ANIM_LIANJI follow all five runs at 52 and 53.
	 */
	public static final int ANIM_ZHENGTUO = 52;
	public static final int ANIM_LIANJI = 53;

	/**
	 * NUM_ANIMS 54 is one past ANIM_LIANJI and NUM_FRAMES 56 one past FRAME_55; NUM_MODULES 55 has
	 * no index constants here.
	 */
	public static final int NUM_FRAMES = 56;
	public static final int NUM_MODULES = 55;
	public static final int NUM_ANIMS = 54;

}
