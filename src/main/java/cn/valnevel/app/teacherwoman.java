/*
 * Declares int constants: five frames, five modules, one animation, and their indices.
 */
package cn.valnevel.app;

interface teacherwoman
{
	int  NUM_FRAMES = 5, NUM_MODULES = 5, NUM_ANIMS = 1;
	int  FRAME_0 = 0;
	int  FRAME_1 = 1;
	int  FRAME_2 = 2;
	int  FRAME_3 = 3;
	int  FRAME_4 = 4;
	int  ANIM_0 = 0;
}
