package cn.valnevel.app;

/**
 * 答题界面的答案正误检测标志.
 * 正确.
 */
interface ANSWERCORRECT {

	
	//动作
	int NUM_ANIMS = 2;
	int ANIM_0 = 0;
	/**
	 * Index 1 is the last valid animation, since NUM_ANIMS is 2.
	 */
	int ANIM_CORRECT = 1;
	
	//帧
	int NUM_FRAMES = 3;
	int FRAME_0 = 0;
	int FRAME_1 = 1;
	int FRAME_2 = 2;
	
	
	//模块
	int NUM_MODULES = 2;
	
}
