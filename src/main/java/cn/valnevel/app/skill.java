/*
 * Declares int constants for skill assets: eleven frames, twelve modules, two animations, and
 * their indices.
 */
package cn.valnevel.app;

interface skill
{
	int  NUM_FRAMES =11,NUM_MODULES = 12, NUM_ANIMS = 2;
	int  FRAME_0 = 0;
	int  FRAME_1 = 1;
	int  FRAME_2 = 2;
	int  FRAME_3 = 3;
	int  FRAME_4 = 4;
	int  FRAME_5 = 5;
	int  FRAME_6 = 6;
	int  FRAME_7 = 7;
	int  FRAME_8 = 8;
	int  FRAME_9 = 9;
	int  FRAME_10 = 10;
	int  ANIM_GRASP = 0;
	int  ANIM_EXPLOSION = 1;
}
