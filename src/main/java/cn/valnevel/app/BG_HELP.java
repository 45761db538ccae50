package cn.valnevel.app;

interface BG_HELP {
	//-----------------------------常量定义--------------------------------//
	 //模块个数
	   int NUM_MODULES = 1;
	    //帧个数
	   int NUM_FRAMES = 1;
	   /**
	    * NUM_FRAMES and NUM_ANIMS are 1, so index 0 is the only valid value.
	    */
	   int FRAME_BG = 0;
	  //动作个数
	   int NUM_ANIMS = 1;
	  //动作索引号
	   int ANIM_BG = 0;
}
