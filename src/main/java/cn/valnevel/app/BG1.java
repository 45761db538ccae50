package cn.valnevel.app;

interface BG1 { 
	//-----------------------------常量定义--------------------------------//
				//模块个数
		int NUM_MODULES = 1;
		//帧个数
		int NUM_FRAMES = 1;
		/**
		 * Only index 0 exists for frame and animation; anything higher exceeds the counts.
		 */
		int FRAME_BG = 0;
		//动作个数
		int NUM_ANIMS = 1;
		//动作索引号
		int ANIM_BG = 0;
		

}
