/*
 * Counts and indices of two modules, three frames and two animations, all implicitly public static
 * final.
 */
package cn.valnevel.app;

interface HAND_UP {
	//-----------------------------常量定义--------------------------------//
	  //模块个数
	   int NUM_MODULES = 2;
	    //帧个数
	   int NUM_FRAMES = 3;
	   int FRAME_0 = 0;
	   int FRAME_1 = 1;
	   int FRAME_2 = 2;
	  //动作个数
	   int NUM_ANIMS = 2;
	  //动作索引号
	   int ANIM_0 = 0;
	   int ANIM_POINTER = 1;

}
