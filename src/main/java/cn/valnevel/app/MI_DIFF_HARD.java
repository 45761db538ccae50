/*
 * Counts and indices of three modules, two frames and two animations.
 */
package cn.valnevel.app;

interface MI_DIFF_HARD {
    //-----------------------------常量定义--------------------------------//
    //模块个数
    int NUM_MODULES = 3;
    //帧个数
    int NUM_FRAMES = 2;
    int FRAME_NORMAL = 0;
    int FRAME_FOCUS = 1;
    //动作个数
    int NUM_ANIMS = 2;
    //动作索引号
    int ANIM_NORMAL = 0;
    /**
     * Here both NORMAL values are 0 and both FOCUS values are 1.
     */
    int ANIM_FOCUS = 1;
}
