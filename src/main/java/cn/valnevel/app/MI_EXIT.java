/*
 * Counts and indices of four modules, three frames and two animations.
 */
package cn.valnevel.app;

interface MI_EXIT {
    //-----------------------------常量定义--------------------------------//
    //模块个数
    int NUM_MODULES = 4;
    //帧个数
    int NUM_FRAMES = 3;
    int FRAME_0 = 0;
    /**
     * FRAME_NORMAL is 1 while ANIM_NORMAL is 0.
     */
    int FRAME_NORMAL = 1;
    int FRAME_FOCUS = 2;
    //动作个数
    int NUM_ANIMS = 2;
    //动作索引号
    int ANIM_NORMAL = 0;
    int ANIM_FOCUS = 1;
}
