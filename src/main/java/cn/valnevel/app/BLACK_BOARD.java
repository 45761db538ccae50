/*
 * Counts and indices of two modules, two frames and two animations.
 */
package cn.valnevel.app;

interface BLACK_BOARD {
	//-----------------------------常量定义--------------------------------//
	  //模块个数
	   int NUM_MODULES = 2;
	    //帧个数
	   int NUM_FRAMES = 2;
	   int FRAME_0 = 0;
	   int FRAME_1 = 1;
	  //动作个数
	   int NUM_ANIMS = 2;
	  //动作索引号
	   int ANIM_BG = 0;
	   /**
	    * Each animation index stays below NUM_ANIMS, here 0 and 1.
	    */
	   int ANIM_BAR = 1;

}
