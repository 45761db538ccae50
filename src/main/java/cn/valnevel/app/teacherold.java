/*
 * Declares int constants: two frames, one module, one animation, and their indices.
 */
package cn.valnevel.app;

interface teacherold
{
	int  NUM_FRAMES = 2, NUM_MODULES = 1, NUM_ANIMS = 1;
	int  FRAME_0 = 0;
	int  FRAME_1 = 1;
	int  ANIM_0 = 0;
}
