package cn.valnevel.app;

interface BGMAIN {
	//-----------------------------常量定义--------------------------------//
  //模块个数
   int NUM_MODULES = 1;
    //帧个数
   int NUM_FRAMES = 1;
   /**
    * Only frame 0 and animation 0 exist, since both counts are 1.
    */
   int FRAME_BG = 0;
  //动作个数
   int NUM_ANIMS = 1;
  //动作索引号
   int ANIM_BG = 0;
	 
}
