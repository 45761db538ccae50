/*
 * Counts and named indices of modules, frames and animations for one resource.
 */
package cn.valnevel.app;

/**
 * 答题界面答案错误检测标志.
 */
interface ANSWERWRONG {

	//动作
	int NUM_ANIMS = 1;
	int ANIM_WRONG = 0;
	
	
	//帧
	int NUM_FRAMES = 8;
	int FRAME_EMPTY = 0;
	int FRAME_CORRECT = 1;
	
	//模块
	int NUM_MODULES = 2;
	
}
